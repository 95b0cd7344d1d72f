/*
 * Pairs a title with an ArrayList of Goods, forming one titled group; both stay null until set,
 * and the list is shared by reference.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class HomeGood {

    private String title;
    private ArrayList<Goods> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Goods> getData() {
        return data;
    }

    public void setData(ArrayList<Goods> data) {
        this.data = data;
    }
}
