/*
 * An Ad with one extra text field, ad_name, which InHomeCategoryAdapter shows under each category
 * icon.
 */
package com.jalsavel.zssc.integral.bean;

import com.jalsavel.zssc.model.base.Ad;

public class Ad10Bean extends Ad {

    private String ad_name;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }
}
