/*
 * Carries one goods description string with a getter and setter and nothing more.
 */
package com.jalsavel.zssc.model;

public class GoodContent {


    String goods_desc;

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }


}
