/*
 * Lists the current user's reduced-price goods from the CutPriceList endpoint. onCreate binds the
 * views and sets the title, then requests page 1 only when a user id other than "-1" is present,
 * and otherwise shows a login toast. A successful response replaces the list and installs a new
 * DeclineAdapter, or shows the empty view when no rows came back. Each row shows the goods image,
 * name, formatted price and the reduction amount. Tapping a row opens ProductDetails2Activity for
 * that goods id.
 */
package com.jalsavel.zssc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.CutPriceList;
import com.jalsavel.zssc.model.base.CutPriceListData;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceReductionActivity extends BaseActivity
{

    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView  tv_top_title;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.listView)
    ListView     listView;
    /**
     * Replaced by each successful response rather than appended to. It is null until the first
     * success.
     */
    ArrayList<CutPriceListData> list;
    DeclineAdapter              declineAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_reduction);
        ButterKnife.bind(this);
        iv_top_back.setVisibility(View.VISIBLE);
        tv_top_title.setText("降价商品");
        // A user id of "-1" is treated as not logged in. No request is sent, so the list and the
        // empty view are left unchanged.
        if (!AppController.getmUserId().equals("-1")) {
            getCutPriceList();
        } else {
            MyToast.showMsg(this, "请先登录");
        }

    }
    /**
     * Always asks for page 1, so only the first page is ever shown.
     */
    private void getCutPriceList() {
        addSubscription(ApiFactory.getXynSingleton()
                                  .CutPriceList(AppController.getmUserId(), 1)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribeOn(Schedulers.io())
                                  .subscribe(new MyObserver<CutPriceList>() {
                                      @Override
                                      public void onSuccess(CutPriceList cutPriceList) {
                                          super.onSuccess(cutPriceList);
                                          initCutPriceList(cutPriceList.getData());
                                      }

                                      @Override
                                      public void onFail(String code, String msg) {
                                          super.onFail(code, msg);
                                          // Any failure code shows the empty view. The list is
                                          // left as it was.
                                          ll_empty.setVisibility(View.VISIBLE);
                                      }
                                  }));
    }

    /**
     * A new adapter is created and set only when there are rows. For an empty result, listView
     * keeps whatever adapter it already had.
     */
    private void initCutPriceList(ArrayList<CutPriceListData> data) {
        list = data;
        if (list.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            declineAdapter = new DeclineAdapter(this, list);
            listView.setAdapter(declineAdapter);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Closes the screen. PriceReductionActivity_ViewBinding connects this method to the back
     * arrow.
     */
    @OnClick(R.id.iv_top_back)
    public void OnClick(View v){
        finish();
    }
    class DeclineAdapter extends BaseAdapter {

        private LayoutInflater         inflater;
        private Context                context;
        private ArrayList<CutPriceListData> data;

        public DeclineAdapter(Context context, ArrayList<CutPriceListData> data) {
            this.data = data;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The row is inflated only when there is no view to reuse, and its holder is kept in
            // the view's tag. Because reused views keep the previous row's contents, every field
            // below is set on every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.price_reduction_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(context).load(data.get(position).getGoods_img()).into(viewHolder.image);
            viewHolder.title.setText(data.get(position).getGoods_name());
            // getShop_price must be a numeric string, because Double.parseDouble throws otherwise.
            // The parsed value goes to roundByScale with scale 2, gets a "¥" prefix, and is sized
            // by CommonFunction.fontSize with 12, 16 and 12.
            SpannableString ss = CommonFunction.fontSize("¥"+CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()), 2), 12, 16, 12);
            viewHolder.price.setText(ss);
            viewHolder.tv_decline.setText("比收藏时降价"+data.get(position).getCut_price()+"元");
            // The listener is replaced on every call so a reused row opens the goods id of its
            // current position.
            viewHolder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PriceReductionActivity.this,ProductDetails2Activity.class);
                    intent.putExtra("goods_id",data.get(position).getGoods_id());
                    startActivity(intent);
                }
            });
            return convertView;

        }

        /**
         * ButterKnife.bind fills these fields through
         * PriceReductionActivity$DeclineAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.iv_status)
            ImageView iv_status;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            TextView  title;
            @BindView(R.id.money)
            TextView  money;
            @BindView(R.id.price)
            TextView  price;
            @BindView(R.id.tv_decline)
            TextView  tv_decline;
            @BindView(R.id.ll_reduce)
            LinearLayout ll_reduce;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
