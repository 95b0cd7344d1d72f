package com.jalsavel.zssc.model.base;

/**
 * 我的团队
 *
 */
public class TeamMember {
}
