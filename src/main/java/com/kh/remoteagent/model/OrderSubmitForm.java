/*
 * Order upload body with device key, orders list and version defaulting to 5.
 */
package com.kh.remoteagent.model;

import java.util.List;

public class OrderSubmitForm {
    public String deviceRegisterKey;
    public List<Order> Orders;
    public int version = 5;
}
