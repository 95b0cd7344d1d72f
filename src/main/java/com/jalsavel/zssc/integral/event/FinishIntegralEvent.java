package com.jalsavel.zssc.integral.event;

/**
 * 完成积分部分的页面
 */

public class FinishIntegralEvent {
}
