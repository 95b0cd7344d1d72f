/*
 * Turns each order in a list into a RecyclerView row showing the item count, the paid amount, a
 * status label, the order's products and a set of action buttons. bindView first fills in the
 * summary text. It then shows either one product with its name and attributes or a strip of
 * thumbnails when there are several. Last, it picks which buttons are visible from the order
 * status, the evaluate flag and the pay type. Each row's ProductListViewHolder sends clicks on the
 * products and buttons to a RecyclerViewOrderClickListener, passing the order's list index and
 * fields read from mList.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.MyOrderBack;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter<MyOrderBack> {

    RecyclerViewClickListener recyclerViewClickListener;
    RecyclerViewOrderClickListener recyclerViewOrderClickListener;

    public OrderAdapter(Context context, ArrayList<MyOrderBack> mList) {
        init(context, mList);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view, recyclerViewOrderClickListener);
    }

    @Override
    protected int getItemViewId() {
        // Row layout inflated for each order; it must contain every id the ProductListViewHolder
        // constructor looks up, because the constructor calls methods on each view it finds.
        return R.layout.adapter_order;
    }

    /**
     * Call this before the RecyclerView creates rows: getViewHolder passes the current value into
     * each new holder, and holders that already exist keep the listener they were built with.
     */
    public void setOnOrderItemClickListener(RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
        this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, MyOrderBack mMyOrderBack) {
        // This cast holds because getViewHolder only ever builds ProductListViewHolder instances.
        ProductListViewHolder holder = (ProductListViewHolder) viewHolder;

        // If the order is null or has no items, the method returns at once and none of the row's
        // views are set.
        if (mMyOrderBack == null || mMyOrderBack.getOrder_item() == null || mMyOrderBack.getOrder_item().size() <= 0) {
            return;
        }
        //1.商品数量
        holder.tvTotal.setText("共" + mMyOrderBack.getOrder_item().size() + "件商品");
        //2.实付
        holder.tvPrice.setText("实付：¥" + mMyOrderBack.getPay_amount());
        //3.状态
        holder.tvStatus.setText(getStatusByNumber(mMyOrderBack.getStatus()));

        //4.商品信息
        mMyOrderBack.getActivity_type_id();

        //4-1商品数量为1
        if (mMyOrderBack.getOrder_item().size() == 1) {
            // Both visibilities are set on every bind because holders are reused for orders with
            // different item counts.
            holder.llSingle.setVisibility(View.VISIBLE);
            holder.llOrderItemContainer.setVisibility(View.GONE);

            //4-1-1商品信息

            holder.tvGoodSingle.setText(mMyOrderBack.getOrder_item().get(0).getProduct_name() + "  " + mMyOrderBack.getOrder_item().get(0).getProduct_attr());
            // An is_delete value of 1 marks a removed product, which gets the invalid placeholder,
            // grey text and the failure label. Any other value loads the picture with Glide and
            // restores the colours saved in the holder, undoing grey text left by an earlier bind
            // of this reused row.
            if (mMyOrderBack.getOrder_item().get(0).getIs_delete() != 1) {
                Glide.with(mContext).load(mMyOrderBack.getOrder_item().get(0).getProduct_pic()).into(holder.ivGoodSingle);
                holder.tvGoodSingle.setTextColor(holder.goodSingleColors);
                holder.tvGoodFailure.setVisibility(View.GONE);
            } else {
                holder.ivGoodSingle.setImageResource(R.mipmap.invalid);
                holder.tvGoodSingle.setTextColor(mContext.getResources().getColor(R.color.label_grey));
                holder.tvGoodFailure.setVisibility(View.VISIBLE);

            }
        } else if (mMyOrderBack.getOrder_item().size() > 1) {//4-2商品数量大于1
            // Two or more items switch the row to the thumbnail strip and hide the single-product
            // block.
            holder.llSingle.setVisibility(View.GONE);
            holder.llOrderItemContainer.setVisibility(View.VISIBLE);
            //1.移除线性容器的子view
            holder.llOrderItemContainer.removeAllViews();
            //2.添加
            for (int i = 0; i < mMyOrderBack.getOrder_item().size(); i++) {

                // Each item adds one thumbnail, so three items add three ImageViews. Each is 80 by
                // 80 with a right margin of 10, all converted through DensityUtil.dip2px. The
                // removeAllViews call above stops a reused row from keeping the previous order's
                // thumbnails.
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 80), DensityUtil.dip2px(mContext, 80));
                layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10);
                imageView.setLayoutParams(layoutParams);

                // Same is_delete rule as for a single product: a value of 1 shows the invalid
                // placeholder instead of loading the picture.
                if (mMyOrderBack.getOrder_item().get(i).getIs_delete() != 1) {
                    Glide.with(mContext).load(mMyOrderBack.getOrder_item().get(i).getProduct_pic()).into(imageView);
                } else {
                    imageView.setImageResource(R.mipmap.invalid);
                }

                holder.llOrderItemContainer.addView(imageView);


            }
        }

        //5.订单按钮处理
        //5-1订单状态 0：待付款 1：出库中 2：已发货 3：已完成 4：已取消 6,退货中
        int status = mMyOrderBack.getStatus();
        Log.d("代收货", "bindView: status="+status );
        //5-2评价状态
        int evaluate = mMyOrderBack.getEvaluate();
        //5-3支付方式，决定是否显示查看退款
        int apply = mMyOrderBack.getPay_type();

        // Each status branch sets every button it handles, so a reused row does not keep buttons
        // from the order it showed before. Status 0 offers cancel and pay.
        if (status == 0) {//代付款
            holder.tvCancel.setVisibility(View.VISIBLE);//取消订单

            holder.tvComment.setVisibility(View.GONE);//评论
            holder.tvDelete.setVisibility(View.GONE);//删除
            holder.tvExpress.setVisibility(View.GONE);//配送信息
            holder.tvConfirm.setVisibility(View.GONE);//确认收货
            holder.tvSeeRefund.setVisibility(View.GONE);//查看退款
            holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
            holder.tvCancelSingleBack.setVisibility(View.GONE);//取消单品退货

            holder.tvBuyNow.setVisibility(View.VISIBLE);//立即购买
        } else if (status == 1) {//代发货
            holder.tvCancel.setVisibility(View.VISIBLE);//取消订单

            holder.tvComment.setVisibility(View.GONE);//评论
            holder.tvDelete.setVisibility(View.GONE);//删除
            holder.tvExpress.setVisibility(View.GONE);//配送信息
            holder.tvConfirm.setVisibility(View.GONE);//确认收货
            holder.tvSeeRefund.setVisibility(View.GONE);//查看退款
            holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
            holder.tvCancelSingleBack.setVisibility(View.GONE);//取消单品退货

            holder.tvBuyNow.setVisibility(View.GONE);//立即购买
        } else if (status == 2) {//代收货
            holder.tvCancel.setVisibility(View.GONE);//取消订单


            holder.tvComment.setVisibility(View.GONE);//评论
            holder.tvDelete.setVisibility(View.GONE);//删除
            holder.tvExpress.setVisibility(View.VISIBLE);//配送信息
            holder.tvConfirm.setVisibility(View.VISIBLE);//确认收货
            holder.tvSeeRefund.setVisibility(View.GONE);//查看退款
            holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
            holder.tvCancelSingleBack.setVisibility(View.GONE);//取消单品退货

            holder.tvBuyNow.setVisibility(View.GONE);//立即购买
        } else if (status == 3) {//已完成

            // An evaluate value of 1 offers the comment button; any other value offers viewing the
            // evaluation and deleting the order.
            if (evaluate == 1) {
                holder.tvComment.setVisibility(View.VISIBLE);//评论
                holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
                holder.tvDelete.setVisibility(View.GONE);//删除

            } else {
                holder.tvComment.setVisibility(View.GONE);//评论
                holder.tvSeeEvaluation.setVisibility(View.VISIBLE);//查看评价
                holder.tvDelete.setVisibility(View.VISIBLE);//删除
            }

            holder.tvSeeRefund.setVisibility(View.GONE);//查看退款
            holder.tvCancel.setVisibility(View.GONE);//取消订单
            holder.tvExpress.setVisibility(View.GONE);//配送信息
            holder.tvConfirm.setVisibility(View.GONE);//确认收货
            holder.tvBuyNow.setVisibility(View.GONE);//立即购买
            holder.tvCancelSingleBack.setVisibility(View.GONE);//取消单品退货

        } else if (status == 4) {//已取消
            // A pay_type of 0 hides the refund button; any other value, for example 2, makes
            // tvSeeRefund visible. Delete is shown in both cases.
            if (apply == 0) {
                holder.tvSeeRefund.setVisibility(View.GONE);//查看退款

            } else {
                holder.tvSeeRefund.setVisibility(View.VISIBLE);//查看退款

            }

            holder.tvCancel.setVisibility(View.GONE);//取消订单
            holder.tvDelete.setVisibility(View.VISIBLE);//删除
            holder.tvBuyNow.setVisibility(View.GONE);//立即购买


            holder.tvComment.setVisibility(View.GONE);//评论

            holder.tvExpress.setVisibility(View.GONE);//配送信息
            holder.tvConfirm.setVisibility(View.GONE);//确认收货
            holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
            holder.tvCancelSingleBack.setVisibility(View.GONE);//取消单品退货
        } else if (status == 6) {//退货中
            holder.tvCancel.setVisibility(View.GONE);//取消订单

            holder.tvDelete.setVisibility(View.GONE);//删除
            holder.tvBuyNow.setVisibility(View.GONE);//立即购买

            holder.tvComment.setVisibility(View.GONE);//评论
            holder.tvExpress.setVisibility(View.GONE);//配送信息
            holder.tvConfirm.setVisibility(View.GONE);//确认收货

            holder.tvSeeRefund.setVisibility(View.GONE);//查看退款
            holder.tvSeeEvaluation.setVisibility(View.GONE);//查看评价
            holder.tvCancelSingleBack.setVisibility(View.VISIBLE);// 取消单品退货

        }

    }

    /**
     * Maps the status codes used in bindView to labels. Any other code, such as 5, falls past the
     * switch and returns an empty string, which leaves the status text blank.
     */
    private String getStatusByNumber(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "出库中";
            case 2:
                return "已发货";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            case 6:
                return "退单中";
        }
        return "";
    }

    /**
     * Finds the row views once and serves as the one click handler for both product areas and
     * every action button.
     */
    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvTotal;//商品总数
        TextView tvPrice;//实付价格
        TextView tvStatus;//订单状态
        TextView tvDelete;//删除
        TextView tvCancel;//取消
        TextView tvBuyNow;//立即购买
        TextView tvExpress;//配送信息
        TextView tvConfirm;//确认收货

        TextView tvGoodSingle;//商品单一的
        TextView tvGoodFailure; //商品删除的
        ColorStateList goodSingleColors;
        ImageView ivGoodSingle;//商品图单一的
        LinearLayout llSingle;//商品单一的

        TextView tvComment;//评论
        TextView tvSeeRefund;//查看退款
        TextView tvSeeEvaluation;//查看评价
        TextView tvCancelSingleBack;//取消单品退货

        LinearLayout llContainer;//容器
        LinearLayout llOrderItemContainer;//产品多个
        RecyclerViewOrderClickListener recyclerViewOrderClickListener;

        public ProductListViewHolder(View itemView, RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
            super(itemView);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            tvBuyNow = (TextView) itemView.findViewById(R.id.tv_pay_now);
            tvExpress = (TextView) itemView.findViewById(R.id.tv_express);
            tvConfirm = (TextView) itemView.findViewById(R.id.tv_confirm);

            tvGoodSingle = (TextView) itemView.findViewById(R.id.tv_good_single);
            // The colours are saved before any bind changes them, so bindView can bring back the
            // layout's original name colour after a row has been greyed out.
            goodSingleColors = tvGoodSingle.getTextColors();
            tvGoodFailure = (TextView) itemView.findViewById(R.id.tv_good_failure);
            ivGoodSingle = (ImageView) itemView.findViewById(R.id.iv_good_single);
            llSingle = (LinearLayout) itemView.findViewById(R.id.ll_single);

            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvSeeRefund = (TextView) itemView.findViewById(R.id.tv_see_refund);
            tvSeeEvaluation = (TextView) itemView.findViewById(R.id.tv_see_evaluation);
            tvCancelSingleBack = (TextView) itemView.findViewById(R.id.tv_cancel_single_back);//取消单品退货

            llOrderItemContainer = (LinearLayout) itemView.findViewById(R.id.ll_order_item_container);


            llSingle.setOnClickListener(this);
            llOrderItemContainer.setOnClickListener(this);
            tvComment.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            tvBuyNow.setOnClickListener(this);
            tvExpress.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            tvDelete.setOnClickListener(this);
            tvSeeRefund.setOnClickListener(this);
            tvSeeEvaluation.setOnClickListener(this);

            tvCancelSingleBack.setOnClickListener(this);

            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;

        }

        @Override
        public void onClick(View v) {
            // When CommonFunction.isFastClick() returns true, the click is dropped and no callback
            // runs.
            if (CommonFunction.isFastClick()) {
                return;
            }
            // Adapter position minus one is used as the index into mList: a row at adapter
            // position 3 reports index 2 and reads mList.get(2). Every callback also receives that
            // order's is_integral_shop value.
            switch (v.getId()) {
                // Both product areas, the thumbnail strip and the single-product block, lead to
                // the same onItemClick callback.
                case R.id.ll_order_item_container:
                    if (recyclerViewOrderClickListener != null) {
                        recyclerViewOrderClickListener.onItemClick(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    }
                    break;
                case R.id.tv_comment:
                    recyclerViewOrderClickListener.onComment(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_see_evaluation:
                    recyclerViewOrderClickListener.onSeeEvaluation(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());

                    break;
                case R.id.ll_single:
                    if (recyclerViewOrderClickListener != null) {
                        recyclerViewOrderClickListener.onItemClick(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    }
                    break;
                case R.id.tv_cancel:

                    // Cancel and pay also pass the order's activity_type_id.
                    recyclerViewOrderClickListener.onCancel(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getActivity_type_id(), mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_pay_now:
                    recyclerViewOrderClickListener.onPay(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getActivity_type_id(), mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_express:
                    recyclerViewOrderClickListener.onExpress(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_confirm:
                    recyclerViewOrderClickListener.onConfirmReceiver(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_delete:
                    recyclerViewOrderClickListener.onDelete(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                case R.id.tv_see_refund:
                    // Viewing a refund also passes the order's apply_sn.
                    recyclerViewOrderClickListener.onSeeRefund(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop(), mList.get(getAdapterPosition() - 1).getApply_sn());
                    break;
                case R.id.tv_cancel_single_back:
                    recyclerViewOrderClickListener.onCancelSingleBack(getAdapterPosition() - 1, mList.get(getAdapterPosition() - 1).getIs_integral_shop());
                    break;
                default:
                    break;
            }
        }
    }
}
