package com.jalsavel.zssc.model.base;

/**
 * order/myOrder answers the same rows as order/myOrder_bak.
 */
public class MyOrder extends MyOrderBack {
}
