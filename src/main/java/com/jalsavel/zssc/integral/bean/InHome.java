/*
 * Holds three lists of ad beans, each null until its setter runs or the package-private fields are
 * assigned directly; each getter returns the stored list itself, not a copy.
 */
package com.jalsavel.zssc.integral.bean;

import java.util.ArrayList;

public class InHome {


    ArrayList<AdBean> ad;
    ArrayList<Ad6Bean> ad_6;

    public ArrayList<Ad6Bean> getAd_6() {
        return ad_6;
    }

    public void setAd_6(ArrayList<Ad6Bean> ad_6) {
        this.ad_6 = ad_6;
    }

    public ArrayList<AdBean> getAd() {
        return ad;
    }

    public void setAd(ArrayList<AdBean> ad) {
        this.ad = ad;
    }

    public ArrayList<Ad10Bean> getAd_10() {
        return ad_10;
    }

    public void setAd_10(ArrayList<Ad10Bean> ad_10) {
        this.ad_10 = ad_10;
    }

    ArrayList<Ad10Bean> ad_10;




}
