/*
 * Adds the fields of an ad to Goods: an id, a button image, two int switches, and a start and end
 * time, each with a plain getter and setter.
 */
package com.jalsavel.zssc.model.base;

/**
 * The opening ad shown by MainActivity.
 */
public class NoAdvertBean extends Goods {

    private String ad_id;
    private String button_img;
    private int enabled;
    private int ignore_enabled;
    /**
     * The times are longs, so values above int's limit of 2147483647 fit; nothing here checks that
     * start_time comes before end_time.
     */
    private long start_time;
    private long end_time;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getButton_img() {
        return button_img;
    }

    public void setButton_img(String button_img) {
        this.button_img = button_img;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getIgnore_enabled() {
        return ignore_enabled;
    }

    public void setIgnore_enabled(int ignore_enabled) {
        this.ignore_enabled = ignore_enabled;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
