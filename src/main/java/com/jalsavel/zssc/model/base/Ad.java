package com.jalsavel.zssc.model.base;

/**
 * One ad slot: ad_code is the picture, ad_link the target, media_type tells what the link opens.
 */
public class Ad {

    private String ad_code;
    private String ad_link;
    private int media_type;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }
}
