/*
 * Holds seven values behind getter and setter pairs with no logic; node, reason and return_price
 * are Strings while user_id, log_time, return_amount_ispay and isadmin are ints.
 */
package com.jalsavel.zssc.model.base;

public class getApply {

    private int user_id;
    private String node;
    /**
     * An int, so a value beyond Integer.MAX_VALUE cannot be held; no unit is fixed here.
     */
    private int log_time;
    private int return_amount_ispay;
    private String reason;
    /**
     * Text, so it must be parsed before arithmetic; nothing here checks its format.
     */
    private String return_price;
    /**
     * isadmin and return_amount_ispay are plain ints; no range is enforced on either.
     */
    private int isadmin;

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReturn_amount_ispay() {
        return return_amount_ispay;
    }

    public void setReturn_amount_ispay(int return_amount_ispay) {
        this.return_amount_ispay = return_amount_ispay;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public int getLog_time() {
        return log_time;
    }

    public void setLog_time(int log_time) {
        this.log_time = log_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }
}
