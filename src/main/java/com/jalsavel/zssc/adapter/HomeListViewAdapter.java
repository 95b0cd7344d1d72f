/*
 * Fills a list of home-page modules, where each row shows a title and six images taken from one
 * HomeGood. The first element of data is never shown: getCount reports one less than its size, and
 * getView and jump both read data.get(position + 1). getView reuses a row through the ViewHolder
 * kept in its tag, sizes the goods container from the screen width, loads six image sources with
 * Glide and attaches to each image a listener that calls jump with its slot index. jump picks the
 * screen to open from that slot's media_type and passes the slot's ad_link as an extra.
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
import com.jalsavel.zssc.model.base.HomeGood;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class HomeListViewAdapter extends android.widget.BaseAdapter {

    /**
     * Used to inflate rows, read display metrics, load images and start activities; for media_type
     * 5 it is also cast to MainActivity.
     */
    private Context context;
    /**
     * Shared by getView and jump, which both index it with position + 1.
     */
    private ArrayList<HomeGood> data;

    public HomeListViewAdapter(Context context, ArrayList<HomeGood> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The first element is excluded, so a list of 4 elements gives 3 rows, which show elements
        // 1 to 3.
        return data.size() - 1;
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
     * Assigned in the constructor from the same context.
     */
    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;//复用即可
        final ViewHolder holder;//定义ViewHolder类，方便组件的调用等
        if (view == null) {
            // The row is inflated without a parent, so the root view's layout attributes from the
            // XML are not turned into layout params here.
            view = inflater.inflate(R.layout.home_module, null);
            holder = new ViewHolder(view);
            view.setTag(holder);//保存布局，方便调用
        } else {
            // A reused row already carries the holder stored by setTag when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        /**
         * 获取屏幕的宽和高
         */
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;


        // The cast holds only while ll_good_container sits inside a LinearLayout in home_module.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.ll_good_container.getLayoutParams(); //取商品容器当前的布局参数
        // Height keeps a 351:257 ratio to the width less 25 px; for example, a 1080 px screen
        // gives (1080 - 25) * 257 / 351 = 271135 / 351 = 772 px after integer division.
        linearParams.height = (screenWidth - 25) * 257 / 351;// 按屏幕宽度等比例计算容器的高

        // Handing the params back through setLayoutParams is what makes the new height take effect
        // on layout.
        holder.ll_good_container.setLayoutParams(linearParams); //使设置好的布局参数应用到商品容器


        // The offset of one matches getCount(). Items 0 to 5 of getData() must exist and be Goods,
        // or the get below throws.
        holder.recommend.setText(data.get(position + 1).getTitle());
        // Each image slot i shows the ad_code of entry i of the element's data list; on a reused
        // row Glide loads the new source into the same view.
        Glide.with(context).load(data.get(position + 1).getData().get(0).getAd_code()).into(holder.image1);
        Glide.with(context).load(data.get(position + 1).getData().get(1).getAd_code()).into(holder.image2);
        Glide.with(context).load(data.get(position + 1).getData().get(2).getAd_code()).into(holder.image3);
        Glide.with(context).load(data.get(position + 1).getData().get(3).getAd_code()).into(holder.image4);
        Glide.with(context).load(data.get(position + 1).getData().get(4).getAd_code()).into(holder.image5);
        Glide.with(context).load(data.get(position + 1).getData().get(5).getAd_code()).into(holder.image6);


        // Listeners are set again on every getView call, so a reused row always jumps for the
        // position it now shows; slot indexes 0 to 5 match image1 to image6.
        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 0);

            }
        });
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 1);

            }
        });
        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 2);

            }
        });
        holder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 3);

            }
        });
        holder.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 4);

            }
        });
        holder.image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(position, 5);

            }
        });
        return view;
    }


    /**
     * Drops the click when CommonFunction.isFastClick() returns true; otherwise it opens a screen
     * chosen by the media_type of entry i of element position + 1. A media_type outside 1 to 5
     * starts nothing.
     */
    private void jump(final int position, int i) {
        //跳转页面
        if (CommonFunction.isFastClick()) {
            return;
        }
        // Type 1 opens the product details screen, with ad_link sent as goods_id.
        if (data.get(position + 1).getData().get(i).getMedia_type() == 1) {
            Intent intent = new Intent(context, ProductDetails2Activity.class);
            intent.putExtra("goods_id", data.get(position + 1).getData().get(i).getAd_link());
            context.startActivity(intent);
        } else if (data.get(position + 1).getData().get(i).getMedia_type() == 2) {
            Intent products = new Intent(context, ProductListActivity.class);
            products.putExtra("CategoryId", data.get(position + 1).getData().get(i).getAd_link());
            products.putExtra("media_type", 2);
            context.startActivity(products);
        } else if (data.get(position + 1).getData().get(i).getMedia_type() == 3) {
            Intent products = new Intent(context, ProductListActivity.class);
            products.putExtra("CategoryId", data.get(position + 1).getData().get(i).getAd_link());
            products.putExtra("media_type", 3);
            context.startActivity(products);
        } else if (data.get(position + 1).getData().get(i).getMedia_type() == 4) {
            Intent products = new Intent(context, ProductListActivity.class);
            products.putExtra("rule_id", data.get(position + 1).getData().get(i).getAd_link());
            products.putExtra("type", "4");
            products.putExtra("media_type", 4);
            context.startActivity(products);
        } else if (data.get(position + 1).getData().get(i).getMedia_type() == 5) {
            // ad_link must be integer text here, or parseInt throws NumberFormatException. A
            // negative value opens the zone, any other opens that seckill rule, and the context
            // must be a MainActivity for the cast.
            if (Integer.parseInt(data.get(position + 1).getData().get(i).getAd_link()) < 0) {
                SecondsKillZoneActivity.open((MainActivity) context);
            } else {
                KillActivity.open((MainActivity) context, data.get(position + 1).getData().get(i).getAd_link());
            }
        }
    }

    /**
     * Holds the row's views. The fields are filled by ButterKnife.bind through the matching
     * generated binding class, and the holder is stored in the row's tag.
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
            // Fills every @BindView field from the inflated row, so a missing id fails here when
            // the row is created.
            ButterKnife.bind(this, view);
        }
    }
}
