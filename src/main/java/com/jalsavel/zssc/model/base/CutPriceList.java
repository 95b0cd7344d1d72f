/*
 * Holds one ArrayList of CutPriceListData rows; the list stays null until setData is called, and
 * it is stored by reference rather than copied.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class CutPriceList {

    private ArrayList<CutPriceListData> data;

    public ArrayList<CutPriceListData> getData() {
        return data;
    }

    public void setData(ArrayList<CutPriceListData> data) {
        this.data = data;
    }
}
