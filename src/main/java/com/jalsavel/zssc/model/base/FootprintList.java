/*
 * Groups the Footprint entries recorded under one date string. The date is not parsed, and the
 * list is kept by reference and is null until set.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class FootprintList {

    private String date;
    private ArrayList<Footprint> footprint;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<Footprint> getFootprint() {
        return footprint;
    }

    public void setFootprint(ArrayList<Footprint> footprint) {
        this.footprint = footprint;
    }
}
