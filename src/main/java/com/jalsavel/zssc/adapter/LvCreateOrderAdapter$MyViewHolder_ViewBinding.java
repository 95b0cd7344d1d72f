/*
 * Binds the eight view fields of a product-row holder to child views of a row, looked up by
 * resource id, and clears them again on unbind. The constructor looks up each id in the source
 * view and casts it to the declared widget type. unbind drops the link to the holder first and
 * then nulls every field, so the holder no longer keeps the row's views.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class LvCreateOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LvCreateOrderAdapter.MyViewHolder target;

  @UiThread
  public LvCreateOrderAdapter$MyViewHolder_ViewBinding(LvCreateOrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name goes into that error message.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSn = Utils.findRequiredViewAsType(source, R.id.tv_goods_sn, "field 'tvGoodsSn'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_Courier, "field 'tvCourier'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvCreateOrderAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSn = null;
    target.tvShopPrice = null;
    target.reduce = null;
    target.plus = null;
    target.tvCourier = null;
    target.tvOrderNumber = null;
  }
}
