/*
 * Holds one selectable value of an attribute: its goods_attr_id, the spec_value text, an optional
 * image_url and an int flag. All four are read and written through plain getters and setters.
 */
package com.jalsavel.zssc.model.base;

public class Att {

    private String goods_attr_id;
    private String spec_value;
    private String image_url;
    /**
     * flag is a primitive int, so a value that was never set reads 0.
     */
    private int flag;

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
