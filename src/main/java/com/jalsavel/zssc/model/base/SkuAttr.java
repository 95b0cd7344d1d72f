/*
 * Carries four String values for one SKU attribute entry; ids and attr_pric alike are stored as
 * text and are not parsed or range-checked here.
 */
package com.jalsavel.zssc.model.base;

public class SkuAttr {
    String id;
    String spec_value;
    String spec_value_id;
    /**
     * Kept as text; arithmetic on it needs parsing first.
     */
    String attr_pric;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getSpec_value_id() {
        return spec_value_id;
    }

    public void setSpec_value_id(String spec_value_id) {
        this.spec_value_id = spec_value_id;
    }

    public String getAttr_pric() {
        return attr_pric;
    }

    public void setAttr_pric(String attr_pric) {
        this.attr_pric = attr_pric;
    }
}
