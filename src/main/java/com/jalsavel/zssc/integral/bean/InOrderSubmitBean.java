/*
 * Carries an order's freight, total and payable amounts as strings, the points used as an int and
 * an order_sn string, with getters and setters only and no checks or arithmetic between the
 * amounts.
 */
package com.jalsavel.zssc.integral.bean;

public class InOrderSubmitBean {
    private String freight_amount;
    private String total_amount;
    private String pay_amount;
    /**
     * Defaults to 0 when never set, while the String fields stay null.
     */
    private int use_point;
    private String order_sn;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public void setFreight_amount(String freight_amount) {
        this.freight_amount = freight_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getUse_point() {
        return use_point;
    }

    public void setUse_point(int use_point) {
        this.use_point = use_point;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
