package com.jalsavel.zssc.model.base;

/**
 * 删除收藏
 *
 */
public class DelCollects {
}
