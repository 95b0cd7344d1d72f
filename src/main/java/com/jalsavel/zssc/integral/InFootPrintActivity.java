/*
 * Shows the user's browsing history as day groups, loaded from the server and reloaded by pulling
 * down; each day is a row whose nested list holds that day's product records. getFootprintList
 * fills list and inFootIds and rebuilds ListAdapter, which gives each day a ProductAdapter. Both
 * adapters read the activity's shared selection state, footId and all_checkbox, and a mode value
 * decides whether rows show checkboxes. The edit, select-all and delete taps change that state and
 * rebuild the rows, and every delete goes through getDelFootprints, which either reloads the list
 * or switches to the empty view. Every tap handler first calls CommonFunction.isFastClick and
 * stops when it returns true.
 */
package com.jalsavel.zssc.integral;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.DelFootprints;
import com.jalsavel.zssc.model.base.Footprint;
import com.jalsavel.zssc.model.base.FootprintList;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InFootPrintActivity extends BaseActivity {
    @BindView(R.id.noListView)
    NoScrollListView noListView;
    TimeRecyAdapter timeRecyAdapter;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.re_delete)
    LinearLayout re_delete;
    /**
     * Day groups from the last load. It is replaced on each successful load and set to null after
     * a successful delete until the next load.
     */
    ArrayList<FootprintList> list = new ArrayList<>();
    String[] footprint_ids;//要删除的数组id
    /**
     * Total number of records across all days. It is recomputed on load and on the edit and
     * select-all taps, and it feeds both the delete prompt's count and the single-tick check that
     * turns select-all on.
     */
    int inFootIds = 0;
    boolean index_edit = false;//编辑的开关在用
    boolean all_checkbox = false;//全选的功能
    ArrayList<HashMap<String, String>> footIds = new ArrayList<>();
    /**
     * Ids of rows ticked one by one. Select-all does not fill it until a row is unticked, and it
     * is emptied when a delete is sent or select-all is turned off.
     */
    ArrayList<String> footId = new ArrayList<>();
    /**
     * Rebuilt each time the data or mode changes, instead of being updated in place.
     */
    ListAdapter listAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        ButterKnife.bind(this);
        xrefreshView.setPullLoadEnable(false);//上拉加载手动禁掉
        xrefreshView.setPullRefreshEnable(true);//可以下拉
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                getFootprintList();
                // The refresh header is hidden after a fixed 2000 ms, whether or not the request
                // above has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成代表加载状态的View消失
                        xrefreshView.stopRefresh();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above; this only hides the footer 1000 ms after a
                // load-more callback.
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
        });
        // First load when the screen opens; later loads come from pull-down or a partial delete.
        getFootprintList();
    }

    /**
     * 获取浏览记录
     */
    private void getFootprintList() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // onSuccess can touch views directly.
        addSubscription(ApiFactory.getXynSingleton().FootprintList(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<FootprintList>>() {
                    @Override
                    public void onSuccess(ArrayList<FootprintList> footprintLists) {
                        super.onSuccess(footprintLists);
                        // Replaces list outright and leaves footId and all_checkbox alone, so
                        // ticks whose ids are still present show again after the rebuild.
                        list = footprintLists;
                        if (list.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            // Sums the records of every day, e.g. days of 3 and 2 records give 5.
                            inFootIds = 0;
                            for (int i = 0; i < list.size(); i++) {
                                inFootIds = inFootIds + list.get(i).getFootprint().size();
                            }
                            // Keeps the rebuilt rows in the current screen state: 1 shows row
                            // checkboxes while editing, 0 hides them.
                            int mode;
                            if (index_edit) {
                                mode = 1;
                            } else {
                                mode = 0;
                            }
                            listAdapter = new ListAdapter(InFootPrintActivity.this, list, mode);
                            noListView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetInvalidated();
                            ll_empty.setVisibility(View.GONE);
                            noListView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        MyToast.showMsg(InFootPrintActivity.this, errorMsg);
                    }

                    @Override
                    public void onNext(MyResult<ArrayList<FootprintList>> arrayListMyResult) {
                        super.onNext(arrayListMyResult);

                    }
                }));
    }

    /**
     * Sends a JSON-array string of ids and a user id to the delete endpoint. Callers pass an empty
     * user id for partial deletes, so success reloads the list; with the user id (select-all or
     * clear-all) success shows the empty view without a reload. Either way list becomes null
     * first, so the edit and select-all taps skip rebuilding the rows until a reload sets it
     * again.
     */
    private void getDelFootprints(String footprint_ids, String user_id) {
        addSubscription(ApiFactory.getXynSingleton().DelFootprints(footprint_ids, user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<DelFootprints>() {
                    @Override
                    public void onSuccess(DelFootprints delFootprints) {
                        super.onSuccess(delFootprints);
                        list = null;//清空list列表
                        if (user_id.equals("")) {
                            getFootprintList();
                        } else {
                            noListView.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // On failure the server message is shown and list keeps its rows.
                        super.onFail(errorCode, errorMsg);
                        MyToast.showMsg(InFootPrintActivity.this, errorMsg);
                    }

                    @Override
                    public void onNext(MyResult<DelFootprints> delFootprintsMyResult) {
                        super.onNext(delFootprintsMyResult);
                    }
                }));
    }

    /**
     * API 19 is required because the delete confirm uses the JSONArray(Object) constructor, which
     * that level introduced.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_top_back, R.id.tv_edit, R.id.checkbox, R.id.delete, R.id.tv_empty})//控件点击回调
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back://返回
                if (CommonFunction.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tv_edit://编辑开关
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Leaving edit mode shows the clear-all link and hides the delete bar; entering
                // does the reverse. Each way the adapter is rebuilt with the matching mode, so
                // checkboxes appear or vanish, and footId and all_checkbox carry over between the
                // two.
                if (index_edit) {//编辑状态
                    tv_edit.setText("编辑");
                    tv_empty.setVisibility(View.VISIBLE);
                    re_delete.setVisibility(View.GONE);
                    index_edit = false;
                    inFootIds = 0;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            inFootIds = inFootIds + list.get(i).getFootprint().size();
                        }
                        listAdapter = new ListAdapter(InFootPrintActivity.this, list, 0);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                        //刷新数据
                    }
                } else {//未编辑状态
                    tv_edit.setText("完成");
                    tv_empty.setVisibility(View.GONE);
                    re_delete.setVisibility(View.VISIBLE);
                    index_edit = true;
                    inFootIds = 0;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            inFootIds = inFootIds + list.get(i).getFootprint().size();
                        }
                        listAdapter = new ListAdapter(InFootPrintActivity.this, list, 1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                        //刷新数据
                    }
                }
                break;
            case R.id.checkbox://全选
                if (CommonFunction.isFastClick()) {
                    // The CheckBox has already toggled itself before this handler runs, so a
                    // dropped fast tap sets it back.
                    checkbox.setChecked(!checkbox.isChecked());
                    return;
                }
                // Each tap flips all_checkbox and rebuilds, so every row checkbox follows the new
                // value. Turning it off also empties footId, from which rows are drawn ticked too.
                // If list is null, the flag stays unchanged.
                if (all_checkbox) {//全选的开关
                    inFootIds = 0;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            inFootIds = inFootIds + list.get(i).getFootprint().size();
                        }
                        all_checkbox = false;
                        footId.clear();
                        listAdapter = new ListAdapter(InFootPrintActivity.this, list, 1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                        //刷新数据
                    }
                } else {//非全选状态
                    inFootIds = 0;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            inFootIds = inFootIds + list.get(i).getFootprint().size();
                        }
                        all_checkbox = true;
                        listAdapter = new ListAdapter(InFootPrintActivity.this, list, 1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                        //刷新数据
                    }
                }
                break;
            case R.id.delete: //删除
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Delete needs at least one ticked row or select-all on; otherwise only a hint is
                // shown.
                if (footId.size() == 0 && !all_checkbox) {
                    MyToast.showMsg(InFootPrintActivity.this, "您还没有选择浏览记录哦!");
                    return;
                }
                final AlertDialog dia = new AlertDialog.Builder(InFootPrintActivity.this).create();
                View dialog_del_footPrint = getLayoutInflater().inflate(R.layout.foot_print_dialog, null);
                dia.setView(dialog_del_footPrint);
                TextView title = dialog_del_footPrint.findViewById(R.id.title);
                final TextView cancel = dialog_del_footPrint.findViewById(R.id.cancel);
                final TextView determine = dialog_del_footPrint.findViewById(R.id.determine);
                // Under select-all the prompt counts every record (inFootIds), otherwise only the
                // ticked ones; e.g. 5 records with 2 ticked gives 2.
                if (all_checkbox) {
                    title.setText("确定要删除此" + inFootIds + "条浏览记录吗？");
                } else {
                    title.setText("确定要删除此" + footId.size() + "条浏览记录吗？");
                }
                dia.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        dia.dismiss();
                    }
                });
                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // Copies footId into an array and encodes it as a JSON array string, e.g.
                        // ids a and b become ["a","b"].
                        footprint_ids = new String[footId.size()];
                        for (int i = 0; i < footId.size(); i++) {
                            footprint_ids[i] = footId.get(i);
                        }
                        String footprintIds = null;
                        try {
                            footprintIds = new JSONArray(footprint_ids).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Select-all sends the ids together with the user id, which takes the
                        // empty-view path on success; otherwise the user id is empty and success
                        // reloads the list.
                        if (all_checkbox) {
                            getDelFootprints(footprintIds, AppController.getmUserId());//全部删除
                        } else {
                            getDelFootprints(footprintIds, "");//部分删除
                        }
                        // footId is emptied as soon as the request is sent, without waiting for
                        // its result.
                        footId.clear();
                        dia.dismiss();
                    }
                });


                break;
            case R.id.tv_empty: //清空
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Reuses the delete dialog layout but sets no title, so the layout's own text is
                // shown.
                final AlertDialog diaEmpty = new AlertDialog.Builder(InFootPrintActivity.this).create();
                View dialog_empty_footPrint = getLayoutInflater().inflate(R.layout.foot_print_dialog, null);
                diaEmpty.setView(dialog_empty_footPrint);
                final TextView cancelEmpty = dialog_empty_footPrint.findViewById(R.id.cancel);
                final TextView determineEmpty = dialog_empty_footPrint.findViewById(R.id.determine);
                diaEmpty.show();
                cancelEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        diaEmpty.dismiss();
                    }
                });
                determineEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // Clear-all sends an empty id string with the user id, so success switches
                        // straight to the empty view.
                        getDelFootprints("", AppController.getmUserId());//全部删除
                        diaEmpty.dismiss();
                    }
                });
                break;
        }
    }


    ////////////////////////////时间轴的适配器////////////////////////////////

    class TimeRecyAdapter extends RecyclerView.Adapter<TimeRecyAdapter.BeautyViewHolder> {
        private Context context;
        private ArrayList<FootprintList> data;
        /**
         * Passed to each day's ProductAdapter; the two-argument constructor leaves it 0, so
         * checkboxes stay hidden.
         */
        private int mode = 0;


        public TimeRecyAdapter(Context context, ArrayList<FootprintList> data) {
            this.context = context;
            this.data = data;
        }

        public TimeRecyAdapter(Context context, ArrayList<FootprintList> data, int mode) {
            this.context = context;
            this.data = data;
            this.mode = mode;

        }

        @NonNull
        @Override
        public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_print_item, parent, false);
            return new BeautyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BeautyViewHolder holder, final int position) {
            // Each bind builds a fresh ProductAdapter for that day's records with this adapter's
            // mode.
            holder.time.setText(data.get(position).getDate());//显示时间
            ArrayList<Footprint> dayArray = data.get(position).getFootprint();
            holder.listView.setAdapter(new ProductAdapter(context, dayArray, mode));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor, so they are usable once
         * the holder exists.
         */
        public class BeautyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.listView)
            NoScrollListView listView;

            public BeautyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Day-level adapter for noListView, with one row per FootprintList that shows the date and
     * nests that day's records. It is rebuilt, not updated, whenever list or mode changes.
     */
    class ListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<FootprintList> data;
        private LayoutInflater inflate;
        private int mode = 0;


        public ListAdapter(Context context, ArrayList<FootprintList> list, int mode) {
            this.context = context;
            this.data = list;
            this.mode = mode;
            inflate = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * No item objects or ids are exposed; getView reads data directly by position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ListHolder listHolder;
            // A new row is inflated only when none is recycled; a recycled row brings its holder
            // back through the view tag.
            if (view == null) {
                view = inflate.inflate(R.layout.foot_print_item, null);
                listHolder = new ListHolder(view);
                view.setTag(listHolder);
            } else {
                listHolder = (ListHolder) view.getTag();
            }
            listHolder.time.setText(data.get(position).getDate());//显示时间
            ArrayList<Footprint> dayArray = data.get(position).getFootprint();
            // A new nested adapter is made on every getView, so each day's rows pick up the
            // current mode and selection state.
            listHolder.listView.setAdapter(new ProductAdapter(context, dayArray, mode));
            return view;
        }

        /**
         * Holds the date text and nested list of one day row, bound on creation.
         */
        class ListHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.listView)
            NoScrollListView listView;

            ListHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    //////////////////////////////////////////////////////////适配器////////////////////////////////////////////////////////////

    class ProductAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Footprint> data;
        private LayoutInflater inflater;
        /**
         * 0 hides each row's checkbox, 1 shows it with its ticked state.
         */
        private int mode = 0;

        public ProductAdapter(Context context, ArrayList<Footprint> data, int mode) {
            this.context = context;
            this.data = data;
            this.inflater = LayoutInflater.from(context);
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

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Rows are recycled through the holder tag, so every field below is set on each pass
            // (visibility, colors, text), or a reused row would keep the last record's look.
            ProductHolder productHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.foot_print_product_item, null);
                productHolder = new ProductHolder(view);
                view.setTag(productHolder);
            } else {
                productHolder = (ProductHolder) view.getTag();
            }
            if (mode == 0) { //编辑无图标
                productHolder.checkbox.setVisibility(View.GONE);
            }
            if (mode == 1) {//编辑有图标
                productHolder.checkbox.setVisibility(View.VISIBLE);
                // A row shows ticked when select-all is on or its id is in footId.
                if (all_checkbox || footId.contains(data.get(position).getFootprint_id())) {
                    productHolder.checkbox.setChecked(true);
                } else {
                    productHolder.checkbox.setChecked(false);
                }

            }
            // The first matching state wins: deleted, then off sale, then out of stock. For
            // example, a record with is_delete 1, is_on_sale 0 and stock 0 shows only the off-sale
            // icon.
            if (data.get(position).getIs_delete() == 0) {//失效显示
                productHolder.iv_status.setVisibility(View.VISIBLE);
                productHolder.iv_status.setImageResource(R.mipmap.invalid);
                productHolder.title.setTextColor(getResources().getColor(R.color.hint));
                productHolder.price.setTextColor(getResources().getColor(R.color.hint));
            } else if (data.get(position).getIs_on_sale() == 0) {//已下架显示
                productHolder.iv_status.setVisibility(View.VISIBLE);
                productHolder.iv_status.setImageResource(R.mipmap.obtained);
                productHolder.title.setTextColor(getResources().getColor(R.color.hint));
                productHolder.price.setTextColor(getResources().getColor(R.color.hint));
            } else if (data.get(position).getStock() == 0) {//已售罄
                productHolder.iv_status.setVisibility(View.VISIBLE);
                productHolder.iv_status.setImageResource(R.mipmap.sold_out);
                productHolder.title.setTextColor(getResources().getColor(R.color.hint));
                productHolder.price.setTextColor(getResources().getColor(R.color.hint));
            } else {//正常
                productHolder.iv_status.setVisibility(View.GONE);
                productHolder.title.setTextColor(getResources().getColor(R.color.textcolor));
                productHolder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            Glide.with(context).load(data.get(position).getGoods_img()).into(productHolder.image);//设置图片
            productHolder.title.setText(data.get(position).getGoods_name());  //显示商品名称
            // Deleted records hide the price and show a notice in money; others clear money and
            // show the price.
            if (data.get(position).getIs_delete() == 0) {//价格的显示
                productHolder.price.setVisibility(View.GONE);
                productHolder.money.setText("商品已经失效，不能购买了");
            } else {
                productHolder.money.setText("");
                productHolder.price.setVisibility(View.VISIBLE);
                // shop_price is parsed with Double.parseDouble, so a value that isn't a number
                // throws here. The parsed value is passed to roundByScale with scale 0, the unit
                // is appended, and fontSize styles the result.
                SpannableString memberprice = CommonFunction.fontSize(CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()), 0) + "元", 16, 16, 16);
                productHolder.price.setText(memberprice);
            }


            // Listeners are set again on each getView and capture this position and this day's
            // data, so a recycled row acts for its current record.
            productHolder.checkbox.setOnClickListener(new View.OnClickListener() {//单选
                @Override
                public void onClick(View view) {
                    // A tap too soon after the last is ignored, so the box is set back as it was.
                    if (CommonFunction.isFastClick()) {
                        ((CompoundButton) view).setChecked(!((CompoundButton) view).isChecked());
                        return;
                    }
                    // A tick adds this id. When the count reaches inFootIds, e.g. the 5th tick out
                    // of 5 records, the header box and select-all turn on.
                    if (((CompoundButton) view).isChecked()) {
                        footId.add(data.get(position).getFootprint_id());
                        if (footId.size() == inFootIds) {//如果是全选
                            checkbox.setChecked(true);
                            all_checkbox = true;
                        }
                    } else {
                        // Unticking removes the matching id and always turns select-all off,
                        // together with the header checkbox. With select-all on, footId is first
                        // filled with every id, so the rows still ticked stay selected.
                        if (all_checkbox && list != null) {
                            footId.clear();
                            for (int g = 0; g < list.size(); g++) {
                                for (int k = 0; k < list.get(g).getFootprint().size(); k++) {
                                    footId.add(list.get(g).getFootprint().get(k).getFootprint_id());
                                }
                            }
                        }
                        for (int i = 0; i < footId.size(); i++) {
                            if (footId.get(i).equals(data.get(position).getFootprint_id())) {
                                footId.remove(i);
                            }
                        }
                        checkbox.setChecked(false);//如果是单选 全选按钮取消
                        all_checkbox = false;
                    }
                }
            });
            productHolder.re_layout.setOnClickListener(new View.OnClickListener() {//跳转
                @Override
                public void onClick(View view) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Only records with is_delete 1 open the product detail screen, which receives
                    // goods_id; taps on other records do nothing.
                    if (data.get(position).getIs_delete() == 1) {//有效才能进page
                        Intent intent = new Intent(InFootPrintActivity.this, InProductDetails2Activity.class);
                        intent.putExtra("goods_id", data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });
            //长按删除浏览记录
            productHolder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Reuses the collect_pop layout, hiding its topping view and relabelling its
                    // action as delete.
                    final AlertDialog dialog1 = new AlertDialog.Builder(InFootPrintActivity.this).create();
                    View dialog1_layout = getLayoutInflater().inflate(R.layout.collect_pop, null);
                    dialog1.setView(dialog1_layout);
                    View topping = dialog1_layout.findViewById(R.id.topping);
                    topping.setVisibility(View.GONE);
                    final TextView cancel_collection = dialog1_layout.findViewById(R.id.cancel_collection);
                    cancel_collection.setText("删除");
                    dialog1.show();
                    cancel_collection.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onClick(View v) {
                            if (CommonFunction.isFastClick()) {
                                return;
                            }
                            // Sends this one id as a JSON array, e.g. ["a"], as a partial delete,
                            // so success reloads the list.
                            footprint_ids = new String[1];
                            footprint_ids[0] = data.get(position).getFootprint_id();
                            String footprintIds = null;
                            try {
                                footprintIds = new JSONArray(footprint_ids).toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // When this is the only record left, the empty view is shown at
                            // once, before the request returns.
                            if (inFootIds == 1) {
                                ll_empty.setVisibility(View.VISIBLE);
                                noListView.setVisibility(View.GONE);
                            }
                            getDelFootprints(footprintIds, "");//部分删除
                            dialog1.dismiss();
                        }
                    });
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

            return view;
        }

        /**
         * Holds the views of one product record row, bound on creation.
         */
        class ProductHolder {
            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.checkbox)
            CheckBox checkbox;
            @BindView(R.id.iv_status)
            ImageView iv_status;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.money)
            TextView money;

            ProductHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
