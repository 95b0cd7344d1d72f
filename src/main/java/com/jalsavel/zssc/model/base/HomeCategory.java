/*
 * Describes one category entry by an id, a name and an image, all Strings, plus an int type.
 */
package com.jalsavel.zssc.model.base;

public class HomeCategory {

    private String category_id;
    private String category_name;
    private String category_img;
    /**
     * type is a plain int; the class gives no meaning to its values, and one never set reads as 0,
     * the same as an explicit 0.
     */
    private int type;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public void setCategory_img(String category_img) {
        this.category_img = category_img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
