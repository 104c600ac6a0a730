/*
 * Holds one KH_SO header and its item list; the constructor sets only the header.
 */
package com.kh.remoteagent.model;

import java.util.List;

public class Order {
    public KH_SO kh_so;
    public Order(KH_SO _kh_so) {
        kh_so = _kh_so;
    }
    public List<KH_SO_Item> kh_so_items;
}
