/*
 * Groups one CategoryAd with a list of TwoCategory entries, each held by reference and exposed
 * through plain accessors.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.CategoryAd;
import com.jalsavel.zssc.model.base.TwoCategory;

import java.util.ArrayList;

public class Category {


    CategoryAd ad;

    ArrayList<TwoCategory> category;

    public CategoryAd getAd() {
        return ad;
    }

    public void setAd(CategoryAd ad) {
        this.ad = ad;
    }

    /**
     * The accessors say TwoCategory while the field is named category; both refer to the same
     * list.
     */
    public ArrayList<TwoCategory> getTwoCategory() {
        return category;
    }

    public void setTwoCategory(ArrayList<TwoCategory> category) {
        this.category = category;
    }
}
