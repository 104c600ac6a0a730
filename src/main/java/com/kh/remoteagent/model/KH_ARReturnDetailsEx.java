/*
 * Return detail row plus the product name read from the joined KH_Products column.
 */
package com.kh.remoteagent.model;

public class KH_ARReturnDetailsEx extends KH_ARReturnDetails{
    public String name;
}
