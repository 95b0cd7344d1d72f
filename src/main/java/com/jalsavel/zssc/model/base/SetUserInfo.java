package com.jalsavel.zssc.model.base;

/**
 * 修改会员资料
 *
 */
public class SetUserInfo {
}
