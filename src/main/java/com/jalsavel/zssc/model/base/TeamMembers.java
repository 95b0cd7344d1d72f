package com.jalsavel.zssc.model.base;

/**
 * One member of the user's team, as TeamMember.
 */
public class TeamMembers extends TeamMember {
}
