/*
 * Describes one item's goods id, bean amount and goods number; the only constructor takes all
 * three, so there is no no-argument constructor.
 */
package com.jalsavel.zssc.model.base;

public class GoodsUsedDetail {

    private int goods_id;
    private int goods_beans;
    private String goods_num;

    @Override
    public String toString() {
        // Builds a readable form with goods_num quoted, e.g. (7, 20, "3") gives
        // GoodsUsedDetail{goods_id=7, goods_beans=20, goods_num='3'}.
        return "GoodsUsedDetail{" +
                "goods_id=" + goods_id +
                ", goods_beans=" + goods_beans +
                ", goods_num='" + goods_num + '\'' +
                '}';
    }

    /**
     * Assigns the three fields in order with no checks; goods_num may be null.
     */
    public GoodsUsedDetail(int goods_id, int goods_beans, String goods_num) {
        this.goods_id = goods_id;
        this.goods_beans = goods_beans;
        this.goods_num = goods_num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_beans() {
        return goods_beans;
    }

    public void setGoods_beans(int goods_beans) {
        this.goods_beans = goods_beans;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }
}
