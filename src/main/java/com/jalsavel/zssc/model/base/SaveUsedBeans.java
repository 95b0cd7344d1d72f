/*
 * Pairs a member_id with a used_beans amount, both kept as Strings, so any numeric value must be
 * turned into text before it is set.
 */
package com.jalsavel.zssc.model.base;

/**
 * 金豆修改后保存
 *
 */
public class SaveUsedBeans {
    private String member_id;
    private String used_beans; // 金豆

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getUsed_beans() {
        return used_beans;
    }

    public void setUsed_beans(String used_beans) {
        this.used_beans = used_beans;
    }
}
