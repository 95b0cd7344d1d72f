/*
 * Shows one home-page block of six ad images from a list of Ad6Bean and routes taps on them to
 * other screens. The adapter exposes at most one row. getView inflates or reuses the home_module
 * layout through ViewHolder, sizes the image container from the screen width, loads entries 0 to 5
 * with Glide and attaches a click listener to each image. Each listener calls jump with its
 * image's index, and jump reads that entry's media type and ad link to pick and start an activity.
 * The context given to the constructor serves for inflation, resources, image loading and starting
 * activities, and media type 5 also casts it to MainActivity.
 */
package com.jalsavel.zssc.integral.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.KillActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ProductListActivity;
import com.jalsavel.zssc.activity.SecondsKillZoneActivity;
import com.jalsavel.zssc.integral.bean.Ad6Bean;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class InHomeListViewAdapter extends BaseAdapter {
    /**
     * The caller's list is stored as given. Only indices 0 to 5 are ever read, so entries after
     * the sixth are ignored.
     */
    private ArrayList<Ad6Bean> data;
    private LayoutInflater inflater;
    private Context context;

    public InHomeListViewAdapter(Context context, ArrayList<Ad6Bean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reports a single row when data holds at least six entries, else none. data must not be null.
        return data.size() < 6 ? 0 : 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A reused view carries its holder in the tag, so ButterKnife binding runs only once per
        // inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_module, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置图片大小
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;//屏幕像素-宽度
        int height = dm.heightPixels;//屏幕像素-高度
        // This cast needs ll_good_container's parent in home_module to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.ll_good_container.getLayoutParams(); //取控件ll_good_container当前的布局参数
        // With a 1080-pixel-wide screen: (1080 - 25) * 257 / 351 = 271135 / 351, which integer
        // division truncates to 772 pixels.
        linearParams.height = (width - 25) * 257 / 351;// 控件的高强制设成-----(屏幕宽度减去两边的间距)*图片比例
        viewHolder.ll_good_container.setLayoutParams(linearParams); //使设置好的布局参数应用到控件ll_good_container

        // Hidden on every bind, reused views included.
        viewHolder.recommend.setVisibility(View.GONE);

        // The indices are fixed and do not depend on position. This runs only when getCount
        // reports a row, which guarantees at least six entries.
        Glide.with(context).load(data.get(0).getAd_code()).into(viewHolder.image1);
        Glide.with(context).load(data.get(1).getAd_code()).into(viewHolder.image2);
        Glide.with(context).load(data.get(2).getAd_code()).into(viewHolder.image3);
        Glide.with(context).load(data.get(3).getAd_code()).into(viewHolder.image4);
        Glide.with(context).load(data.get(4).getAd_code()).into(viewHolder.image5);
        Glide.with(context).load(data.get(5).getAd_code()).into(viewHolder.image6);

        // Listeners are replaced on every bind, so a reused view never keeps old ones. Each
        // listener passes its image's own index to jump.
        viewHolder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 0);
            }
        });
        viewHolder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 1);
            }
        });
        viewHolder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 2);
            }
        });
        viewHolder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 3);
            }
        });
        viewHolder.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 4);
            }
        });
        viewHolder.image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 5);
            }
        });
        return convertView;
    }

    /**
     * Holds the views of one home_module inflation. ButterKnife.bind in the constructor fills the
     * fields through the matching generated binding class.
     */
    class ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.re_layout)
        RelativeLayout re_layout;
        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.recommend)
        TextView recommend;
        @BindView(R.id.image1)
        GifImageView image1;
        @BindView(R.id.image2)
        GifImageView image2;
        @BindView(R.id.image3)
        GifImageView image3;
        @BindView(R.id.image4)
        GifImageView image4;
        @BindView(R.id.image5)
        GifImageView image5;
        @BindView(R.id.image6)
        GifImageView image6;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.line2)
        LinearLayout line2;
        @BindView(R.id.ll_good_container)
        LinearLayout ll_good_container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * index is the position in data of the tapped image. Media types other than 1 to 5 do nothing.
     */
    private void jump(int position, int index) {
        // A tap that CommonFunction.isFastClick rejects ends here, before any entry of data is
        // read.
        if (CommonFunction.isFastClick()) {
            return;
        }
        // The media type is compared against each value in turn, and ad_link travels under a
        // different extra per branch: goods_id for 1, CategoryId for 2 and 3, rule_id for 4.
        if (data.get(index).getMedia_type() == 1) {
            //商品 ad_link 为商品ID
            Intent intent = new Intent(context, ProductDetails2Activity.class);
            intent.putExtra("goods_id", data.get(index).getAd_link());
            context.startActivity(intent);
        } else if (data.get(index).getMedia_type() == 2) {
            //一级分类 ad_link为分类id
            Intent intent1 = new Intent(context, ProductListActivity.class);
            intent1.putExtra("CategoryId", data.get(index).getAd_link());
            // Types 2 and 3 open the same activity and differ only in this media_type extra.
            intent1.putExtra("media_type", 2);
            context.startActivity(intent1);
        } else if (data.get(index).getMedia_type() == 3) {
            //二级分类
            Intent intent2 = new Intent(context, ProductListActivity.class);
            intent2.putExtra("CategoryId", data.get(index).getAd_link());
            intent2.putExtra("media_type", 3);
            context.startActivity(intent2);

        } else if (data.get(index).getMedia_type() == 4) {
            //大促
            Intent intent = new Intent(context, ProductListActivity.class);
            intent.putExtra("rule_id", data.get(index).getAd_link());
            // Type 4 sends type as the string "4" while media_type is the int 4.
            intent.putExtra("type", "4");
            intent.putExtra("media_type", 4);
            context.startActivity(intent);

        } else if (data.get(index).getMedia_type() == 5) {
            //秒杀
            if (Integer.parseInt(data.get(index).getAd_link()) < 0) {
                //跳转至秒杀专区
                SecondsKillZoneActivity.open((MainActivity) context);
            } else {
                // Reached when ad_link parses to zero or more; for example "12" opens KillActivity
                // with "12", while "-1" opens the seckill zone instead. Text that is not an int
                // makes parseInt throw NumberFormatException, and both calls need context to be a
                // MainActivity.
                KillActivity.open((MainActivity) context, data.get(index).getAd_link());
            }
        }

    }
}
