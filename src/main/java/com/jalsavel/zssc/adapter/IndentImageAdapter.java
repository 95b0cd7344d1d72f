/*
 * Shows one cell per image or video resource, each as a square-ish tile whose height is a third of
 * the screen width less a 46 dp margin. getView reuses cells through the ViewHolder kept in the
 * tag, loads src with Glide and shows the play icon only for type 2. Tapping a cell opens
 * ImageActivity for type 1 or VideoPlayActivity for type 2, passing src as the url extra.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ImageActivity;
import com.jalsavel.zssc.activity.VideoPlayActivity;
import com.jalsavel.zssc.model.base.IndentBean;
import com.jalsavel.zssc.util.DensityUtil;

import java.util.List;

public class IndentImageAdapter extends android.widget.BaseAdapter {
    Context context;
    LayoutInflater inflater;

    /**
     * The list is kept as given and read directly by getCount and getView.
     */
    public IndentImageAdapter(Context context, List<IndentBean.ResourceBean> resource) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = resource;
    }

    /**
     * Overwritten with data.size() on every getCount call.
     */
    int size;//适配器中数据集合的数量
    List<IndentBean.ResourceBean> data;

    @Override
    public int getCount() {
        size = data.size();

        return size;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;//复用即可
        final ViewHolder holder;//定义ViewHolder类，方便组件的调用等


        if (view == null) {
            view = inflater.inflate(R.layout.comment_info_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);//保存布局，方便调用
        } else {//这就是缓存的意义
            holder = (ViewHolder) view.getTag();
        }

        /**
         * 获取屏幕的宽和高
         */
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.re_layout.getLayoutParams(); //取re_layout当前的布局参数
        // Splits the width less 46 dp into three tiles: if dip2px turns 46 dp into 138 px on a
        // 1080 px screen, the height is (1080 - 138) / 3 = 314 px.
        linearParams.height = (screenWidth - DensityUtil.dip2px(context, 46)) / 3;//减去46dp后按3份均分
        holder.re_layout.setLayoutParams(linearParams); //使设置好的布局参数应用到re_layout

        Glide.with(context).load(data.get(position).getSrc()).into(holder.image);
        final int type = data.get(position).getType();
        // Visibility is set in both branches because a reused cell keeps whatever visibility its
        // previous resource left behind.
        if (type == 2) {
            holder.iv_play.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.GONE);
        }

        // The type captured here decides the target; a type other than 1 or 2 makes the tap do
        // nothing.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {//图片
                    context.startActivity(new Intent(context, ImageActivity.class).putExtra("url", data.get(position).getSrc()));
                } else if (type == 2) {//视频
                    String videoPath = data.get(position).getSrc();
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("url", videoPath));
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.re_layout)
        RelativeLayout re_layout;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_play)
        ImageView iv_play;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
