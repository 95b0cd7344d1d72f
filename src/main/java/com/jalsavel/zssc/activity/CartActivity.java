/*
 * Shows the signed-in user's shopping cart as a list with two modes, toggled by the top edit
 * button. In normal mode, row checkboxes and select-all send checked states to the server, and
 * every successful server reply ends in getCartList, which redraws rows, counters, total price and
 * the checked count. Checkout is gated by getAboutstock's stock check. In edit mode, selection
 * lives only in local state (editLists holds sku ids, edits holds goods maps) and feeds batch
 * delete and batch collect. Every request method returns early when the user id is "-1". The inner
 * adapter keeps its own copy of the list but reads the activity's mode and selection fields while
 * binding rows.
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
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.CartList;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartActivity extends BaseActivity {
    @BindView(R.id.all_checkbox)
    CheckBox all_checkbox;
    @BindView(R.id.all_edit_checkbox)
    CheckBox all_edit_checkbox;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_top_edit)
    TextView tv_top_edit;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    Unbinder unbinder;
    /**
     * True in normal mode and false in edit mode. tv_top_edit flips it, and getView and the row
     * checkbox listener branch on it, so refreshList must follow any change.
     */
    boolean index_edit = true;
    /**
     * Holds the opposite of the select-all box's derived state. refreshChecks sets it false when
     * every purchasable item is checked, so the next select-all click sends status "0"; otherwise
     * it is true and the click sends "1".
     */
    boolean index_all_check = true;
    boolean index_edit_check = false;
    /**
     * Same inversion for the edit-mode select-all: true means the next click selects every row,
     * false means it clears the selection.
     */
    boolean index_all_edit_check = true;
    boolean inEdit = true;
    /**
     * Comma-joined sku ids last passed to getCartChecked. A row checkbox overwrites it with a
     * single sku id.
     */
    String cartIds = "";
    String cartEditIds = "";
    String cartId;
    /**
     * allChecks counts items that are on sale with stock above 0, inChecks counts those that are
     * also checked on the server, and allEdChecks counts every item. initCartList resets and
     * recounts all three on each load.
     */
    int allChecks = 0;
    int inChecks = 0;
    int allEdChecks = 0;
    int inEdChecks = 0;
    CartListAdapter cartListAdapter;
    List<CartList.GoodsBean> cartLists = new ArrayList<>();
    /**
     * Sku ids selected in edit mode, kept in step with edits. It is cleared by deselect-all and
     * after batch delete or batch collect, but not when the edit mode is toggled.
     */
    ArrayList<String> editLists = new ArrayList<>();
    String ids;
    /**
     * Items for tv_collect, serialized as JSON maps of goods_id, price and sku_id. The per-row
     * checkbox and edit-mode select-all add to or remove from this list.
     */
    ArrayList<HashMap<String, String>> edits =new ArrayList<>();
    /**
     * Checked-item count from the last successful cart load. A value of 0 blocks checkout in
     * OnClick.
     */
    private int goodsNum;
    /**
     * Created in onCreate. getCartList calls getNumber() on it after every successful load.
     */
    private MainActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        ButterKnife.bind(this);
        iv_top_back.setVisibility(View.VISIBLE);
        activity = new MainActivity();
        // Only pull-to-refresh is enabled, so onRefresh() is the listener path that reloads data.
        xrefreshView.setPullLoadEnable(false);
        xrefreshView.setPullRefreshEnable(true);

        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Reloads the cart, then stops the header animation after a fixed 2000 ms whether
                // or not the request has finished.
                getCartList();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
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
        });
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up cart changes made on other screens. A user id of "-1"
        // skips the request, the same case in which tv_delete asks the user to log in.
        super.onResume();
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        getCartList();

    }




    //获取购物车列表
    private void getCartList() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // success handler may touch views directly. Every other request in this class calls back
        // here on success, which makes this the single place where the screen is rebuilt from
        // server data.
        addSubscription(ApiFactory.getXynSingleton().CartInfo(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CartList>() {
                    @Override
                    public void onSuccess(CartList result) {
                        super.onSuccess(result);
                        // initCartList runs first, so the counters and checkboxes already match
                        // the new items when the totals are written.
                        initCartList(result.getGoods());
                        tv_total.setText(result.getSum_price() + "");
                        goodsNum = result.getGoods_checked_num();
                        // The button label carries the server's checked count, e.g. goodsNum 3
                        // gives 去结算(3).
                        tv_balance.setText("去结算(" + goodsNum + ")");
                        activity.getNumber();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(CartActivity.this, msg);
                    }
                })

        );
    }

    //删除购物车
    private void getDeleteCart(String id) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // id is either one sku id (row delete) or a comma-joined list (tv_delete). On success the
        // whole cart is reloaded instead of rows being removed locally.
        addSubscription(ApiFactory.getXynSingleton().DelGoods(AppController.getmUserId(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CartDelete>() {
                    @Override
                    public void onSuccess(CartDelete result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(CartActivity.this, msg);
                    }
                })

        );

    }

    /**
     * Takes the server list itself, not a copy, as cartLists, then recounts. Example: A (on sale,
     * stock 5, checked), B (on sale, stock 0) and C (on sale, stock 2, unchecked) give allChecks
     * 2, inChecks 1 and allEdChecks 3. The select-all box therefore stays unchecked and
     * index_all_check becomes true.
     */
    private void initCartList(List<CartList.GoodsBean> datas) {
        cartLists = datas;
        if (cartLists.size() == 0) {
            // rl_layout is shown only for an empty cart and hidden otherwise.
            rl_layout.setVisibility(View.VISIBLE);
        } else {
            rl_layout.setVisibility(View.GONE);
        }
        inChecks = 0;
        allChecks = 0;
        allEdChecks = 0;
        for (int i = 0; i < cartLists.size(); i++) {
            if (cartLists.get(i).getIs_on_sale() == 1&&cartLists.get(i).getStock()>0) {
                if (cartLists.get(i).getChecked() == 1) {
                    inChecks++;
                }
                allChecks++;
            }
            allEdChecks++;
        }
        refreshChecks();
        refreshEditChecks();
        refreshList();
    }

    /**
     * Besides the checkbox, updates index_all_check, which picks the status sent by the next
     * select-all click. With no purchasable items inChecks is 0, so the box stays unchecked and a
     * click would send "1" with an empty id list.
     */
    private void refreshChecks() {
        //如果已经选中的数量超过0并且已经选中的数量等于总数量
        if (inChecks > 0 && allChecks == inChecks) {
            index_all_check = false;
            all_checkbox.setChecked(true);
        } else {
            index_all_check = true;
            all_checkbox.setChecked(false);
        }
    }

    /**
     * Compares the local selection with the total item count. For example, 3 items with 3 selected
     * ids check the box, while 2 of 3 leave it unchecked and set index_all_edit_check true.
     */
    private void refreshEditChecks() {
        //如果已经选中的数量超过0并且已经选中的数量等于总数量
        if (editLists.size() > 0 && editLists.size() == allEdChecks) {
            index_all_edit_check = false;
            all_edit_checkbox.setChecked(true);
        } else {
            index_all_edit_check = true;
            all_edit_checkbox.setChecked(false);
        }
    }

    /**
     * Creates the adapter once and later copies the list into it and notifies. The notify also
     * redraws rows after a mode or selection change when the data itself is unchanged.
     */
    private void refreshList() {
        if (cartListAdapter == null) {
            cartListAdapter = new CartListAdapter(CartActivity.this, cartLists);
            listView.setAdapter(cartListAdapter);
        } else {
            cartListAdapter.setData(cartLists);
        }
    }

    /**
     * status "1" checks and "0" unchecks the given sku ids on the server. AllClick disables
     * all_checkbox before calling here, so every exit re-enables it: the early return, onCompleted
     * and onError.
     */
    private void getCartChecked(String ids, String status) {
        if (AppController.getmUserId().equals("-1")) {
            all_checkbox.setEnabled(true);
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().EditChecked(AppController.getmUserId(), ids, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<EditChecked>() {
                    @Override
                    public void onSuccess(EditChecked result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(CartActivity.this, msg);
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
                })

        );

    }

    /**
     * ids is a JSON array of goods_id, price and sku_id maps. Both callers pass type 1, and a
     * success reloads the cart.
     */
    private void AddCollect(Object ids, int type) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().AddCollect(AppController.getmUserId(), ids, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodContent>() {
                    @Override
                    public void onSuccess(GoodContent result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(CartActivity.this, msg);
                    }

                    @Override
                    public void onNext(MyResult<GoodContent> tMyResult) {
                        super.onNext(tMyResult);
                    }
                })

        );
    }



    //判断结算库存
    private void getAboutstock() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // Uses a plain Observer over MyResult, so it branches on the raw state string. "1" opens
        // order creation at once. "4" shows the server message with a continue-checkout button
        // that also opens it. "3" shows the message with both buttons only closing the dialog. Any
        // other state does nothing, and a network error shows a toast.
        addSubscription(ApiFactory.getXynSingleton().getAboutstock(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<AboutstockBean>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("onCompleted", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Throwable", "onError: " + e);
                        MyToast.showMsg(CartActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(MyResult<AboutstockBean> tMyResult) {
                        if (tMyResult.getState().equals("1")) {
                            InitCreateOrderActivity.open(CartActivity.this,"1","","","");
                        }else if (tMyResult.getState().equals("4")){
                            // The dialog is shown before its text and listeners are set. The views
                            // are found in v, which setView has already attached, so the later
                            // changes still show.
                            AlertDialog alertDialog = new AlertDialog.Builder(CartActivity.this).create();
                            View v = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            alertDialog.setView(v);
                            //找到id
                            TextView message = v.findViewById(R.id.message);
                            TextView cancel = v.findViewById(R.id.cancel);
                            TextView confirm = v.findViewById(R.id.confirm);
                            alertDialog.show();
                            message.setText(tMyResult.getMsg());
                            // Only the "4" dialog relabels confirm. The "3" dialog keeps the
                            // layout's own label.
                            confirm.setText("继续结算");
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InitCreateOrderActivity.open(CartActivity.this,"1","","","");
                                    alertDialog.dismiss();
                                }
                            });
                        }else if (tMyResult.getState().equals("3")){
                            AlertDialog alertDialog = new AlertDialog.Builder(CartActivity.this).create();
                            View v = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            alertDialog.setView(v);
                            //找到id
                            TextView message = v.findViewById(R.id.message);
                            TextView cancel = v.findViewById(R.id.cancel);
                            TextView confirm = v.findViewById(R.id.confirm);
                            alertDialog.show();
                            message.setText(tMyResult.getMsg());
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        }
                    }
                })
        );
    }

    // 全选按钮事件
    @OnClick(R.id.all_checkbox)
    public void AllClick(View view) {
        // Stays disabled until getCartChecked's request ends or the early return runs, so a second
        // tap cannot send another request before the counters are reloaded.
        all_checkbox.setEnabled(false);
        List<String> ids = new ArrayList<>();
        cartIds = "";
        // Only on-sale items with stock are sent, which is the same set counted in allChecks.
        // Their sku ids are joined with commas into cartIds.
        for (int i = 0; i < cartLists.size(); i++) {
            if (cartLists.get(i).getStock()>0&&cartLists.get(i).getIs_on_sale() == 1){
                ids.add(cartLists.get(i).getGoods_sku_id());
            }
        }
        cartIds = CommonFunction.listToString(ids, ',');
        // The box's own toggled state is ignored: index_all_check decides the status. The box is
        // then set again by refreshChecks after the reload.
        if (index_all_check) {
            getCartChecked(cartIds, "1");
        } else {
            getCartChecked(cartIds, "0");
        }

    }

    /**
     * Edit-mode select-all touches only local state. Selecting rebuilds editLists and edits from
     * every item, including sold-out, off-sale and invalid ones, and deselecting empties both. No
     * request is made, so the box is re-enabled within the same call.
     */
    @OnClick(R.id.all_edit_checkbox)
    public void onAllEditCheck() {
        all_edit_checkbox.setEnabled(false);
        if (index_all_edit_check) {
            editLists.clear();
            edits.clear();
            HashMap<String,String> map =new HashMap<>();
            for (int i = 0; i < cartLists.size(); i++) {
                editLists.add(cartLists.get(i).getGoods_sku_id());
                HashMap<String,String> edit =new HashMap<>();
                edit.put("goods_id",cartLists.get(i).getGoods_id());
                edit.put("price",cartLists.get(i).getPrice());
                edit.put("sku_id",cartLists.get(i).getGoods_sku_id());
                edits.add(edit);
            }
            refreshList();
            // The flag is flipped here rather than by refreshEditChecks, so the next click
            // reverses this one.
            index_all_edit_check = false;
        } else {
            editLists.clear();
            edits.clear();
            refreshList();
            index_all_edit_check = true;
        }
        all_edit_checkbox.setEnabled(true);
    }

    /**
     * Shared handler for the edit toggle and the bottom-bar buttons. isFastClick drops rapid
     * repeat taps before any branch runs.
     */
    @OnClick({R.id.tv_top_edit, R.id.tv_balance, R.id.tv_collect, R.id.tv_delete})
    public void OnClick(View view) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_edit:
                // Entering edit mode swaps the checkout bar for the edit bar. The list is redrawn
                // because getView reads index_edit to choose between the server checked flag and
                // editLists. Edit selections survive leaving and re-entering edit mode.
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

            case R.id.tv_balance:
                // goodsNum comes from the server's checked count, so items checked only locally
                // never enable checkout.
                if (goodsNum > 0) {
                    getAboutstock();
                }else {
                    MyToast.showMsg(this,"还没有选择商品哟");
                }
                break;
            case R.id.tv_collect:
                // edits is serialized before the lists are cleared. The selection is emptied
                // immediately, without waiting for the reply, and the cart reload happens in
                // AddCollect's success handler.
                String jsonStr2 = new Gson().toJson(edits);
                AddCollect(jsonStr2, 1);
                editLists.clear();
                edits.clear();
                refreshList();
                break;
            case R.id.tv_delete:
                if (AppController.getmUserId().equals("-1")) {
                    MyToast.showMsg(this, "请先登录");
                    return;
                }
                // Only this bottom-bar action shows a login prompt. The selected sku ids become
                // one comma-joined string for a single delete request, and the selection is
                // cleared before the reply.
                cartEditIds = CommonFunction.listToString(editLists, ',');
                getDeleteCart(cartEditIds);
                editLists.clear();
                edits.clear();
                refreshList();
                break;

        }


    }

    /**
     * Sets the quantity of one sku to num, the row's quantity plus or minus 1, on the server. It
     * then reloads the cart so the row, the total and the button states all reflect the server's
     * value.
     */
    private void getUpData(String sku_id, String num) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().EditNum(sku_id, "3", num, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<EditNum>() {
                    @Override
                    public void onSuccess(EditNum result) {
                        super.onSuccess(result);
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(CartActivity.this, msg);
                    }
                })
        );
    }

    /**
     * Adapter over its own copy of the cart items. Row binding reads the activity's index_edit,
     * editLists and edits directly, so callers must go through refreshList after changing them.
     */
    class CartListAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<CartList.GoodsBean> data = new ArrayList<>();
        private int mode = 0;

        public CartListAdapter(Context context, List<CartList.GoodsBean> list) {
            this.data.addAll(list);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public CartListAdapter(Context context, List<CartList.GoodsBean> list, int mode) {
            this.data.addAll(list);
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.mode = mode;
        }

        /**
         * A null list keeps the current rows but still notifies the list view, which redraws them.
         */
        public void setData(List<CartList.GoodsBean> list) {
            if (list != null) {
                this.data.clear();
                this.data.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A recycled row view already carries its holder in the tag, so views are looked up only
         * on first inflation. All listeners are re-created on each bind so they capture the row's
         * current position.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View rootView, ViewGroup parent) {
            CartListHolder holder = null;
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.cart_list_item, null);
                holder = new CartListHolder(rootView);
                rootView.setTag(holder);
            } else {
                holder = (CartListHolder) rootView.getTag();
            }

            CartList.GoodsBean bean = data.get(position);
            // In normal mode the check reflects the server's checked flag, but only for
            // purchasable items (on sale with stock above 0). Any other item shows unchecked.
            if (index_edit) {
                if (bean.getIs_on_sale() == 1&&bean.getStock()>0&& data.get(position).getChecked() == 1) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }


                // States are tested in order: is_delete 0 (invalid, quantity frame hidden), then
                // stock 0 (sold out), then not on sale (off shelf). Only the final purchasable
                // case enables the checkbox. For example, an item with is_delete 0 and stock 0
                // shows the invalid badge, not the sold-out one.
                if (data.get(position).getIs_delete() == 0) {
                    //已失效
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setImageResource(R.mipmap.invalid);
                    holder.re_frame.setVisibility(View.GONE);
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                    holder.money.setText("商品已经失效，不能购买了");
                    holder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    holder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                } else if (data.get(position).getStock() == 0) {
                    //已售罄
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
                } else if (data.get(position).getIs_on_sale() != 1) {
                    //已被后台下架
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
                } else {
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
                // In edit mode every row is selectable, even invalid or sold-out ones, and the
                // check mirrors whether its sku id is in editLists.
                holder.checkBox.setClickable(true);
                holder.checkBox.setEnabled(true);
                if (editLists.contains(bean.getGoods_sku_id())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }

            Glide.with(context).load(bean.getGoods_pic()).into(holder.image);
            holder.title.setText(bean.getGoods_name());

            holder.norm.setText(bean.getGoods_attr());
            // Only the first activity title is shown. An empty title list blanks the text so a
            // recycled row does not keep an old title.
            if (bean.getActivity_title().size() > 0) {
                String activitys = bean.getActivity_title().get(0);
                holder.tv_activity.setText(activitys);
            } else {
                holder.tv_activity.setText("");
            }
            //价钱设置
            String str1 = "\u00A5" + CommonFunction.roundByScale(Double.parseDouble(bean.getPrice()), 2);
            SpannableString spannableString1 = CommonFunction.fontSize(str1, 10, 13, 10);
            holder.price.setText(spannableString1);
            holder.tv_quantity.setText(bean.getQuantity() + "");

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartIds = data.get(position).getGoods_sku_id();
                    // The checkbox already holds its new state when onClick runs. Normal mode
                    // sends just this sku and relies on the reload to update the counters, while
                    // edit mode only changes editLists and edits locally.
                    if (((CompoundButton)v).isChecked()) {
                        if (index_edit) {
                            getCartChecked(cartIds, "1");
                        }else {
                            editLists.add(data.get(position).getGoods_sku_id());
                            HashMap<String,String> edit =new HashMap<>();
                            edit.put("goods_id",data.get(position).getGoods_id());
                            edit.put("price",data.get(position).getPrice());
                            edit.put("sku_id",data.get(position).getGoods_sku_id());
                            edits.add(edit);
                            refreshEditChecks();
                        }
                    } else {
                        if (index_edit) {
                            getCartChecked(cartIds, "0");
                        }else {
                            editLists.remove(data.get(position).getGoods_sku_id());
                            // The loop runs backwards so a removal does not shift an unvisited
                            // entry. Every matching entry is removed, whereas editLists.remove
                            // drops only the first equal id.
                            for (int i = edits.size() - 1; i >= 0; i--){
                                // edits entries are matched by sku id, as editLists is.
                                if (edits.get(i).get("sku_id").equals(data.get(position).getGoods_sku_id())){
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
                public void onClick(View v) {
                }
            });

            holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both quantity buttons ignore off-sale items and send the new absolute
                    // quantity rather than a delta. For example, quantity 3 sends "2" from reduce
                    // and "4" from plus.
                    if (data.get(position).getIs_on_sale() != 1) {
                        return;
                    }
                    getUpData(data.get(position).getGoods_sku_id(), data.get(position).getQuantity() - 1 + "");
                }
            });

            holder.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).getIs_on_sale() != 1) {
                        return;
                    }
                    getUpData(data.get(position).getGoods_sku_id(), data.get(position).getQuantity() + 1 + "");
                }
            });

            holder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Product details open only when is_delete is 1. Rows shown as invalid
                    // (is_delete 0) do nothing on tap.
                    if (data.get(position).getIs_delete() == 1) {
                        Intent intent1 = new Intent(CartActivity.this, ProductDetails2Activity.class);
                        intent1.putExtra("goods_id", data.get(position).getGoods_id());
                        startActivity(intent1);
                    }
                }
            });
            // Effectively-final copy of the holder so the anonymous listeners below can reach this
            // row's views.
            CartListHolder finalHolder = holder;
            // A long press shows the row's overlay with collect, delete and close, but only in
            // normal mode. Returning true consumes the press so no click follows.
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
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Collects this single item using the same one-element JSON array shape as
                    // batch collect, then hides the overlay without waiting for the reply.
                    Gson gson = new Gson();
                    Map<String, String> map = new HashMap();
                    map.put("goods_id", data.get(position).getGoods_id());
                    map.put("price", data.get(position).getPrice());
                    map.put("sku_id", data.get(position).getGoods_sku_id());
                    List<Map<String, String>> maps = new ArrayList<>();
                    maps.add(map);
                    String jsonStr = gson.toJson(maps);
                    AddCollect(jsonStr, 1);
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Deletes this row's sku alone. The overlay closes immediately, and the reload
                    // on success removes the row.
                    getDeleteCart(data.get(position).getGoods_sku_id());
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });


            // This block must stay after setOnClickListener, which makes the view clickable again;
            // setClickable(false) then blocks the tap. Reduce is blocked at quantity 1, so a row
            // never asks for 0. Plus is blocked once quantity reaches stock, e.g. quantity 5 with
            // stock 5.
            if (bean.getQuantity() == 1 || data.get(position).getIs_on_sale() != 1) {
                //数量为1或者不可购买的时候
                holder.iv_reduce.setImageResource(R.mipmap.ic_not_reduce);
                holder.iv_reduce.setClickable(false);
            } else {
                holder.iv_reduce.setImageResource(R.mipmap.ic_reduce);
                holder.iv_reduce.setClickable(true);
            }

            if (bean.getQuantity() >= bean.getStock() || data.get(position).getIs_on_sale() != 1) {
                //当前数量大于等于库存，或者不可购买的时候
                holder.iv_plus.setImageResource(R.mipmap.ic_not_plus);
                holder.iv_plus.setClickable(false);
            } else {
                holder.iv_plus.setImageResource(R.mipmap.ic_plus);
                holder.iv_plus.setClickable(true);
            }

            return rootView;
        }

        /**
         * Row view holder whose annotated fields are filled by ButterKnife.bind in the
         * constructor. It is stored in the row's tag and reused while that view is recycled.
         */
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


            CartListHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }


}
