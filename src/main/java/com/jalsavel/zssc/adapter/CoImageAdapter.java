/*
 * Fills a grid of comment attachments, one cell per image or video, with a play icon shown on
 * videos. Cell height is a third of the screen width less a fixed margin. Tapping a cell's image
 * starts the image viewer or the video player by the attachment's type, passing its src under the
 * extra "url".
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

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ImageActivity;
import com.jalsavel.zssc.activity.VideoPlayActivity;
import com.jalsavel.zssc.model.base.CommentList;
import com.jalsavel.zssc.util.DensityUtil;

import java.util.List;

/**
 * 评价列表的图片/视频网格, like IndentImageAdapter: type 1 opens the image viewer, type 2 the video
 * player.
 */
public class CoImageAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CommentList.DataBean.ImgBean> data;

    public CoImageAdapter(Context context, List<CommentList.DataBean.ImgBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can get this adapter before the comment has
        // attachments. getItem still expects a non-null list.
        return data == null ? 0 : data.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's XML layout params are dropped. The height
            // below is set on re_layout, not on the root.
            view = inflater.inflate(R.layout.comment_info_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast holds only while re_layout sits directly inside a LinearLayout in
        // comment_info_img; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.re_layout.getLayoutParams();
        // Three cells share the screen width minus 46 dip. With 1080 pixels and a dip2px result of
        // 138, each cell is (1080 − 138) / 3 = 314 pixels tall.
        params.height = (dm.widthPixels - DensityUtil.dip2px(context, 46)) / 3;
        holder.re_layout.setLayoutParams(params);

        final CommentList.DataBean.ImgBean img = data.get(position);
        Glide.with(context).load(img.getSrc()).into(holder.image);
        // Set on every bind because a recycled cell may have shown a video before.
        holder.iv_play.setVisibility(img.getType() == 2 ? View.VISIBLE : View.GONE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type other than 1 or 2 makes the tap do nothing.
                if (img.getType() == 1) {
                    context.startActivity(new Intent(context, ImageActivity.class).putExtra("url", img.getSrc()));
                } else if (img.getType() == 2) {
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("url", img.getSrc()));
                }
            }
        });
        return view;
    }

    class ViewHolder {
        RelativeLayout re_layout;
        ImageView image;
        ImageView iv_play;

        ViewHolder(View view) {
            re_layout = view.findViewById(R.id.re_layout);
            image = view.findViewById(R.id.image);
            iv_play = view.findViewById(R.id.iv_play);
        }
    }
}
