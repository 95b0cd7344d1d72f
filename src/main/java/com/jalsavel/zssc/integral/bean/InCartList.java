package com.jalsavel.zssc.integral.bean;

import com.jalsavel.zssc.model.CartList;

/**
 * The integral mall's cart has the same shape as the main cart.
 */
public class InCartList extends CartList {
}
