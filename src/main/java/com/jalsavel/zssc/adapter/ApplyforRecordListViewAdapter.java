/*
 * Shows each product of an after-sales record as a row with picture, name and count, and opens
 * that product's detail screen when the row is tapped. getView reuses rows through a RecordHolder
 * kept in the view's tag, and it rebinds the image, the texts and the click target on every call.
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

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.model.base.ApplyLog;

import java.util.List;

/**
 * ListView adapter for the products of one after-sales record, like ProcessingListViewAdapter.
 */
public class ApplyforRecordListViewAdapter extends android.widget.BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ApplyLog.DataBean.ItemBean> data;

    public ApplyforRecordListViewAdapter(Context context, List<ApplyLog.DataBean.ItemBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows, and getItem and getView
        // are not called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with a product when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecordHolder holder;
        if (view == null) {
            // Inflated only for a new row. A recycled row reads its holder from the tag and skips
            // the findViewById calls.
            view = inflater.inflate(R.layout.item_processing_lv, null);
            holder = new RecordHolder(view);
            view.setTag(holder);
        } else {
            holder = (RecordHolder) view.getTag();
        }
        final ApplyLog.DataBean.ItemBean itemBean = data.get(i);
        Glide.with(context).load(itemBean.getProduct_pic()).into(holder.iv_pic);
        holder.tv_content.setText(itemBean.getProduct_name());
        holder.tv_number.setText("数量：" + itemBean.getProduct_count());
        // Set again on every bind because the row may be reused for another product. The listener
        // captures this position's itemBean.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetails2Activity.class);
                // The product id is put in as a String, so 42 becomes "42".
                intent.putExtra("goods_id", "" + itemBean.getProduct_id());
                // The cast on the next line means context must be an Activity; the slide animation
                // applies to that activity's transition.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            }
        });
        return view;
    }

    class RecordHolder {
        ImageView iv_pic;
        TextView tv_content;
        TextView tv_number;
        LinearLayout ll_layout;

        RecordHolder(View view) {
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_content = view.findViewById(R.id.tv_content);
            tv_number = view.findViewById(R.id.tv_number);
            ll_layout = view.findViewById(R.id.ll_layout);
        }
    }
}
