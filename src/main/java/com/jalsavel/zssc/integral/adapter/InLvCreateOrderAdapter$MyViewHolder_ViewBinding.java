/*
 * Binds the eight views of an order-item row into an InLvCreateOrderAdapter.MyViewHolder and
 * clears them again. Each id under source must exist with the given class, or
 * Utils.findRequiredViewAsType throws with the quoted field name in its message. unbind nulls the
 * target before the fields, so a second call throws IllegalStateException.
 */
package com.jalsavel.zssc.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class InLvCreateOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InLvCreateOrderAdapter.MyViewHolder target;

  @UiThread
  public InLvCreateOrderAdapter$MyViewHolder_ViewBinding(InLvCreateOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSn = Utils.findRequiredViewAsType(source, R.id.tv_goods_sn, "field 'tvGoodsSn'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    // The layout id is spelled tv_Courier with a capital C, unlike the other ids; R.id names are
    // case-sensitive.
    target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_Courier, "field 'tvCourier'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InLvCreateOrderAdapter.MyViewHolder target = this.target;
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
