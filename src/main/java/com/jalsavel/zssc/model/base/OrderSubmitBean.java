package com.jalsavel.zssc.model.base;

import com.jalsavel.zssc.integral.bean.InOrderSubmitBean;

/**
 * The main mall's submitted order; same shape as the integral one.
 */
public class OrderSubmitBean extends InOrderSubmitBean {
}
