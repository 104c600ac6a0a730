/*
 * An arrival row plus the product name that the join queries read from KH_Products.
 */
package com.kh.remoteagent.model;

public class KH_ShipAGArrivedEx extends KH_ShipAGArrived {
    public String name;
}
