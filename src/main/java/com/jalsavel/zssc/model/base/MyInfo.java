/*
 * Gathers a user profile: identity strings such as uid, user name, account, head image, phone and
 * employee number, then golden_beans and a run of int counters from points through
 * pending_received. Each field is set and read through its own plain accessor, and no value is
 * derived or checked.
 */
package com.jalsavel.zssc.model.base;

public class MyInfo {

    /**
     * uid and phone are Strings, so leading zeros and non-digit characters are kept exactly as
     * set.
     */
    private String uid;
    private String user_name;
    private String user_account;
    private String head_img;
    private String phone;
    private String employee_number;
    /**
     * golden_beans is a String while points is an int, so arithmetic on golden_beans, unlike
     * points, needs parsing first.
     */
    private String golden_beans;
    private int points;
    /**
     * active is an int with no meaning assigned here; when unset it reads as 0.
     */
    private int active;
    /**
     * Each count below is a separate int; none is computed from another or checked for negatives,
     * so, for instance, footprint_num need not equal the size of any Footprint list.
     */
    private int collect_num;
    private int follow_num;
    private int footprint_num;
    private int goods_down;
    private int comment_num;
    /**
     * pending_payment and pending_received default to 0 when never set, which reads the same as a
     * real count of zero.
     */
    private int pending_payment;
    private int pending_received;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public String getGolden_beans() {
        return golden_beans;
    }

    public void setGolden_beans(String golden_beans) {
        this.golden_beans = golden_beans;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFootprint_num() {
        return footprint_num;
    }

    public void setFootprint_num(int footprint_num) {
        this.footprint_num = footprint_num;
    }

    public int getGoods_down() {
        return goods_down;
    }

    public void setGoods_down(int goods_down) {
        this.goods_down = goods_down;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getPending_payment() {
        return pending_payment;
    }

    public void setPending_payment(int pending_payment) {
        this.pending_payment = pending_payment;
    }

    public int getPending_received() {
        return pending_received;
    }

    public void setPending_received(int pending_received) {
        this.pending_received = pending_received;
    }
}
