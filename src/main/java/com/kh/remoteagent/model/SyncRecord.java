/*
 * Write callbacks SaveChanges calls per synced row; an onUpdate result of 0 leads to onInsert.
 */
package com.kh.remoteagent.model;

import android.content.Context;

public interface SyncRecord {
    public long onInsert(Context context);
    public int onUpdate(Context context);
    public int onDelete(Context context);
}
