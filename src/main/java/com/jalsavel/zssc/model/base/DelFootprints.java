package com.jalsavel.zssc.model.base;

/**
 * 删除足迹
 *
 */
public class DelFootprints {
}
