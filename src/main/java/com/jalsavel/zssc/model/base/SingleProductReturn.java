/*
 * Holds a product's name, picture, price and quantity with plain getters and setters.
 */
package com.jalsavel.zssc.model.base;

public class SingleProductReturn {

    private String product_name;
    private String product_pic;
    /**
     * A double, unlike the String prices in other beans, so sums can show binary rounding: 0.1 +
     * 0.2 gives 0.30000000000000004. Format the value, or use BigDecimal, for display.
     */
    private double product_price;
    private int product_quantity;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getProduct_quantity() {
        return product_quantity;
    }

    public void setProduct_quantity(int product_quantity) {
        this.product_quantity = product_quantity;
    }
}
