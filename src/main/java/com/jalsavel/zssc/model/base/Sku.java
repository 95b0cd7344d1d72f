/*
 * Holds an id, a sku_no text, an int stock and an ArrayList of SkuAttr, with plain getters and
 * setters.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class Sku {

    private String id;
    private String sku_no;
    /**
     * stock is an int with no check, so it stays 0 when unset and can hold negative values.
     */
    private int stock;
    private ArrayList<SkuAttr> sku_attr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public ArrayList<SkuAttr> getSku_attr() {
        return sku_attr;
    }

    public void setSku_attr(ArrayList<SkuAttr> sku_attr) {
        this.sku_attr = sku_attr;
    }
}
