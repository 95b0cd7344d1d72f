/*
 * Same as Ad, with no fields or methods of its own.
 */
package com.jalsavel.zssc.integral.bean;

import com.jalsavel.zssc.model.base.Ad;

public class AdBean extends Ad {
}
