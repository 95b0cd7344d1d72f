/*
 * Shows the user's browsing history grouped by date and deletes records one at a time, by
 * selection, or all at once. getFootprintList loads the date groups off the main thread and hands
 * them to ListAdapter, whose rows each hold a ProductAdapter for that day's products;
 * pull-to-refresh reloads the same way. Edit mode, select-all and the row checkboxes share the
 * activity's list, footId, all_checkbox and inFootIds fields, and the outer adapter is rebuilt
 * whenever edit mode or select-all is toggled. Every delete path goes through getDelFootprints,
 * whose success handler resets the selection and then either reloads or shows the empty layout.
 */
package com.jalsavel.zssc.activity;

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

/*浏览记录*/
public class FootPrintActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;//空布局
    @BindView(R.id.tv_edit)
    TextView tv_edit;//编辑
    @BindView(R.id.re_delete)
    LinearLayout re_delete;//删除栏
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.noListView)
    NoScrollListView noListView;//列表
    @BindView(R.id.tv_empty)
    TextView tv_empty;//清空浏览记录

    TimeRecyAdapter timeRecyAdapter;
    ListAdapter listAdapter;
    /**
     * Scratch array filled just before a delete request, from footId or from a single long-pressed
     * id, and then turned into a JSON string.
     */
    String[] footprint_ids;

    /**
     * Date groups from the last successful fetch. It is set to null after any successful delete
     * until the next fetch, which is why the code that rebuilds adapters checks it for null first.
     */
    ArrayList<FootprintList> list = new ArrayList<>();
    ArrayList<HashMap<String,String>> footIds = new ArrayList<>();
    /**
     * Footprint ids ticked one by one in edit mode. The list is emptied once a delete request has
     * succeeded.
     */
    ArrayList<String> footId = new ArrayList<>();
    /**
     * Total footprint count over all date groups; for example, groups of 3 and 2 give 5. It is
     * recounted before each rebuild, compared with footId.size() to switch select-all on, and
     * shown as the count when deleting under select-all.
     */
    int inFootIds = 0;

    boolean index_edit = false ;//编辑状态
    /**
     * True while select-all is on. Rows are then drawn ticked without their ids being in footId,
     * so footId alone does not tell what is selected.
     */
    boolean all_checkbox = false;

    /**
     * ButterKnife.bind must run before the bound fields are used. Only after binding are the
     * refresh listener wired and the first load started.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        ButterKnife.bind(this);
        // Only pull-down refresh is offered. Load-more is off, so the whole history comes from one
        // request.
        xrefreshView.setPullLoadEnable(false);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                getFootprintList();
                // The spinner is stopped after a fixed 2 s, not when the request completes, so it
                // may stop before or after the list updates.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // This only stops the load-more indicator after 1 s, since load-more is disabled
                // and fetches nothing.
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
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        getFootprintList();

    }

    /*浏览记录*/
    private void getFootprintList(){
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // handlers below can touch views directly. The subscription is passed to addSubscription.
        addSubscription(ApiFactory.getXynSingleton()
                .FootprintList(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<FootprintList>>(){
                    @Override
                    public void onSuccess(ArrayList<FootprintList> footprintList) {
                        super.onSuccess(footprintList);
                        list = footprintList;
                        // An empty result hides the list and shows the empty layout.
                        if(list.size() == 0){
                            noListView.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }else{
                            // The total is recounted from the fresh data so that select-all
                            // detection in the row checkboxes compares against the right number.
                            inFootIds = 0;
                            for (int i = 0; i < list.size(); i++) {
                                inFootIds += list.get(i).getFootprint().size();
                            }
                            // The new adapter keeps the current edit state, so a refresh while
                            // editing still shows the checkboxes.
                            int mode = 0 ;
                            if(index_edit){
                                mode = 1;
                            }else{
                                mode = 0;
                            }
                            // A fresh adapter is set each time instead of swapping data into the
                            // old one.
                            listAdapter = new ListAdapter(FootPrintActivity.this,list,mode);
                            noListView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetInvalidated();
                            ll_empty.setVisibility(View.GONE);
                            noListView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        super.onFail(errorCode, message);
                        // The server's failure message is shown as a toast, and the current list
                        // is left as it was.
                        MyToast.showMsg(FootPrintActivity.this,message);
                    }

                    @Override
                    public void onNext(MyResult<ArrayList<FootprintList>> arrayListMyResult) {
                        super.onNext(arrayListMyResult);
                    }
                }));
    }

    /*删除浏览记录*/
    private void getDelFootprints(String footIds,String userId){
        addSubscription(ApiFactory.getXynSingleton()
                .DelFootprints(footIds,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<DelFootprints>(){
                    @Override
                    public void onSuccess(DelFootprints delFootprints) {
                        super.onSuccess(delFootprints);
                        // Dropping list means the edit and select-all toggles skip their rebuild
                        // until a fetch sets it again.
                        list = null;
                        footId.clear();
                        // The flag and the header checkbox are reset together so that they stay in
                        // step.
                        all_checkbox = false;
                        checkbox.setChecked(false);
                        // Partial deletes and the long-press delete pass an empty userId and
                        // reload the list. The select-all delete and clear-all pass the user id,
                        // and the empty layout is shown without fetching.
                        if(userId.equals("")){
                            getFootprintList();
                        }else{
                            noListView.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        super.onFail(errorCode, message);
                        MyToast.showMsg(FootPrintActivity.this,message);
                    }

                    @Override
                    public void onNext(MyResult<DelFootprints> delFootprintsMyResult) {
                        super.onNext(delFootprintsMyResult);
                    }
                }));
    }

    /**
     * The KITKAT requirement matches JSONArray's array constructor, used in the delete confirm,
     * which exists from API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_top_back, R.id.tv_edit,R.id.checkbox,R.id.delete,R.id.tv_empty})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_top_back://返回
                // Every branch first checks isFastClick and drops the tap when it returns true.
                if(CommonFunction.isFastClick())return;
                finish();
                break;
            case R.id.tv_edit://编辑开关

                if(CommonFunction.isFastClick())return;
                if(index_edit){//当前为编辑状态,切换为非编辑状态
                    tv_edit.setText("编辑");
                    // Leaving edit mode brings back the clear-all button and hides the delete bar.
                    // footId and all_checkbox are kept, so reopening edit mode shows the same
                    // ticks.
                    tv_empty.setVisibility(View.VISIBLE);
                    re_delete.setVisibility(View.GONE);
                    index_edit = false;
                    //计算每日所浏览商品的数量，方便全选使用
                    inFootIds = 0;
                    // With list null after a full delete, only the labels and bars change and no
                    // adapter is rebuilt.
                    if(list != null){
                        for(int i=0;i<list.size();i++){
                            inFootIds += list.get(i).getFootprint().size();
                        }
                        listAdapter = new ListAdapter(FootPrintActivity.this,list,0);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                    }

                }else{//指示编辑开启
                    tv_edit.setText("完成");
                    // Edit mode hides clear-all and shows the delete bar with the select-all
                    // checkbox.
                    tv_empty.setVisibility(View.GONE);
                    re_delete.setVisibility(View.VISIBLE);
                    index_edit = true;
                    //计算每日所浏览商品的数量，方便全选使用
                    inFootIds = 0;
                    if(list != null){
                        for(int i=0;i<list.size();i++){
                            inFootIds += list.get(i).getFootprint().size();
                        }
                        // Rebuilding in mode 1 shows the checkboxes, ticked if select-all is on or
                        // their id is selected.
                        listAdapter = new ListAdapter(FootPrintActivity.this,list,1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                    }
                }
                break;
            case R.id.checkbox://全选
                if(CommonFunction.isFastClick()){
                    // The CheckBox flips itself before onClick runs, so a dropped fast tap flips
                    // it back to keep it matching all_checkbox.
                    checkbox.setChecked(!checkbox.isChecked());
                    return;
                }
                // Toggling select-all flips the flag and redraws the rows. Turning it off also
                // empties footId, since rows are now drawn ticked from footId.
                if(all_checkbox){
                    // Both branches change all_checkbox only when list is non-null.
                    inFootIds = 0;
                    if(list != null){
                        for(int i=0;i<list.size();i++){
                            inFootIds += list.get(i).getFootprint().size();
                        }
                        all_checkbox = false;
                        footId.clear();
                        listAdapter = new ListAdapter(FootPrintActivity.this,list,1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                    }
                }else{
                    inFootIds = 0;
                    if(list != null){
                        for(int i=0;i<list.size();i++){
                            inFootIds += list.get(i).getFootprint().size();
                        }
                        // footId is left as it is. Rows are drawn ticked through the flag, and the
                        // delete dialog then counts inFootIds.
                        all_checkbox = true;
                        listAdapter = new ListAdapter(FootPrintActivity.this,list,1);
                        noListView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetInvalidated();
                    }
                }
                break;
            case R.id.delete://删除
                if(CommonFunction.isFastClick())return;
                // Deleting needs either ids ticked one by one or select-all on.
                if(footId.size() == 0 && !all_checkbox){
                    MyToast.showMsg(FootPrintActivity.this,"您还没有选择浏览记录哦!");
                    return;
                }
                // The confirm dialog uses a custom layout whose title gives the count. Select-all
                // over 5 records asks about 5, while two ticked rows ask about 2.
                final android.app.AlertDialog dia = new android.app.AlertDialog.Builder(FootPrintActivity.this).create();
                View inflate3 = getLayoutInflater().inflate(R.layout.foot_print_dialog,null);
                dia.setView(inflate3);
                TextView title = inflate3.findViewById(R.id.title);
                TextView cancel = inflate3.findViewById(R.id.cancel);
                TextView determine = inflate3.findViewById(R.id.determine);
                if(all_checkbox){
                    title.setText("确定要删除此"+inFootIds+"条浏览记录吗？");
                }else{
                    title.setText("确定要删除此"+footId.size()+"条浏览记录吗？");
                }
                dia.show();

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonFunction.isFastClick())return;
                        dia.dismiss();
                    }
                });

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonFunction.isFastClick())return;
                        // footId is copied into an array and serialised; for example, ids 12 and
                        // 15 become the string ["12","15"].
                        footprint_ids= new String[footId.size()];
                        for(int i=0;i<footId.size();i++){
                            footprint_ids[i] = footId.get(i);
                        }
                        String footprintIds = null;
                        try {
                            JSONArray jsonArray = new JSONArray(footprint_ids);
                            footprintIds =  jsonArray.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Under select-all the user id is passed, otherwise an empty one, and
                        // getDelFootprints chooses its success path from that.
                        if(all_checkbox){
                            getDelFootprints(footprintIds, AppController.getmUserId());
                        }else{
                            getDelFootprints(footprintIds,"");
                        }
                        // footId is emptied once the request succeeds.
                        dia.dismiss();
                    }
                });

                break;
            case R.id.tv_empty://清空
                if(CommonFunction.isFastClick())return;
                // This uses the same dialog layout as the delete confirm, but its title text is
                // not set here.
                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(FootPrintActivity.this).create();
                View inflate1 = getLayoutInflater().inflate(R.layout.foot_print_dialog,null);
                dialog.setView(inflate1);
                TextView foot_cancel = inflate1.findViewById(R.id.cancel);
                TextView foot_determine = inflate1.findViewById(R.id.determine);
                dialog.show();

                foot_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonFunction.isFastClick())return;
                        dialog.dismiss();
                    }
                });

                foot_determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonFunction.isFastClick())return;
                        // Clear-all sends no ids, only the user id, so on success the empty layout
                        // is shown without reloading.
                        getDelFootprints("",AppController.getmUserId());
                        dialog.dismiss();
                    }
                });

                break;
        }

    }
    /*
    列表日期列表
    */
    class TimeRecyAdapter extends RecyclerView.Adapter<TimeRecyAdapter.BeautyViewHolder>{
        private Context context;
        private ArrayList<FootprintList> data;
        /**
         * Mode 0 hides the product checkboxes and 1 shows them. The two-argument constructor
         * leaves it at 0.
         */
        private int mode = 0;

        public TimeRecyAdapter(Context context,ArrayList<FootprintList> data){
            this.context = context;
            this.data = data;
        }
        /*
        编辑模式与非编辑模式
        */
        public TimeRecyAdapter(Context context,ArrayList<FootprintList> data,int mode){
            this.context = context;
            this.data = data;
            this.mode = mode;
        }

        @Override
        @NonNull
        public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.foot_print_item,viewGroup,false);
            BeautyViewHolder holder = new BeautyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final BeautyViewHolder holder, final int position) {
            // Each bind builds a new ProductAdapter for that date's footprints and passes mode on
            // to it.
            holder.time.setText(data.get(position).getDate());
            ArrayList<Footprint> footprint = data.get(position).getFootprint();
            ProductAdapter productAdapter = new ProductAdapter(context,footprint,mode);
            holder.listView.setAdapter(productAdapter);

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class BeautyViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.listView)
            NoScrollListView listView;

            /**
             * ButterKnife fills time and listView from the inflated date row.
             */
            public BeautyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /*按日期分组的列表*/
    class ListAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<FootprintList> data;
        /**
         * mode is only passed on to each row's ProductAdapter: 0 for plain rows, 1 for rows with
         * checkboxes.
         */
        private int mode = 0;
        private LayoutInflater inflate;

        public ListAdapter(Context context,ArrayList<FootprintList> data,int mode){
            this.context = context;
            this.data = data;
            this.mode = mode;
            inflate = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values. Rows are drawn straight from data by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder = null;
            // A row is inflated only when none is recycled. The holder is kept in the view's tag,
            // so a recycled row skips the view lookups.
            if(convertView == null){
                convertView = inflate.inflate(R.layout.foot_print_item,null);
                holder = new ListHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ListHolder) convertView.getTag();
            }
            holder.time.setText(data.get(position).getDate());

            ArrayList<Footprint> footprint = data.get(position).getFootprint();
            // The inner adapter is recreated on every getView call, so it always carries the
            // current mode and reads the activity's selection at draw time.
            ProductAdapter productAdapter = new ProductAdapter(context,footprint,mode);
            holder.listView.setAdapter(productAdapter);
            return convertView;
        }

        class ListHolder{
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.listView)
            NoScrollListView listView;

            /**
             * Binds time and listView from the date row once, when the row is first inflated.
             */
            ListHolder(View item){
                ButterKnife.bind(this,item);
            }

        }
    }

    /*
     * 浏览记录商品列表
     */
    class ProductAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<Footprint> data;
        private int mode = 0;
        private LayoutInflater inflater;

        public ProductAdapter(Context context,ArrayList<Footprint> data,int mode){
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
            ProductHolder holder = null;
            if(convertView == null){
                convertView = inflater.inflate(R.layout.foot_print_product_item,null);
                holder = new ProductHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ProductHolder) convertView.getTag();
            }
            // Both modes set the checkbox's visibility, and mode 1 also sets its state, because a
            // recycled row may come from another mode or selection.
            if(mode==0){
                holder.checkbox.setVisibility(View.GONE);
            }
            if(mode == 1){
                holder.checkbox.setVisibility(View.VISIBLE);
                // The row checkbox is ticked if select-all is on or its id is in footId.
                if(all_checkbox || footId.contains(data.get(position).getFootprint_id())){
                    holder.checkbox.setChecked(true);
                }else{
                    holder.checkbox.setChecked(false);
                }

            }
            // The status checks run in order and the first match wins: is_delete 0 shows the
            // invalid mark, else is_on_sale 0 shows the obtained mark, else stock 0 shows the
            // sold_out mark. All three grey out the title and price. Every branch sets the icon's
            // visibility, so a recycled row never keeps an old mark.
            if(data.get(position).getIs_delete() == 0){
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.invalid);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            }else if(data.get(position).getIs_on_sale() == 0){
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.obtained);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            }else if(data.get(position).getStock() == 0){
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.sold_out);
                holder.title.setTextColor(getResources().getColor(R.color.hint));
                holder.price.setTextColor(getResources().getColor(R.color.hint));
            }else{
                holder.iv_status.setVisibility(View.GONE);
                holder.title.setTextColor(getResources().getColor(R.color.textcolor));
                holder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            Glide.with(context)
                    .load(data.get(position).getGoods_img())
                    .into(holder.image);
            holder.title.setText(data.get(position).getGoods_name());
            // Records with is_delete 0 hide the price and put a notice in money. Other records
            // clear money and show the price.
            if(data.get(position).getIs_delete()==0){
                holder.price.setVisibility(View.GONE);
                holder.money.setText("商品已经失效，不能购买了");
            }else{
                holder.money.setText("");
                holder.price.setVisibility(View.VISIBLE);
                // shop_price must parse as a double, or Double.parseDouble throws
                // NumberFormatException. The value goes through CommonFunction.roundByScale with
                // scale 2, is prefixed with ¥, and CommonFunction.fontSize then builds the span.
                String price = "¥"+CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()), 2);
                SpannableString spanString = CommonFunction.fontSize(price, 12, 16, 12);
                holder.price.setText(spanString);
            }

            /*
             * 点击事件
             */
            //点击选择
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap too soon after the last is ignored, so the box is set back as it was.
                    if(CommonFunction.isFastClick()){
                        ((CompoundButton)v).setChecked(!((CompoundButton)v).isChecked());
                        return;
                    }
            // isChecked already holds the state after the tap. The listener is set again on every
            // getView call, so position matches the row now shown.
            if(((CompoundButton)v).isChecked()){
                footId.add(data.get(position).getFootprint_id());
                // When every record has been ticked one by one, such as the 5th of 5, the header
                // box and the flag switch to select-all. setChecked fires no click, so OnClick
                // does not rebuild the list.
                if(footId.size() == inFootIds){
                    checkbox.setChecked(true);//全选
                    all_checkbox = true;
                }
            }else{
                // Unticking removes the id and always turns select-all off. With select-all on,
                // every id is first added to footId.
                if(all_checkbox && list != null){
                    footId.clear();
                    for(int g=0;g<list.size();g++){
                        for(int k=0;k<list.get(g).getFootprint().size();k++){
                            footId.add(list.get(g).getFootprint().get(k).getFootprint_id());
                        }
                    }
                }
                // With 5 records under select-all, unticking one leaves the other 4 ids in footId.
                for(int i=0;i<footId.size();i++){
                    if(footId.get(i).equals(data.get(position).getFootprint_id())){
                        footId.remove(i);
                    }
                }
                // The header box is unticked directly. No rebuild follows, so the other rows keep
                // the ticks they show.
                checkbox.setChecked(false);
                all_checkbox = false;
            }

        }
        });
            //点击跳转
            holder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonFunction.isFastClick())return;
                    // Only records with is_delete 1 open the product page, passing their goods_id.
                    if(data.get(position).getIs_delete() == 1){
                        Intent intent = new Intent(FootPrintActivity.this,ProductDetails2Activity.class);
                        intent.putExtra("goods_id",data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });
            //长按删除
            holder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press reuses the collect_pop layout: the topping entry is hidden
                    // and the cancel_collection text is relabelled as delete.
                    final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(FootPrintActivity.this).create();
                    View inflate = getLayoutInflater().inflate(R.layout.collect_pop,null);
                    dialog.setView(inflate);
                    inflate.findViewById(R.id.topping).setVisibility(View.GONE);
                    TextView cancel = inflate.findViewById(R.id.cancel_collection);
                    cancel.setText("删除");
                    dialog.show();

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onClick(View v) {
                            if(CommonFunction.isFastClick())return;
                            // Only this record's id is sent, as a one-element JSON array with an
                            // empty userId, so success reloads the list.
                            footprint_ids= new String[1];
                            footprint_ids[0] = data.get(position).getFootprint_id();
                            String footprintIds = null;
                            try {
                                JSONArray jsonArray = new JSONArray(footprint_ids);
                                footprintIds =  jsonArray.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // With a single record left, the empty layout is shown at once, before
                            // the request returns.
                            if(inFootIds == 1){
                                ll_empty.setVisibility(View.VISIBLE);
                                noListView.setVisibility(View.GONE);
                            }
                            getDelFootprints(footprintIds,"");
                            dialog.dismiss();
                        }
                    });

                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

            return convertView;
        }

        class ProductHolder{

            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.checkbox)
            CheckBox checkbox;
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
             * Looks up the seven row views by id through ButterKnife, once for each inflated
             * product row.
             */
            ProductHolder(View item){
                ButterKnife.bind(this,item);
            }

        }
    }

}
