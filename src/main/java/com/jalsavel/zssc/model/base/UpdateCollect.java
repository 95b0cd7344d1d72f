package com.jalsavel.zssc.model.base;

/**
 * 更新收藏
 *
 */
public class UpdateCollect {
}
