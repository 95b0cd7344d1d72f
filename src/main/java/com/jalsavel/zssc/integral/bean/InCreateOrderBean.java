package com.jalsavel.zssc.integral.bean;

import com.jalsavel.zssc.model.base.CreateOrderBean;

/**
 * The integral mall's order has the same shape; it uses user_points and sum_point.
 */
public class InCreateOrderBean extends CreateOrderBean {
}
