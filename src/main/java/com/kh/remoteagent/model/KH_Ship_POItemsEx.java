/*
 * Adds the product name that the join queries fill from KH_Products.
 */
package com.kh.remoteagent.model;

public class KH_Ship_POItemsEx extends KH_Ship_POItems {
    public String name;
}
