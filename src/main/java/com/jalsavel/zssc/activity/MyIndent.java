/*
 * Lists the logged-in user's own product evaluations. A guest, whose stored id is "-1", is sent to
 * login and the screen closes without loading. Otherwise the screen asks for the user's
 * evaluations once and refills the shared list. It then tells IndentAdapter to redraw and shows
 * the empty text when nothing came back or the request failed. Each row shows picture, name,
 * rating, text, time and, when present, a grid of attached images or video.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.IndentImageAdapter;
import com.jalsavel.zssc.model.base.IndentBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的评价 (查看评价): the user's evaluations from order/mYevaluate, each with its rating, text and
 * images or video (IndentImageAdapter). A guest is sent to the login screen.
 */
public class MyIndent extends BaseActivity {
    /**
     * Shared by the request callback and IndentAdapter; it is only changed on the main thread,
     * followed by notifyDataSetChanged.
     */
    private final List<IndentBean> list = new ArrayList<>();
    private ListView lvIndent;
    private TextView tvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, and the return stops the layout setup and the request for
        // a guest.
        if (AppController.getmUserId().equals("-1")) {
            LoginActivity.open(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_my_indent);
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的评价");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvIndent = findViewById(R.id.lv_indent);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无评价");
        // Hidden until a response arrives, so the empty text does not show while loading.
        tvEmpty.setVisibility(View.GONE);
        lvIndent.setAdapter(new IndentAdapter());
        getMyIndent();
    }

    private void getMyIndent() {
        addSubscription(ApiFactory.getXynSingleton().my_dent(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<IndentBean>>() {
                    @Override
                    public void onSuccess(List<IndentBean> data) {
                        super.onSuccess(data);
                        // Each response replaces the whole list. A null body is treated like an
                        // empty one, and so shows 暂无评价.
                        list.clear();
                        if (data != null) {
                            list.addAll(data);
                        }
                        ((BaseAdapter) lvIndent.getAdapter()).notifyDataSetChanged();
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // A failure shows the empty text but leaves any rows already in the list
                        // as they were.
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }));
    }

    class IndentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position serves as its id, since the beans give no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A reused row keeps its old content, so every child below is set again on each call.
            if (view == null) {
                view = LayoutInflater.from(MyIndent.this).inflate(R.layout.item_my_indent, parent, false);
            }
            IndentBean bean = list.get(position);
            Glide.with(MyIndent.this).load(bean.getProduct_pic()).into((ImageView) view.findViewById(R.id.iv_pic));
            ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getProduct_name());
            ((RatingBar) view.findViewById(R.id.rating_bar)).setRating(bean.getComment_rank());
            ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(CommonFunction.stampToDate(bean.getAdd_time() * 1000L + ""));
            GridView gridView = view.findViewById(R.id.gridView);
            // Only a null resource hides the grid; an empty list still shows an empty grid. The
            // visibility is set in both cases so a reused row does not keep the last row's images.
            if (bean.getResource() != null) {
                gridView.setVisibility(View.VISIBLE);
                // A fresh adapter is made for each bind, tied to this row's resource list.
                gridView.setAdapter(new IndentImageAdapter(MyIndent.this, bean.getResource()));
            } else {
                gridView.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
