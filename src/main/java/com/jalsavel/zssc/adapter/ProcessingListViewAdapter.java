/*
 * Feeds a ListView with the products of one after-sales request. Each row shows the product
 * picture loaded with Glide, the product name, and "数量：" followed by the count. A tap on a row
 * opens the product detail screen. Row views are reused through the view's tag, which holds the
 * bound ProcessHolder. The constructor's context must be an Activity, because a tap casts it to
 * apply a slide transition.
 */
package com.jalsavel.zssc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.model.base.ProcessingList;

import java.util.List;

public class ProcessingListViewAdapter extends android.widget.BaseAdapter {

    private ProcessingList.DataBean.ItemBean itemBean;
    private Context context;
    private LayoutInflater inflater;
    private List<ProcessingList.DataBean.ItemBean> data;

    public ProcessingListViewAdapter(Context context, List<ProcessingList.DataBean.ItemBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so the list passed in must not be null.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId carry no row data; callers get null and 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProcessHolder holder = null;
        // A new row is inflated and bound only when ListView has no view to recycle; otherwise the
        // holder stored in the tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.item_processing_lv, null);
            holder = new ProcessHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProcessHolder) view.getTag();
        }
        itemBean = data.get(i);
        // Copied to a final local because itemBean is a shared field that the next getView call
        // overwrites; the listener must keep this row's item.
        final ProcessingList.DataBean.ItemBean clickedItem = itemBean;
        Glide.with(context).load(itemBean.getProduct_pic()).into(holder.iv_pic);
        holder.tv_content.setText(itemBean.getProduct_name());
        holder.tv_number.setText("数量：" + itemBean.getProduct_count());

        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetails2Activity.class);
                // The product id is turned into a String by concatenation before it goes into the
                // "goods_id" extra.
                intent.putExtra("goods_id", "" + clickedItem.getProduct_id());
                context.startActivity(intent);

                ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            }
        });
        return view;
    }



    /**
     * 属性内部类
     */
    class ProcessHolder {

        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public ProcessHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
