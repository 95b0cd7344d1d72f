/*
 * Holds one SKU record: an id, an SKU number, a stock count and two prices. The getters and
 * setters only read and write their field and do no validation.
 */
package com.jalsavel.zssc.model;

public class GetSku {

    private String id;
    private String sku_no;
    /**
     * Stock is a primitive int, so a record whose stock was never set reads 0, while the unset
     * string fields read null.
     */
    private int stock;
    /**
     * Both prices stay strings, so any sum or comparison has to parse them first, e.g. "19.90" to
     * 19.90.
     */
    private String shop_price;
    private String flash_sale_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getFlash_sale_price() {
        return flash_sale_price;
    }

    public void setFlash_sale_price(String flash_sale_price) {
        this.flash_sale_price = flash_sale_price;
    }
}
