/*
 * Shows the signed-in user's saved goods in a paged list with pull-to-refresh and load-more, lets
 * the user pin one row or delete one or many saved goods, and can fill a recommendation grid. Each
 * network call goes through ApiFactory on an io thread and answers on the main thread. Successful
 * pins and deletes call reloadFromFirstPage, so initCollect replaces the rows instead of appending
 * them. The activity and its inner CollectAdapter share goodsIds, which holds the ids ticked in
 * edit mode, and index_edit decides whether a rebuilt adapter shows checkboxes.
 */
package com.jalsavel.zssc.activity;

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
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.MyResult;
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

public class CollectActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    CollectAdapter collectAdapter;
    /**
     * Holds every row loaded so far across pages. Each CollectAdapter wraps this same list
     * instance, so rows appended here appear after the adapter is notified.
     */
    ArrayList<CollectList> list = new ArrayList<>();
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * True while in edit mode. initCollect reads it to choose adapter mode 1 or 0 whenever it
     * rebuilds the adapter after a response.
     */
    boolean index_edit = false;
    /**
     * Set before a reload from page 1 so initCollect drops the old rows once before adding the new
     * response.
     */
    boolean refreshFlag = false;
    /**
     * Goods ids ticked in edit mode. Checkbox taps in CollectAdapter add and remove them, the
     * tv_cancel branch reads them, and they are cleared once a bulk delete is sent.
     */
    ArrayList<String> goodsIds = new ArrayList<>();

    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;

    RecommendAdapter recommendAdapter;
    ArrayList<RecommendGoodsBean> recommend;

    /**
     * page is the collect page to request. Load-more raises it and reloadFromFirstPage resets it
     * to 1. pageNum and pageSize feed only the recommendation request.
     */
    int page = 1, pageNum = 1, pageSize = 10;
    @BindView(R.id.scrollView)
    XScrollView scrollView;
    @BindView(R.id.fab)
    ImageView fab;
    /**
     * Screen size in pixels. height is the scroll offset past which the back-to-top button is
     * shown.
     */
    int width, height;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Pull-down is mapped to a full reload from page 1, and pull-up fetches the next page,
        // which is appended.
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                reloadFromFirstPage();
                // The header closes on a fixed 2-second timer, not when the response arrives, so
                // the spinner ends whether or not the request has finished.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is raised before the request. The response is appended to the
                // current rows because refreshFlag stays false on this path.
                page++;
                getCollectList();
                new Handler().postDelayed(new Runnable() {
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
            public void onScrollStateChanged(ScrollView view, int scrollState, boolean canLoad) {

            }

            @Override
            public void onScroll(int dx, int dy, int oldx, int oldy) {
                // 滑动超过一屏时显示回到顶部按钮
                if (dy < height) {
                    fab.setVisibility(View.GONE);
                } else if (dy > height) {
                    fab.setVisibility(View.VISIBLE);
                }
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A user id of "-1" leads to a login toast and no request. Because this runs on every
        // resume, returning from a detail screen reloads the list from page 1.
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

    /**
     * 我的收藏接口
     */
    private void getCollectList() {
        // Requests the current page for the user and passes the rows to initCollect on the main
        // thread. On failure only the server message is toasted and the held rows stay as they
        // were.
        addSubscription(ApiFactory.getXynSingleton()
                .CollectList(AppController.getmUserId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<CollectList>>() {
                    @Override
                    public void onSuccess(ArrayList<CollectList> list) {
                        super.onSuccess(list);
                        initCollect(list);
                    }

                    @Override
                    public void onFail(String retCode, String message) {
                        super.onFail(retCode, message);
                        MyToast.showMsg(CollectActivity.this, message);
                    }
                })
        );
    }


    private void initCollect(ArrayList<CollectList> collect) {
        if (refreshFlag) {
            list.clear();
            refreshFlag = false;
        }
        // Rows are appended in response order after the optional clear. For example, with
        // refreshFlag set and 10 rows held, a page-1 answer of 4 rows leaves 4, and a later page-2
        // answer of 3 rows leaves 7.
        for (CollectList c : collect) {
            list.add(c);
        }
        // A non-empty answer always rebuilds the adapter over the whole list, in mode 1 while
        // editing so the checkboxes stay visible. An empty answer while rows are still held, such
        // as a page past the last one, changes nothing on screen.
        if (collect.size() > 0) {
            collectAdapter = new CollectAdapter(this, list, index_edit ? 1 : 0);
            listView.setAdapter(collectAdapter);
            collectAdapter.notifyDataSetInvalidated();
            ll_empty.setVisibility(View.GONE);
        } else if (list.isEmpty()) {
            // With an empty response and no rows held, the list and the empty view agree.
            if (list != null) list.clear();
            if (collectAdapter != null) {
                collectAdapter.notifyDataSetChanged();
            }
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 猜你喜欢接口
     */
    private void getRecommendGoodList() {
        // Asks for page pageNum of pageSize recommended goods for the user. On success the result
        // goes to initRecommend, and on failure only a toast is shown.
        addSubscription(ApiFactory.getXynSingleton()
                .RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend t) {
                        super.onSuccess(t);
                        initRecommend(t);

                    }

                    @Override
                    public void onFail(String retCode, String message) {
                        super.onFail(retCode, message);
                        MyToast.showMsg(CollectActivity.this, message);
                    }
                })
        );
    }

    /**
     * 删除收藏
     */
    private void DelCollects(Object goodid) {
        // goodid is the JSON array text built by the callers, one object with a goods_id key per
        // item. Success reloads from page 1 so the deleted rows drop out, and the onNext override
        // only forwards to MyObserver.
        addSubscription(ApiFactory.getXynSingleton()
                .DelCollects(AppController.getmUserId(), goodid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<DelCollects>() {
                    @Override
                    public void onSuccess(DelCollects t) {
                        super.onSuccess(t);
                        reloadFromFirstPage();
                    }

                    @Override
                    public void onFail(String retCode, String message) {
                        super.onFail(retCode, message);
                        MyToast.showMsg(CollectActivity.this, message);
                    }

                    @Override
                    public void onNext(MyResult<DelCollects> delCollectsMyResult) {
                        super.onNext(delCollectsMyResult);
                    }
                })
        );
    }

    /**
     * 置顶收藏
     */
    private void UpdateCollect(String goodid) {
        // Sends a single goods id to the pin endpoint. Success reloads from page 1 so the list
        // shows the order the server now returns.
        addSubscription(ApiFactory.getXynSingleton()
                .UpdateCollect(AppController.getmUserId(), goodid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<UpdateCollect>() {
                    @Override
                    public void onSuccess(UpdateCollect t) {
                        super.onSuccess(t);
                        reloadFromFirstPage();
                    }

                    @Override
                    public void onFail(String retCode, String message) {
                        super.onFail(retCode, message);
                        MyToast.showMsg(CollectActivity.this, message);
                    }

                    @Override
                    public void onNext(MyResult<UpdateCollect> updateCollectMyResult) {
                        super.onNext(updateCollectMyResult);
                    }
                })
        );
    }

    private void initRecommend(HomeRecommend recommends) {
        // The grid adapter and the click listener both read the recommend field, so a tapped
        // position maps to the item at that index in the latest response.
        recommend = recommends.getData();
        recommendAdapter = new RecommendAdapter(this, recommend);
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is ignored when CommonFunction.isFastClick reports it as too close to a
                // previous one.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(CollectActivity.this, ProductDetails2Activity.class);
                intent.putExtra("goods_id", recommend.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_top_back, R.id.tv_edit, R.id.tv_cancel, R.id.fab})
    public void OnClick(View view) {
        // The same quick-repeat check covers all four header and floating buttons before the
        // switch below runs.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fab:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_cancel:
                // This button deletes the ticked rows. With nothing ticked, it only shows a toast
                // and no dialog opens.
                if (goodsIds.size() == 0) {
                    MyToast.showMsg(this, "您还没有选择收藏记录哦!");
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dia = builder.create();
                LayoutInflater inflater = getLayoutInflater();
                View dialogview = inflater.inflate(R.layout.foot_print_dialog, null);
                dia.setView(dialogview);
                TextView title = (TextView) dialogview.findViewById(R.id.title);
                TextView cancel = (TextView) dialogview.findViewById(R.id.cancel);
                TextView determine = (TextView) dialogview.findViewById(R.id.determine);
                // The confirm text includes the number of ticked rows, so three ticked rows put 3
                // into the question.
                title.setText("确定要删除此" + goodsIds.size() + "条收藏记录吗？");
                dia.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                    }
                });
                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All ticked ids go into one JSON array. For example, ticked ids "5" and
                        // "9" give [{"goods_id":"5"},{"goods_id":"9"}]. goodsIds is cleared as
                        // soon as the request is queued, before any answer arrives.
                        Gson gson = new Gson();
                        List<Object> idsList = new ArrayList<>();
                        for (int i = 0; i < goodsIds.size(); i++) {
                            Map<String, Object> obj = new HashMap<>();
                            obj.put("goods_id", goodsIds.get(i));
                            idsList.add(obj);
                        }
                        String idList = gson.toJson(idsList);
                        DelCollects(idList);
                        goodsIds.clear();
                        dia.dismiss();
                    }
                });
                break;

            case R.id.tv_edit:
                // Toggles edit mode. Each branch builds a fresh adapter so getView reads the new
                // mode. goodsIds is not cleared here, so ticks made earlier show again on
                // re-entering edit mode.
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
        }
    }


    /**
     * Renders the collection rows from the shared list. Mode 1 shows checkboxes and mode 0 hides
     * them. Ticks go into the activity's goodsIds, and the long-press menu calls the activity's
     * UpdateCollect and DelCollects.
     */
    class CollectAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private ArrayList<CollectList> data;
        /**
         * Stays 0 when the two-argument constructor is used, so those adapters hide the
         * checkboxes.
         */
        private int mode = 0;

        public CollectAdapter(Context context, ArrayList<CollectList> data) {
            this.context = context;
            this.data = data;
            inflater = LayoutInflater.from(context);
        }

        public CollectAdapter(Context context, ArrayList<CollectList> data, int mode) {
            this.context = context;
            this.data = data;
            inflater = LayoutInflater.from(context);
            this.mode = mode;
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

        @Override
        @SuppressLint("ResourceAsColor")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A holder is created once per inflated view and kept in its tag,
            // so later calls reuse the same bound views.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collect_item, null);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            final ViewHolder holder = (ViewHolder) convertView.getTag();

            // A mode other than 0 or 1 would leave the checkbox visibility as the recycled view
            // last had it.
            if (mode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else if (mode == 0) {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The tick state is set from goodsIds rather than taken from the recycled view, so a
            // reused view does not carry another row's tick.
            holder.checkBox.setChecked(goodsIds.contains(data.get(position).getGoods_id()));
            // Status checks run in order: is_delete equal to 0 first, then is_on_sale 0, then
            // stock 0. A row with is_on_sale 0 and stock 0 shows only the second icon. Each of
            // these three cases greys the title and price.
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
            // Rows with is_delete 0 hide the price and show a fixed message in money. All other
            // rows clear money and show shop_price parsed as a double, rounded to two places and
            // prefixed with a yen sign. Double.parseDouble throws if shop_price is null or not a
            // number.
            if (data.get(position).getIs_delete() == 0) {
                holder.price.setVisibility(View.GONE);
                holder.money.setText("商品已经失效，不能购买了");
            } else {
                holder.money.setText("");
                holder.price.setVisibility(View.VISIBLE);
                SpannableString commonFunction = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()),2),
                        12, 16, 12);
                holder.price.setText(commonFunction);
            }
            // A click listener is used instead of a checked-change listener, so the setChecked
            // call above never touches goodsIds. Only user taps add or remove the row's id.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        goodsIds.add(data.get(position).getGoods_id());
                    } else {
                        goodsIds.remove(data.get(position).getGoods_id());
                    }
                }
            });

            holder.re_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only rows whose is_delete is 1 open the detail screen. Taps on the other
                    // rows do nothing.
                    if ((data.get(position).getIs_delete()) == 1) {
                        Intent intent = new Intent(CollectActivity.this, ProductDetails2Activity.class);
                        intent.putExtra("goods_id", data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });


            //长按弹出置顶/取消收藏菜单
            holder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CollectActivity.this);
                    final AlertDialog dialog = builder.create();
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogview = inflater.inflate(R.layout.collect_pop, null);
                    dialog.setView(dialogview);
                    final TextView topping = (TextView) dialogview.findViewById(R.id.topping);
                    TextView cancelCollection = (TextView) dialogview.findViewById(R.id.cancel_collection);
                    dialog.show();
                    // Row 0 gets the alternate topping label. Both labels still send the same
                    // UpdateCollect call for the row's goods id.
                    if (position == 0) {
                        topping.setText("取消置顶");
                    }
                    topping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String goods_id = data.get(position).getGoods_id();
                            UpdateCollect(goods_id);
                            dialog.dismiss();
                        }
                    });

                    cancelCollection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single-row delete uses the same JSON array form as the bulk
                            // delete, with only one object in it.
                            Gson gson = new Gson();
                            Map<String, Object> obj = new HashMap<>();
                            obj.put("goods_id", data.get(position).getGoods_id());
                            List<Object> idsList = new ArrayList<>();
                            idsList.add(obj);
                            String idList = gson.toJson(idsList);
                            DelCollects(idList);
                            dialog.dismiss();
                        }
                    });
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.checkbox)
            CheckBox checkBox;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.iv_status)
            ImageView iv_status;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.money)
            TextView money;
            @BindView(R.id.price)
            TextView price;

            /**
             * Fills the annotated fields through the matching ViewHolder_ViewBinding. If any
             * required id is missing from collect_item, this throws.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
