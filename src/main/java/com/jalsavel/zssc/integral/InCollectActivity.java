/*
 * Shows the user's collected goods as a paged list, lets the user pin, remove or batch-delete
 * entries, and hosts a recommendation grid. onResume and pull-to-refresh call reloadFromFirstPage,
 * which sets refreshFlag and page before getCollectList. The response reaches initCollect, which
 * appends rows to the shared list and rebuilds CollectAdapter in the current edit mode; load-more
 * raises page and follows the same path. In edit mode, checked goods ids gather in goodsIds. The
 * delete dialog and the long-press menu turn ids into JSON for DelCollects, and both DelCollects
 * and UpdateCollect reload from page 1 on success.
 */
package com.jalsavel.zssc.integral;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.base.CollectList;
import com.jalsavel.zssc.model.base.DelCollects;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.model.base.UpdateCollect;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InCollectActivity extends BaseActivity {

    /**
     * Screen size in pixels, read once in onCreate; height is the scroll offset that decides
     * whether fab shows.
     */
    int width, height;
    /**
     * Rows loaded so far across all pages. Every CollectAdapter built here holds this same list,
     * so clearing or appending it changes what the adapter shows after a notify.
     */
    ArrayList<CollectList> list = new ArrayList<>();
    CollectAdapter collectAdapter;
    /**
     * When true, rows show checkboxes (adapter mode 1) and tv_cancel is visible; initCollect reads
     * it so a reload keeps the current mode.
     */
    boolean index_edit = false;
    /**
     * Set just before a first-page request. initCollect clears list on the next response and
     * resets the flag, so a refresh replaces rows instead of appending them.
     */
    boolean refreshFlag = false;
    /**
     * Goods ids the user has checked. The activity owns this list, so selections survive adapter
     * rebuilds, and getView rechecks rows from it.
     */
    ArrayList<String> goodsIds = new ArrayList<>();
    /**
     * 1-based page of the collection list sent with each request; load-more raises it, and
     * initCollect steps it back when that page comes back empty.
     */
    int page = 1;
    /**
     * Page and page size sent with the recommendation request; neither changes in this class.
     */
    int pageNum = 1;
    int pageSize = 10;
    RecommendAdapter recommendAdapter;
    ArrayList<RecommendGoodsBean> recommend;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.scrollView)
    XScrollView scrollView;
    @BindView(R.id.fab)
    ImageView fab;

    /**
     * Binds views, reads the screen size for the fab threshold, and wires the refresh, load-more
     * and scroll listeners; the first load happens in onResume, not here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_collect);
        ButterKnife.bind(this);
        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onRefresh() {
                reloadFromFirstPage();
                // The header is stopped after a fixed 2 s, whether or not the request has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Asks for the next page. If it comes back empty, initCollect lowers page again:
                // page 3 empty resets it to 2, so the next pull asks for page 3 again.
                page = page + 1;
                getCollectList();
                // The footer is likewise stopped after a fixed 1 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }
        });
        scrollView.setOnScrollListener(new XScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Compares the vertical offset with the screen height. With height 1920, t=1919
                // hides fab and t=1921 shows it, while exactly 1920 leaves it as it was.
                if (t < height) {
                    fab.setVisibility(View.GONE);
                } else if (t > height) {
                    fab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(ScrollView view, int scrollState, boolean isShow) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored id of "-1" leads only to a toast, and nothing is loaded. Any other id refetches
        // page 1 on every resume.
        if (!AppController.getmUserId().equals("-1")) {
            reloadFromFirstPage();
        } else {
            MyToast.showMsg(this, "请先登录");
        }
    }

    /**
     * Sets the flag and page before the request, so initCollect drops the old rows and the list
     * starts again from page 1.
     */
    private void reloadFromFirstPage() {
        refreshFlag = true;
        page = 1;
        getCollectList();
    }

    private void getCollectList() {
        // The request runs on an IO thread and its result is handled on the main thread, where
        // views may be touched; a failure only shows the returned message.
        addSubscription(ApiFactory.getXynSingleton().CollectList(AppController.getmUserId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<CollectList>>() {
                    @Override
                    public void onSuccess(ArrayList<CollectList> collectList) {
                        super.onSuccess(collectList);
                        initCollect(collectList);
                    }

                    @Override
                    public void onFail(String error, String message) {
                        super.onFail(error, message);
                        MyToast.showMsg(InCollectActivity.this, message);
                    }

                }));
    }

    /**
     * Receives each page response on the main thread; an empty response is treated as no further
     * data.
     */
    private void initCollect(ArrayList<CollectList> collectList) {
        // The flag stays set until some response arrives here. The first successful response after
        // a reload, whichever page it holds, therefore clears the old rows.
        if (refreshFlag) {
            list.clear();
            refreshFlag = false;
        }
        // Rows are appended in response order after any rows already loaded.
        for (CollectList item : collectList) {
            list.add(item);
        }
        // A non-empty page rebuilds the adapter over the whole list in the current edit mode, so
        // checkboxes stay shown across reloads while editing.
        if (collectList.size() > 0) {

            collectAdapter = new CollectAdapter(this, list, index_edit ? 1 : 0);
            listView.setAdapter(collectAdapter);
            collectAdapter.notifyDataSetInvalidated();
            ll_empty.setVisibility(View.GONE);
        } else {
            // On an empty page, this undoes the load-more increment so page points at the last
            // page that had rows; page 1 is never lowered.
            if (page > 1) {
                page = page - 1;
            }
            // The adapter is still notified because a refresh may have just cleared list. It is
            // null until a page with rows arrives or edit mode is toggled.
            if (collectAdapter != null) {
                collectAdapter.notifyDataSetChanged();
            }

            // The empty view depends on all loaded rows, not on this page. A refresh returning
            // nothing shows it, while an empty load-more after earlier rows keeps it hidden.
            ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row adapter over the activity's list. It reads goodsIds and calls the activity's request
     * methods, so it depends on being an inner class of this screen.
     */
    class CollectAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private ArrayList<CollectList> data;
        /**
         * 0 hides row checkboxes and 1 shows them; only these two values are passed in this class.
         */
        private int mode;

        /**
         * The two-argument form is normal mode, the same as passing mode 0.
         */
        public CollectAdapter(Context c, ArrayList<CollectList> list) {
            mode = 0;
            context = c;
            data = list;
            inflater = LayoutInflater.from(c);
        }

        public CollectAdapter(Context c, ArrayList<CollectList> list, int mode) {
            context = c;
            data = list;
            inflater = LayoutInflater.from(c);
            this.mode = mode;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public View getView(final int position, View convertView, ViewGroup arg2) {
            final ViewHolder holder;
            // A row is inflated and its holder stored as the tag only when no view is recycled;
            // otherwise the earlier holder is reused. Every field set below must therefore be
            // reset for each position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collect_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (mode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else if (mode == 0) {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The checked state is rebuilt from goodsIds because recycled rows carry the previous
            // position's state. This setChecked leaves goodsIds untouched, since only the click
            // listener below updates it.
            holder.checkBox.setChecked(goodsIds.contains(data.get(position).getGoods_id()));
            //依次判断：商品失效、已下架、已抢光
            if (data.get(position).getIs_delete() == 0) {
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.invalid);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            } else if (data.get(position).getIs_on_sale() == 0) {
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.obtained);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            } else if (data.get(position).getStock() == 0) {
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.sold_out);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            } else {
                holder.iv_status.setVisibility(View.GONE);
                holder.title.setTextColor(getResources().getColor(R.color.textcolor));
                holder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            Glide.with(context).load(data.get(position).getGoods_img()).into(holder.image);
            holder.title.setText(data.get(position).getGoods_name());
            // is_delete 0 hides the price and puts a notice in money. The other branch clears
            // money, which a recycled row may still hold.
            if (data.get(position).getIs_delete()==0){
                holder.price.setVisibility(View.GONE);
                holder.money.setText("商品已经失效，不能购买了");
            }else {
                holder.money.setText("");
                holder.price.setVisibility(View.VISIBLE);
                // shop_price is parsed as a double, so null throws NullPointerException and
                // non-numeric text throws NumberFormatException. The value is rounded at scale 0
                // and shown with a suffix through fontSize.
                double v = Double.parseDouble(data.get(position).getShop_price());
                String price = CommonFunction.roundByScale(v, 0);
                SpannableString span = CommonFunction.fontSize(price + "元", 16, 16, 16);
                holder.price.setText(span);
            }
            // A click listener is used rather than a checked-change one, so the programmatic
            // setChecked above never adds or removes ids. Each getView replaces the listener, so
            // it refers to this row's current position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CompoundButton) v).isChecked()) {
                        goodsIds.add(data.get(position).getGoods_id());
                    } else {
                        goodsIds.remove(data.get(position).getGoods_id());
                    }
                }
            });
            holder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows with is_delete exactly 1 open the detail screen; any other value
                    // ignores the tap. Off-sale or sold-out items still open.
                    if (data.get(position).getIs_delete() == 1) {
                        Intent intent = new Intent(InCollectActivity.this, InProductDetails2Activity.class);
                        intent.putExtra("goods_id", data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });

            holder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no click fires after the menu
                    // opens.
                    AlertDialog dialog = new AlertDialog.Builder(InCollectActivity.this).create();
                    View dialogWindow = getLayoutInflater().inflate(R.layout.collect_pop, null);
                    dialog.setView(dialogWindow);
                    TextView button = dialogWindow.findViewById(R.id.topping);
                    TextView cancelCollection = dialogWindow.findViewById(R.id.cancel_collection);
                    dialog.show();
                    // The top row gets a different label on the first button, but its click sends
                    // the same UpdateCollect request for every row.
                    if (position==0){
                        button.setText("取消置顶");
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String goods_id = data.get(position).getGoods_id();
                            UpdateCollect(goods_id);
                            dialog.dismiss();
                        }
                    });
                    cancelCollection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends a one-element JSON array in the same shape as the batch
                            // delete, e.g. id "42" becomes [{"goods_id":"42"}].
                            Gson gson = new Gson();
                            Map<String, String> map = new HashMap<>();
                            map.put("goods_id", data.get(position).getGoods_id());
                            List<Map<String, String>> list = new ArrayList<>();
                            list.add(map);
                            String s = gson.toJson(list);
                            DelCollects(s);
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });

            return convertView;
        }

        /**
         * Holds one row's views. The constructor binds them through the generated binding class,
         * so field names and ids must match it.
         */
        class ViewHolder {
            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.checkbox)
            CheckBox checkBox;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.iv_status)
            ImageView iv_status; //失效、已下架、已抢光的标记
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.money)
            TextView money;
            @BindView(R.id.price)
            TextView price;

            ViewHolder(View p) {
                ButterKnife.bind(this, p);
            }
        }
    }

    /**
     * Requests one page of recommendations with pageNum and pageSize and hands the result to
     * initRecommend on the main thread; a failure only shows a toast.
     */
    private void getRecommendGoodList() {
        addSubscription(ApiFactory.getXynSingleton().in_RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        initRecommend(homeRecommend);
                    }

                    @Override
                    public void onFail(String error, String message) {
                        super.onFail(error, message);
                        MyToast.showMsg(InCollectActivity.this, message);
                    }

                }));
    }

    /**
     * Both single and batch removal end here. On success the list is requested again from the
     * first page.
     */
    private void DelCollects(Object json) {
        // json is passed to the request as given; both callers build it with Gson as an array of
        // goods_id objects.
        addSubscription(ApiFactory.getXynSingleton().DelCollects(AppController.getmUserId(), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<DelCollects>() {
                    @Override
                    public void onSuccess(DelCollects delCollects) {
                        super.onSuccess(delCollects);
                        reloadFromFirstPage();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(InCollectActivity.this, message);
                    }
                }));
    }

    /**
     * Sends one goods id for the user; on success the list reloads from page 1 so it reflects the
     * change.
     */
    private void UpdateCollect(String goods_id) {
        addSubscription(ApiFactory.getXynSingleton().UpdateCollect(AppController.getmUserId(), goods_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<UpdateCollect>() {
                    @Override
                    public void onSuccess(UpdateCollect updateCollect) {
                        super.onSuccess(updateCollect);
                        reloadFromFirstPage();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(InCollectActivity.this, message);
                    }

                }));
    }

    private void initRecommend(HomeRecommend homeRecommend) {
        // Each call replaces recommend and the grid adapter. The click listener reads recommend by
        // position at click time, so it follows the latest data.
        recommend = homeRecommend.getData();
        recommendAdapter = new RecommendAdapter(this, recommend);
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early whenever isFastClick reports true, before any detail screen is
                // started.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(InCollectActivity.this, InProductDetails2Activity.class);
                intent.putExtra("goods_id", recommend.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_edit, R.id.iv_top_back, R.id.tv_cancel, R.id.fab})
    public void OnClick(View view) {
        // The same isFastClick guard covers every button handled here.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_edit:
                // Toggling rebuilds the adapter in the new mode instead of changing the old one.
                // goodsIds is not cleared, so re-entering edit mode shows the same rows checked.
                if (index_edit) {
                    tv_edit.setText("编辑");
                    tv_cancel.setVisibility(View.GONE);
                    index_edit = false;
                    collectAdapter = new CollectAdapter(this, list);
                    listView.setAdapter(collectAdapter);
                    collectAdapter.notifyDataSetChanged();
                } else {
                    tv_edit.setText("完成");
                    tv_cancel.setVisibility(View.VISIBLE);
                    index_edit = true;
                    collectAdapter = new CollectAdapter(this, list, 1);
                    listView.setAdapter(collectAdapter);
                    collectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.fab:
                // Once the offset falls back under height during this scroll, the scroll listener
                // hides fab.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tv_cancel:
                // tv_cancel deletes the checked rows; with nothing checked, only a toast is shown.
                if (goodsIds.size() == 0) {
                    MyToast.showMsg(this, "您还没有选择收藏记录哦!");
                } else {
                    final AlertDialog dia = new AlertDialog.Builder(this).create();
                    View dialogView = getLayoutInflater().inflate(R.layout.foot_print_dialog, null);
                    dia.setView(dialogView);
                    TextView title = dialogView.findViewById(R.id.title);
                    TextView cancel = dialogView.findViewById(R.id.cancel);
                    TextView determine = dialogView.findViewById(R.id.determine);
                    // The title includes how many ids are selected, e.g. 3 checked rows put 3 into
                    // the text.
                    title.setText("确定要删除此" + goodsIds.size() + "条收藏记录吗？");
                    dia.show();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                        }
                    });
                    determine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            List<Map<String, String>> list = new ArrayList<>();
                            // Builds one object per selected id, e.g. ids "7" and "9" give
                            // [{"goods_id":"7"},{"goods_id":"9"}].
                            for (int i = 0; i < goodsIds.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("goods_id", goodsIds.get(i));
                                list.add(map);
                            }
                            String json = gson.toJson(list);
                            DelCollects(json);
                            // The selection is cleared as soon as the request is sent, whether or
                            // not it succeeds. The list itself reloads only when DelCollects
                            // succeeds.
                            goodsIds.clear();
                            dia.dismiss();
                        }
                    });
                }
                break;
        }
    }

}
