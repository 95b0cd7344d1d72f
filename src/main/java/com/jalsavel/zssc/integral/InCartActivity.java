/*
 * Shows the current user's cart as a pull-to-refresh list. From this screen the user can check
 * rows for checkout, change quantities, move rows to the collection, delete rows and go on to
 * order creation. Every server action (check, quantity, collect, delete) calls getCartList when it
 * succeeds. getCartList reloads the rows, initCartList recounts the check state, and refreshList
 * pushes the rows into CartListAdapter. The adapter reads and writes the activity's index_edit,
 * editLists and edits directly, so the row views and the activity share that state. In edit mode
 * (index_edit false), checking a row only changes the local selection and sends no request. All
 * requests are skipped when the user id is "-1".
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
import android.util.Log;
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
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.InitCreateOrderActivity;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.integral.activity.InInitCreateOrderActivity;
import com.jalsavel.zssc.integral.bean.InCartList;
import com.jalsavel.zssc.model.EditChecked;
import com.jalsavel.zssc.model.EditNum;
import com.jalsavel.zssc.model.GoodContent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.AboutstockBean;
import com.jalsavel.zssc.model.base.CartDelete;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InCartActivity extends BaseActivity {

    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.all_checkbox)
    CheckBox all_checkbox;
    @BindView(R.id.tv_top_edit)
    TextView tv_top_edit;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.all_edit_checkbox)
    CheckBox all_edit_checkbox;


    /**
     * Created by the first refreshList call and reused afterwards through setData.
     */
    CartListAdapter cartListAdapter;
    Unbinder unbinder;
    /**
     * true means normal mode, where row checkboxes send the server-side checked flag. false means
     * edit mode, where they toggle the local editLists/edits selection. Flipped by the top edit
     * button.
     */
    boolean index_edit = true;
    /**
     * Direction of the next all_checkbox tap: true sends "1" (check), false sends "0" (uncheck).
     * refreshChecks recomputes it after every reload.
     */
    boolean index_all_check = true;
    boolean index_edit_check = false;
    /**
     * Same idea for all_edit_checkbox. true means the next tap selects every row, false means it
     * clears the selection.
     */
    boolean index_all_edit_check = true;
    boolean inEdit = true;
    String ids;
    String cartId;
    /**
     * Comma-joined SKU ids from the last select-all tap. A single row's checkbox also overwrites
     * it with that row's one id.
     */
    String cartIds = "";
    String cartEditIds = "";

    /**
     * allChecks counts rows that are on sale with stock above 0, which are the rows that can be
     * checked. inChecks counts how many of those the server reports as checked. allEdChecks counts
     * all rows.
     */
    int allChecks = 0;
    int inChecks = 0;
    int allEdChecks = 0;
    int inEdChecks = 0;
    /**
     * Checked-goods count from the last reload. It decides whether the checkout button may
     * proceed.
     */
    private int goodsNum;
    private IntegralActivity activity;

    List<InCartList.GoodsBean> cartLists = new ArrayList<>();
    /**
     * SKU ids selected in edit mode. The selection survives reloads and shrinks only through
     * removeEditIds or an explicit clear.
     */
    ArrayList<String> editLists = new ArrayList<>();
    /**
     * One map (goods_id, price, sku_id) per selected row, kept alongside editLists. It is
     * serialized to JSON when the selection is collected.
     */
    ArrayList<HashMap<String,String>>edits=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_cart);
        ButterKnife.bind(this);
        iv_top_back.setVisibility(View.VISIBLE);
        activity = new IntegralActivity();
        // Only pull-down refresh is enabled; load-more stays off.
        xrefreshView.setPullLoadEnable(false);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new com.andview.refreshview.XRefreshView.XRefreshViewListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onRefresh() {
                // Reloads the cart. The indicator is stopped after a fixed 2 s whether or not the
                // request has finished.
                getCartList();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();

                    }

                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled, so this only closes its indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopLoadMore();
                    }

                }, 1000);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, so changes made on other screens
        // show up. Skipped for the "-1" user id, which the delete button treats as not logged in.
        if (AppController.getmUserId().equals("-1")){
            return;
        }else {
            getCartList();
        }
    }

    private void getCartList() {
        if (AppController.getmUserId().equals("-1")){
            return;
        }
        // Runs the request on the io scheduler and delivers results on the main thread, so the
        // callbacks may touch views.
        Subscription cartList = ApiFactory.getXynSingleton().in_CartInfo(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new MyObserver<InCartList>() {
                    @Override
                    public void onSuccess(InCartList result) {
                        super.onSuccess(result);
                        // Rebuilds the rows and check counts first, then updates the totals bar.
                        initCartList(result.getGoods());
                        String yuan = "元";
                        // sum_price is parsed as a double, formatted by
                        // CommonFunction.roundByScale with scale 0 and given the 元 suffix.
                        // Double.parseDouble throws if sum_price is null or not numeric.
                        String sum = CommonFunction.roundByScale(Double.parseDouble(result.getSum_price()),0);
                        String price = sum+yuan;
                        tv_total.setText("" +price);
                        // Stored for the checkout gate in OnClick and shown on the checkout
                        // button.
                        goodsNum = result.getGoods_checked_num();
                        tv_balance.setText("去结算("+goodsNum+")");
                        activity.getNumber();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InCartActivity.this,msg);
                    }
                });
        addSubscription(cartList);
    }

    /**
     * Drops deleted SKU ids from the edit selection so it never refers to rows that no longer
     * exist. For example, "a,b" removes both ids from editLists and removes every map in edits
     * whose sku_id is a or b.
     */
    private void removeEditIds(String skuIds) {
        List<String> removed = Arrays.asList(skuIds.split(","));
        editLists.removeAll(removed);
        // Walks backwards so that removing by index does not skip the element that slides into the
        // freed slot.
        for (int i = edits.size() - 1; i >= 0; i--) {
            if (removed.contains(edits.get(i).get("sku_id"))) {
                edits.remove(i);
            }
        }
    }

    private void getDeleteCart(String cartIds) {
        if (AppController.getmUserId().equals("-1")){
            return;
        }
        // Final copy of the ids, read by the success callback.
        final String deletedIds = cartIds;
        Subscription cartList = ApiFactory.getXynSingleton().in_DelGoods(AppController.getmUserId(),cartIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new MyObserver<CartDelete>() {
                    @Override
                    public void onSuccess(CartDelete result) {
                        super.onSuccess(result);
                        // Prunes the selection before the reload, so the refreshEditChecks call
                        // inside initCartList compares the new row count against the reduced
                        // selection.
                        removeEditIds(deletedIds);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InCartActivity.this,msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(cartList);
    }

    /**
     * Replaces the activity's row list and shows the empty view rl_layout when there are no rows.
     * A null list would throw here.
     */
    private void initCartList(List<InCartList.GoodsBean> data ) {
        cartLists= data;
        if(cartLists.size()==0){
            rl_layout.setVisibility(View.VISIBLE);
        }else {
            rl_layout.setVisibility(View.GONE);
        }
        inChecks = 0;
        allChecks = 0;
        allEdChecks = 0;
        // Worked example with three rows. A is on sale, stock 5, checked. B is on sale, stock 0. C
        // is off sale. The result is allChecks=1, inChecks=1 and allEdChecks=3, so all_checkbox
        // shows as checked.
        for (int i = 0; i < cartLists.size(); i++) {
            if (cartLists.get(i).getIs_on_sale()==1 && cartLists.get(i).getStock()>0) {
                if (cartLists.get(i).getChecked() == 1) {
                    inChecks++;
                }
                allChecks++;
            }
            allEdChecks++;
        }
        // The counts must be final before these calls, because both read them.
        refreshChecks();
        refreshEditChecks();
        refreshList();
    }

    private void refreshChecks() {
        // inChecks > 0 stops a list with no checkable rows (0 == 0) from showing as all checked.
        // index_all_check is kept opposite to the checkbox, so the next tap does the reverse.
        if (inChecks > 0 && allChecks == inChecks) {
            index_all_check = false;
            all_checkbox.setChecked(true);
        } else {
            index_all_check = true;
            all_checkbox.setChecked(false);
        }
    }

    private void refreshEditChecks() {
        // Works like refreshChecks but compares the local selection size with the total row count.
        // For example, 3 selected out of 3 rows shows as checked.
        if (editLists.size() >0&& editLists.size() == allEdChecks) {
            index_all_edit_check = false;
            all_edit_checkbox.setChecked(true);
        } else {
            index_all_edit_check = true;
            all_edit_checkbox.setChecked(false);
        }
    }

    private void refreshList() {
        // The adapter copies the rows it is given, so later changes to cartLists only reach the
        // list through setData.
        if (cartListAdapter == null) {
            cartListAdapter = new CartListAdapter(InCartActivity.this, cartLists);
            listView.setAdapter(cartListAdapter);
        } else {
            cartListAdapter.setData(cartLists);
        }

    }

    /**
     * Sends comma-joined SKU ids with "1" to check or "0" to uncheck, then reloads on success.
     * AllClick disables all_checkbox before calling this. The early return, onCompleted and
     * onError each re-enable it so it does not stay disabled.
     */
    private void getCartChecked(String data,String checked) {
        if (AppController.getmUserId().equals("-1")){
            all_checkbox.setEnabled(true);
            return;
        }
        Subscription cartList = ApiFactory.getXynSingleton().in_EditChecked(AppController.getmUserId(),data,checked)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new MyObserver<EditChecked>() {
                    @Override
                    public void onSuccess(EditChecked result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InCartActivity.this,msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        all_checkbox.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        all_checkbox.setEnabled(true);
                    }
                });
        addSubscription(cartList);
    }

    /**
     * Sends a JSON array of {goods_id, price, sku_id} maps with action 1, as both callers do, and
     * reloads the cart on success.
     */
    private void AddCollect(Object data,int action) {
        if (AppController.getmUserId().equals("-1")){
            return;
        }
        Subscription cartList = ApiFactory.getXynSingleton().AddCollect(AppController.getmUserId(),data,action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new MyObserver<GoodContent>() {
                    @Override
                    public void onSuccess(GoodContent result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InCartActivity.this,msg);
                    }

                    @Override
                    public void onNext(MyResult<GoodContent> goodContentMyResult) {
                        super.onNext(goodContentMyResult);
                    }
                });
        addSubscription(cartList);
    }

    /**
     * Asks the server about stock before checkout. It uses a plain Observer, so any stream error
     * shows a fixed network-error toast.
     */
    private void getAboutstock() {
        if (AppController.getmUserId().equals("-1")){
            return;
        }
        Subscription myOrder = ApiFactory.getXynSingleton().in_getAboutstock(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new Observer<MyResult<AboutstockBean>>(){

                    @Override
                    public void onCompleted() {
                        Log.d("onCompleted", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Throwable", "onError: "+e);
                        MyToast.showMsg(InCartActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(MyResult<AboutstockBean> aboutstockBeanMyResult) {
                        // State "1" opens order creation directly. State "4" shows the server
                        // message with a "继续结算" confirm button that opens order creation. State
                        // "3" shows the message, and both buttons only dismiss. Any other state
                        // does nothing.
                        if(aboutstockBeanMyResult.getState().equals("1")){
                            InInitCreateOrderActivity.open(InCartActivity.this,"1","","","");
                        }else if(aboutstockBeanMyResult.getState().equals("4")){
                            final AlertDialog dialog = new AlertDialog.Builder(InCartActivity.this).create();
                            View view = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            dialog.setView(view);
                            TextView tv_message = (TextView)view.findViewById(R.id.message);
                            final TextView cancel = (TextView)view.findViewById(R.id.cancel);
                            final TextView confirm = (TextView)view.findViewById(R.id.confirm);
                            dialog.show();
                            tv_message.setText(aboutstockBeanMyResult.getMsg());
                            confirm.setText("继续结算");
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InInitCreateOrderActivity.open(InCartActivity.this,"1","","","");
                                    dialog.dismiss();
                                }
                            });
                        }else if(aboutstockBeanMyResult.getState().equals("3")){
                            final AlertDialog dialog = new AlertDialog.Builder(InCartActivity.this).create();
                            View view = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            dialog.setView(view);
                            TextView tv_message = (TextView)view.findViewById(R.id.message);
                            final TextView cancel = (TextView)view.findViewById(R.id.cancel);
                            final TextView confirm = (TextView)view.findViewById(R.id.confirm);
                            dialog.show();
                            tv_message.setText(aboutstockBeanMyResult.getMsg());
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
        addSubscription(myOrder);
    }

    @OnClick(R.id.all_checkbox)
    public void AllClick(View view) {
        // Disabled until the request ends, which blocks repeat taps while it is in flight.
        all_checkbox.setEnabled(false);
        List<String> ids = new ArrayList<>();
        cartIds = "";
        // Only rows with stock above 0 that are on sale are sent. For rows s1 (on sale, stock 2)
        // and s2 (stock 0), cartIds becomes "s1".
        for (int i = 0; i < cartLists.size(); i++) {
            if(cartLists.get(i).getStock()>0&&cartLists.get(i).getIs_on_sale()==1){
                ids.add(cartLists.get(i).getGoods_sku_id());
            }
        }
        cartIds = CommonFunction.listToString(ids, ',');
        // The direction comes from index_all_check, which was set at the last reload, not from the
        // checkbox's new state.
        if (index_all_check) {
            getCartChecked(cartIds,"1");
        } else {
            getCartChecked(cartIds,"0");
        }
    }

    @OnClick(R.id.all_edit_checkbox)
    public void onAllEditCheck() {
        all_edit_checkbox.setEnabled(false);
        // Select-all fills editLists and edits with every row, including sold-out and off-sale
        // ones, unlike AllClick. No request is made, so the checkbox is re-enabled right away.
        if (index_all_edit_check) {
            editLists.clear();
            edits.clear();
            HashMap<String,String>data = new HashMap<>();
            for (int i=0;i<cartLists.size();i++){
                editLists.add(cartLists.get(i).getGoods_sku_id());
                HashMap<String,String> item = new HashMap<>();
                item.put("goods_id",cartLists.get(i).getGoods_id());
                item.put("price",cartLists.get(i).getPrice());
                item.put("sku_id",cartLists.get(i).getGoods_sku_id());
                edits.add(item);
            }
            // Rebinds the rows so each checkbox reflects the new selection through
            // editLists.contains.
            refreshList();
            index_all_edit_check = false;
        } else {
            editLists.clear();
            edits.clear();
            refreshList();
            index_all_edit_check = true;
        }
        all_edit_checkbox.setEnabled(true);
    }

    @OnClick({R.id.tv_balance, R.id.tv_top_edit,R.id.tv_collect, R.id.tv_delete})
    public void OnClick(View view) {
        // Taps that come too quickly after the previous one, as judged by
        // CommonFunction.isFastClick, are ignored for all four buttons.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_balance:
                // Uses the checked count from the last reload. With zero checked goods, a toast is
                // shown instead of the stock request.
                if (goodsNum>0) {
                    getAboutstock();
                } else {
                    MyToast.showMsg(InCartActivity.this, "还没有选择商品哟");
                }
                break;
            case R.id.tv_top_edit:
                // Toggles between modes and swaps the checkout and edit bottom bars. refreshList
                // is needed because getView reads index_edit. The edit selection is kept when
                // leaving edit mode.
                if (index_edit) {
                    tv_top_edit.setText("完成");
                    index_edit = false;
                    ll_balance.setVisibility(View.GONE);
                    ll_edit.setVisibility(View.VISIBLE);
                    refreshList();
                } else {
                    tv_top_edit.setText("编辑");
                    index_edit = true;
                    ll_edit.setVisibility(View.GONE);
                    ll_balance.setVisibility(View.VISIBLE);
                    refreshList();
                }
                break;
            case R.id.tv_collect:
                // Sends the current selection as JSON, then clears it at once, without waiting for
                // the response. The cart reloads when the request succeeds.
                Gson gson = new Gson();
                String edit = gson.toJson(edits);
                AddCollect(edit,1);
                editLists.clear();
                edits.clear();
                refreshList();

                break;
            case R.id.tv_delete:
                if (!AppController.getmUserId().equals("-1")) {
                    // Sends every selected SKU id joined by commas. removeEditIds drops them from
                    // the selection once the delete succeeds.
                    cartEditIds = CommonFunction.listToString(editLists, ',');
                    getDeleteCart(cartEditIds);
                }else {
                    MyToast.showMsg(this,"请先登录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the new quantity as a string for one SKU, with the fixed second argument "3", and
     * reloads on success.
     */
    private void getUpData(String cartId,String quantity) {
        if (AppController.getmUserId().equals("-1")){
            return;
        }
        Subscription cartList = ApiFactory.getXynSingleton().InEditNum(cartId,"3",quantity,AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribe(new MyObserver<EditNum>() {
                    @Override
                    public void onSuccess(EditNum result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InCartActivity.this,msg);
                    }
                });
        addSubscription(cartList);
    }


    /**
     * Builds one cart row per item. It keeps its own copy of the rows, and it reads the activity's
     * mode and selection fields while binding.
     */
    class CartListAdapter extends BaseAdapter {

        private Context context;
        private List<InCartList.GoodsBean> data = new ArrayList<>();
        private LayoutInflater inflater;
        private int mode = 0;

        public CartListAdapter(Context context, List<InCartList.GoodsBean> data) {
            this.data.addAll(data);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public CartListAdapter(Context context, List<InCartList.GoodsBean> data, int mode) {
            this.data.addAll(data);
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.mode = mode;
        }

        /**
         * A null list keeps the old rows but still triggers a redraw.
         */
        public void setData(List<InCartList.GoodsBean> data) {
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }


        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final CartListHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.cart_list_item, null);
                holder = new CartListHolder(view);
                view.setTag(holder);
            } else {
                holder = (CartListHolder) view.getTag();
            }
            final InCartList.GoodsBean cartList = data.get(position);
            // In normal mode the checkbox shows the server flag only for rows that can be checked.
            // The status branches are tested in order: is_delete == 0 (invalid), then stock 0,
            // then off sale, else available. A row that is both invalid and sold out therefore
            // shows as invalid.
            if (index_edit) {
                if (cartList.getIs_on_sale() == 1 && cartList.getStock() > 0 &&data.get(position).getChecked()==1) {
                    holder.checkBox.setChecked(true);
                }else {
                    holder.checkBox.setChecked(false);
                }

                if (data.get(position).getIs_delete()==0){    //已失效

                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.mipmap.invalid);
                    holder.re_frame.setVisibility(View.GONE);
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                    holder.money.setText("商品已经失效，不能购买了");
                    holder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                }else if(data.get(position).getStock()==0) {  //已售罄

                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.mipmap.sold_out);
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                    holder.money.setText("");
                    holder.re_frame.setVisibility(View.VISIBLE);
                    holder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                }else if(data.get(position).getIs_on_sale()!=1){    //已下架

                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.mipmap.obtained);
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                    holder.money.setText("");
                    holder.re_frame.setVisibility(View.VISIBLE);
                    holder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                }else {  //有货了
                    holder.status.setVisibility(View.GONE);
                    holder.checkBox.setClickable(true);
                    holder.checkBox.setEnabled(true);
                    holder.money.setText("");
                    holder.re_frame.setVisibility(View.VISIBLE);
                    holder.title.setTextColor(getResources().getColor(R.color.textcolor));
                    holder.norm.setTextColor(getResources().getColor(R.color.textcolor));
                    holder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
                    holder.tv_quantity.setTextColor(getResources().getColor(R.color.textcolor));
                }

            } else {
                // In edit mode every checkbox is enabled, whatever the stock, and its state comes
                // only from editLists.
                holder.checkBox.setEnabled(true);
                if (editLists.contains(cartList.getGoods_sku_id())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
            Glide.with(context).load(cartList.getGoods_pic()).into(holder.image);
            holder.title.setText(cartList.getGoods_name());
            holder.norm.setText(cartList.getGoods_attr());
            holder.tv_activity.setText("");
            String yuan="元";
            // The row price is formatted the same way as the total. CommonFunction.fontSize is
            // applied with 13 for each of its three sizes.
            String price = CommonFunction.roundByScale(Double.parseDouble(cartList.getPrice()),0)+yuan;
            SpannableString spannableString = CommonFunction.fontSize(price, 13, 13, 13);
            holder.price.setText(spannableString);
            holder.tv_quantity.setText("" + cartList.getQuantity());


            // The listener is set again on every bind so it captures the current position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In normal mode one tap sends just this SKU to the server and reloads. In
                    // edit mode it adds or removes the SKU from both editLists and edits, then
                    // refreshes the select-all box.
                    cartIds = data.get(position).getGoods_sku_id();
                    if (((CompoundButton) view).isChecked()) {
                        if (index_edit) {
                            getCartChecked(cartIds,"1");
                        } else {
                            editLists.add(data.get(position).getGoods_sku_id());
                            HashMap<String, String> data2 = new HashMap<>();
                            data2.put("goods_id",data.get(position).getGoods_id());
                            data2.put("price",data.get(position).getPrice());
                            data2.put("sku_id",data.get(position).getGoods_sku_id());
                            edits.add(data2);
                            refreshEditChecks();
                        }
                    } else {
                        if (index_edit) {
                            getCartChecked(cartIds,"0");
                        }else {
                            editLists.remove(data.get(position).getGoods_sku_id());
                            // Walks backwards so removing by index does not skip entries. Every
                            // map with this sku_id is removed.
                            for(int i=edits.size()-1;i>=0;i--){
                                if(edits.get(i).get("sku_id").equals(data.get(position).getGoods_sku_id())){

                                    edits.remove(i);

                                }
                            }
                            refreshEditChecks();
                        }
                    }
                }
            });

            holder.re_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity changes are ignored for off-sale rows. Otherwise the request sends
                    // the quantity minus one, so 3 becomes "2".
                    if(data.get(position).getIs_on_sale()!=1){
                        return;
                    }
                    getUpData(data.get(position).getGoods_sku_id(), data.get(position).getQuantity() - 1+"");
                }
            });

            holder.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same guard applies here, and the request sends the quantity plus one, so
                    // 3 becomes "4".
                    if(data.get(position).getIs_on_sale()!=1){
                        return;
                    }
                    getUpData(data.get(position).getGoods_sku_id(), data.get(position).getQuantity() + 1+"");
                }
            });


            // Opens the detail screen only when is_delete is 1, which is the value the status
            // logic above treats as not invalid.
            holder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonFunction.isFastClick()){
                        return;
                    }
                    if(data.get(position).getIs_delete()==1){
                        Intent intent = new Intent(InCartActivity.this,InProductDetails2Activity.class);
                        intent.putExtra("goods_id",data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });

            final CartListHolder finalHolder = holder;
            // In normal mode a long press reveals the edit_page overlay with collect, delete and
            // close. Returning true consumes the press, so the row's click does not also fire.
            holder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (index_edit) {
                        finalHolder.edit_page.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });

            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonFunction.isFastClick()){
                        return;
                    }
                    // Collects only this row, as a one-element JSON array in the same shape as
                    // edits. The local edits and editLists shadow the activity fields, so the edit
                    // selection is not touched.
                    Gson gson = new Gson();
                    Map<String,String> edits = new HashMap<>();
                    edits.put("goods_id",data.get(position).getGoods_id());
                    edits.put("price",data.get(position).getPrice());
                    edits.put("sku_id",data.get(position).getGoods_sku_id());

                    List<Map<String,String>> editLists = new ArrayList<>();
                    editLists.add(edits);
                    String data1 = gson.toJson(editLists);
                    AddCollect(data1,1);
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonFunction.isFastClick()){
                        return;
                    }
                    // Deletes only this row's SKU. After the delete succeeds, removeEditIds also
                    // drops the SKU from any edit selection.
                    getDeleteCart(data.get(position).getGoods_sku_id());
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonFunction.isFastClick()){
                        return;
                    }
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            // These calls come after the click listeners are registered because setOnClickListener
            // makes a view clickable again. Reduce is off at quantity 1, and plus is off once
            // quantity reaches stock (for example, 5 of 5). Both are off for off-sale rows.
            if(cartList.getQuantity()==1||data.get(position).getIs_on_sale()!=1){
                holder.iv_reduce.setImageResource(R.mipmap.ic_not_reduce);
                holder.iv_reduce.setClickable(false);
            }else{
                holder.iv_reduce.setImageResource(R.mipmap.ic_reduce);
                holder.iv_reduce.setClickable(true);
            }
            if(cartList.getQuantity()>=cartList.getStock()||data.get(position).getIs_on_sale()!=1){
                holder.iv_plus.setImageResource(R.mipmap.ic_not_plus);
                holder.iv_plus.setClickable(false);
            }else{
                holder.iv_plus.setImageResource(R.mipmap.ic_plus);
                holder.iv_plus.setClickable(true);
            }

            return view;
        }

        class CartListHolder {
            @BindView(R.id.re_layout)
            RelativeLayout re_layout;
            @BindView(R.id.checkbox)
            CheckBox checkBox;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.norm)
            TextView norm;
            @BindView(R.id.tv_activity)
            TextView tv_activity;
            @BindView(R.id.money)
            TextView money;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.re_frame)
            RelativeLayout re_frame;
            @BindView(R.id.iv_reduce)
            ImageView iv_reduce;
            @BindView(R.id.iv_plus)
            ImageView iv_plus;
            @BindView(R.id.tv_quantity)
            TextView tv_quantity;
            @BindView(R.id.page)
            RelativeLayout page;
            @BindView(R.id.edit_page)
            RelativeLayout edit_page;
            @BindView(R.id.mobile)
            TextView mobile;
            @BindView(R.id.delete)
            TextView delete;
            @BindView(R.id.close)
            TextView close;
            @BindView(R.id.iv_status)
            ImageView status;

            /**
             * Fills the annotated fields from the inflated row through ButterKnife.bind.
             */
            CartListHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
