/*
 * Binds recommended goods into grid cells of image, name and price. The image height comes from
 * the screen width, a side margin and the columns field, which a caller can change before the grid
 * lays out; ItemRecommendAdapter sets 3. The price is formatted through CommonFunction, falling
 * back to the raw string when that fails.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;

import java.util.ArrayList;

/**
 * 推荐商品 grid cells (goods_recommend_item), like GoodsRecommendFragment.GridAdapter. Taps are
 * handled by the grid's own item click listener.
 */
public class RecommendAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RecommendGoodsBean> data;
    /**
     * Grid columns the image width is computed for.
     */
    int columns = 2;

    public RecommendAdapter(Context context, ArrayList<RecommendGoodsBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so sizing is done on the image's params below rather than
            // the root's.
            convertView = inflater.inflate(R.layout.goods_recommend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast requires the image to sit directly inside a LinearLayout in
        // goods_recommend_item, or it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        // The margin is 40 dip for three columns and 34 otherwise. With 1080 pixels, 2 columns and
        // a dip2px result of 102, the image is (1080 − 102) / 2 = 489 pixels tall.
        params.height = (dm.widthPixels - DensityUtil.dip2px(context, columns == 3 ? 40 : 34)) / columns;
        holder.image.setLayoutParams(params);

        RecommendGoodsBean bean = data.get(position);
        Glide.with(context).load(bean.getGoods_img()).into(holder.image);
        holder.title.setText(bean.getGoods_name());
        // parseDouble throws for a null or non-numeric shop_price, and any RuntimeException from
        // the formatting falls back to showing the raw value after the yuan sign.
        try {
            holder.price.setText(CommonFunction.fontSize("\u00A5" + CommonFunction.roundByScale(Double.parseDouble(bean.getShop_price()), 2), 10, 14, 10));
        } catch (RuntimeException e) {
            holder.price.setText("\u00A5" + bean.getShop_price());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView title;
        TextView price;

        ViewHolder(View view) {
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
        }
    }
}
