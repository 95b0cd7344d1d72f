package com.jalsavel.zssc.model.base;

/**
 * An order item offered for a batch return, with the number to return and whether it is chosen.
 */
public class ChoseAfterReturn {

    private MoreProductReturn.OrderItemBean bean;
    private int returnNum;
    private boolean checked;

    public ChoseAfterReturn(MoreProductReturn.OrderItemBean bean, int returnNum) {
        this.bean = bean;
        this.returnNum = returnNum;
    }

    public MoreProductReturn.OrderItemBean getBean() {
        return bean;
    }

    /**
     * The order item id that the return request names.
     */
    public String getId() {
        return bean.getId();
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
