/*
 * Holds one page of Good items with a page count. totalPage is kept as a string, so it must be
 * parsed before being compared with a page number.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.Good;
import java.util.ArrayList;

public class RecGoodsList {

    private String totalPage;
    private ArrayList<Good> data;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<Good> getData() {
        return data;
    }

    public void setData(ArrayList<Good> data) {
        this.data = data;
    }
}
