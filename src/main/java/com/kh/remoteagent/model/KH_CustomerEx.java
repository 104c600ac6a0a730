/*
 * A KH_Customer with two extra nullable coordinates, myLatitude and myLongitude.
 */
package com.kh.remoteagent.model;

public class KH_CustomerEx extends KH_Customer {
    public Double myLatitude;
    public Double myLongitude;
}
