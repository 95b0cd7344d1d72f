package com.jalsavel.zssc.model.base;

/**
 * 评价
 *
 */
public class Praise {
}
