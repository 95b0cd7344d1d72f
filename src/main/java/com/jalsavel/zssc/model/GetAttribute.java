/*
 * Holds one attribute name together with the list of Att values offered under it. Both fields read
 * null until their setters run, and nothing here checks them.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.Att;
import java.util.ArrayList;

public class GetAttribute {

    private String attr_name;
    private ArrayList<Att> att;

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public ArrayList<Att> getAtt() {
        return att;
    }

    public void setAtt(ArrayList<Att> att) {
        this.att = att;
    }
}
