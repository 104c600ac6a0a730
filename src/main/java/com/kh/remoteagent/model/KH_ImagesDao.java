package com.kh.remoteagent.model;

public interface KH_ImagesDao {
    /**
     * Returns null when no image has that img_id.
     */
    public KH_Images getKH_Images(int img_id);

    public long insert(KH_Images khObj);
    public int Delete(KH_Images khObj);
    public int Update(KH_Images khObj);
    // First image of the item's catalog entry, ordered by index sort
    public KH_Images getKH_ImagesBy(String item_no);
}
