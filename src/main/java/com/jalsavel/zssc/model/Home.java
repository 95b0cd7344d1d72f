/*
 * Bundles three lists: HomeGood items, Ad entries and HomeCategory entries. Each list is stored by
 * reference and stays null until its setter is called, so readers must allow for null.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.Ad;
import com.jalsavel.zssc.model.base.HomeCategory;
import com.jalsavel.zssc.model.base.HomeGood;

import java.util.ArrayList;

public class Home {

    ArrayList<HomeGood> goods;

    ArrayList<Ad> ad;

    ArrayList<HomeCategory> category_list;

    public ArrayList<HomeGood> getGoods() {
        return goods;
    }

    /**
     * Plain assignment; passing null leaves the field null.
     */
    public void setGoods(ArrayList<HomeGood> goods) {
        this.goods = goods;
    }

    public ArrayList<Ad> getAd() {
        return ad;
    }

    public void setAd(ArrayList<Ad> ad) {
        this.ad = ad;
    }

    public ArrayList<HomeCategory> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(ArrayList<HomeCategory> category_list) {
        this.category_list = category_list;
    }
}
