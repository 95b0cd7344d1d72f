/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jalsavel.zssc.model.base;

public class AboutstockBean {
}
