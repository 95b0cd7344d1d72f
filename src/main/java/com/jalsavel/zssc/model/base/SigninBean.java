/*
 * Holds eight plain values behind getter and setter pairs, with no logic linking them; the ints
 * default to zero and the Strings to null until set.
 */
package com.jalsavel.zssc.model.base;

public class SigninBean {

    private int id;
    private int user_id;
    private int continue_day;
    /**
     * Text here, unlike the int golden_beans in MoneyBag, so it must be parsed before any
     * arithmetic.
     */
    private String golden_beans;
    /**
     * dao_time and time are plain Strings; no date format is parsed or checked here.
     */
    private String dao_time;
    private int dao_sum;
    private String time;
    /**
     * An int rather than a boolean, so any value can be stored; nothing here limits its range.
     */
    private int is_today;

    public int getIs_today() {
        return is_today;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getContinue_day() {
        return continue_day;
    }

    public void setContinue_day(int continue_day) {
        this.continue_day = continue_day;
    }

    public String getGolden_beans() {
        return golden_beans;
    }

    public void setGolden_beans(String golden_beans) {
        this.golden_beans = golden_beans;
    }

    public String getDao_time() {
        return dao_time;
    }

    public void setDao_time(String dao_time) {
        this.dao_time = dao_time;
    }

    public int getDao_sum() {
        return dao_sum;
    }

    public void setDao_sum(int dao_sum) {
        this.dao_sum = dao_sum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
