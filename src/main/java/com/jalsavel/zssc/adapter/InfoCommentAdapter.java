/*
 * Shows up to four comments, each with the avatar, user name, text, sku, a star rating and a grid
 * of the comment's images. Rows are reused through the ViewHolder stored in the tag. Each getView
 * call fills the row from list.get(position) and gives the grid a new CommentImgAdapter built from
 * that comment's images.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.Comment;

import java.util.ArrayList;

/**
 * 描述: 评价 信息界面的Adapter
 */
public class InfoCommentAdapter extends android.widget.BaseAdapter {
    private ArrayList<Comment.Data> list;
    private Context context;

    public InfoCommentAdapter(Context context, ArrayList<Comment.Data> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is capped at four, so 7 comments give 4 rows and 2 comments give 2.
        return list.size() <= 4 ? list.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Assigned in the constructor and used to inflate comment_info_item rows.
     */
    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;//复用即可
        final ViewHolder holder;//定义ViewHolder类，方便组件的调用等
        if (view == null) {
            view = inflater.inflate(R.layout.comment_info_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);//保存布局，方便调用
        } else {//这就是缓存的意义
            holder = (ViewHolder) view.getTag();
        }

        String head_img = list.get(position).getHead_img();
        // A null or empty head_img shows the default picture, so a reused row never keeps the
        // previous comment's avatar.
        if (TextUtils.isEmpty(head_img)) {
            holder.iv_pic.setImageResource(R.mipmap.ic_default_pic);
        } else {
            Glide.with(context).load(head_img)
                    .into(holder.iv_pic);
        }
        holder.tv_name.setText(list.get(position).getUser_name());

        holder.title.setText(list.get(position).getContent());

        holder.Attributes.setText(list.get(position).getSku());

        float comment_rank = list.get(position).getComment_rank();

        // comment_rank is passed to the RatingBar as a float, so fractional ranks are kept.
        holder.rating_bar.setRating(comment_rank);

        ArrayList<Comment.Data.Img> imgs = new ArrayList<>();
        imgs = list.get(position).getImg();
        // A fresh grid adapter is set on every bind so that a reused row shows the current
        // comment's images and not those of the comment it showed before.
        holder.gridView.setAdapter(new CommentImgAdapter(context, imgs));


        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_pic)
        RoundedImageView iv_pic;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.gridView)
        GridView gridView;
        @BindView(R.id.Attributes)
        TextView Attributes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
