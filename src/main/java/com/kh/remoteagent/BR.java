/*
 * Integer ids for data-binding properties: the all-properties marker and khSo.
 */
package com.kh.remoteagent;

public class BR {
  public static final int _all = 0;

  public static final int khSo = 1;
}
