/*
 * Adds nothing to Ad; every field and accessor comes from the parent.
 */
package com.jalsavel.zssc.integral.bean;

import com.jalsavel.zssc.model.base.Ad;

public class Ad6Bean extends Ad {
}
