/*
 * Shows the shop's shopping cart, loaded from the server for the current user id, and lets the
 * user check rows, change quantities, delete, collect and go to checkout. Every successful change
 * request ends in getCartList. That call replaces cartLists, recounts the sellable and checked
 * rows, syncs both select-all boxes and recreates the adapter. In normal mode (index_edit true),
 * checking a row is a server request. In edit mode the selection lives only in editLists and edits
 * until the delete or collect button sends it. The host must be an IntegralActivity, because
 * onAttach casts to it.
 */
package com.jalsavel.zssc.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.jalsavel.zssc.integral.InProductDetails2Activity;
import com.jalsavel.zssc.integral.IntegralActivity;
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
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城购物车页面
 */
public class InCartListFragment extends BaseFragment {


    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.all_checkbox)
    CheckBox all_checkbox;
    @BindView(R.id.tv_top_edit)
    TextView tv_top_edit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.all_edit_checkbox)
    CheckBox all_edit_checkbox;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    Unbinder unbinder;
    /**
     * This is the checked-goods count reported by the server. It is shown on the checkout button,
     * and with inChecks it must be above 0 before checkout proceeds.
     */
    private int goodsNum;


    /**
     * When true, the fragment is in normal mode: rows show the server's checked state and the
     * checkout bar is visible. When false, it is in edit mode. The tv_top_edit button flips it,
     * and getView and the row checkbox listener read it.
     */
    boolean index_edit = true;//编辑
    /**
     * When true, the next tap on all_checkbox checks every sellable row (sends "1"); when false,
     * it unchecks them (sends "0"). refreshChecks sets it from the counters after each load.
     */
    boolean index_all_check = true;//全选非全选
    boolean index_edit_check = false;//编辑下全选非全选
    /**
     * This is the edit-mode counterpart: when true, the next tap on all_edit_checkbox selects
     * every row. refreshEditChecks and onAllEditCheck set it.
     */
    boolean index_all_edit_check = true;//编辑下全选非全选
    boolean inEdit = true;

    /**
     * This holds the comma-joined sku ids of the last check request. A single row's checkbox also
     * overwrites it with just that row's id.
     */
    String cartIds = "";
    String cartEditIds = "";
    /**
     * allChecks counts sellable rows (on sale and stock above 0), and inChecks counts the sellable
     * rows whose checked flag is 1. For example, 5 rows with 3 sellable and 2 of those checked
     * give allChecks 3 and inChecks 2, so the select-all box shows unchecked.
     */
    int allChecks = 0, inChecks = 0;
    /**
     * allEdChecks counts every row regardless of state. editLists must reach this size for the
     * edit-mode select-all box to show as checked.
     */
    int allEdChecks = 0, inEdChecks = 0;
    List<InCartList.GoodsBean> cartLists = new ArrayList<>();
    /**
     * editLists holds the sku ids selected in edit mode. edits holds a matching map (goods_id,
     * price, sku_id) per selection, which is serialized to JSON for collecting. A successful
     * delete or collect clears both.
     */
    ArrayList<String> editLists = new ArrayList<>();
    String cartId;
    String ids;
    CartListAdapter cartListAdapter;

    ArrayList<HashMap<String, String>> edits = new ArrayList<>();

    private IntegralActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type throws ClassCastException here. The reference is later used to call
        // getNumber after each cart load.
        activity = (IntegralActivity) context;
    }

    public static InCartListFragment newInstance() {
        return new InCartListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent into mContainerView, and the @BindView fields
        // are filled from it.
        mContainerView = inflater.inflate(R.layout.fragment_cart, null);
        unbinder = ButterKnife.bind(this, mContainerView);
        //上拉加载不可用
        xrefreshView.setPullLoadEnable(false);
        //下拉刷新可用
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads the cart, but the spinner stops after a fixed 2000 ms
                // whether or not the request has finished.
                getCartList();
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                // Pull-up loading is disabled above, so this only stops the footer after 1000 ms
                // and loads nothing.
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


        return mContainerView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads every time the fragment resumes, so changes made on other screens
        // appear. Nothing is loaded when the user id is "-1".
        if (AppController.getmUserId().equals("-1")) {
        } else {
            getCartList();
        }
    }

    //                                      初始化首页购物车列表接口
    private void getCartList() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // they need because they touch views. addSubscription registers the subscription with the
        // base fragment.
        addSubscription(
                ApiFactory.getXynSingleton().in_CartInfo(AppController.getmUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<InCartList>() {
                            @Override
                            public void onSuccess(InCartList result) {
                                super.onSuccess(result);
                                // This rebuilds the rows and counters first. The total and the
                                // checkout count shown next come straight from the server's
                                // summary fields.
                                initCartList(result.getGoods());

                                tv_total.setText(result.getSum_price() + "元");
                                // This count comes from the server, not from inChecks, so the two
                                // can differ until both are refreshed together.
                                goodsNum = result.getGoods_checked_num();
                                tv_balance.setText("去结算(" + goodsNum + ")");
                                activity.getNumber();
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                MyToast.showMsg(mContext, msg);
                            }
                        })
        );
    }
    //                                      删除指定购物车商品的接口

    /**
     * 删除
     *
     * @param cartIdList id
     */
    private void getDeleteCart(String cartIdList) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().in_DelGoods(
                AppController.getmUserId(), cartIdList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CartDelete>() {
                    @Override
                    public void onSuccess(CartDelete result) {
                        super.onSuccess(result);
                        // The edit selection is cleared before reloading, so deleted skus don't
                        // linger in editLists and distort refreshEditChecks.
                        editLists.clear();
                        edits.clear();
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }


    /**
     * The parameter shadows the field and is assigned to it. The counters below are then
     * recomputed from scratch on every load.
     */
    private void initCartList(List<InCartList.GoodsBean> cartLists) {
        this.cartLists = cartLists;
        // The rl_layout view is shown only when the list is empty.
        if (this.cartLists.size() == 0) {
            rl_layout.setVisibility(View.VISIBLE);
        } else {
            rl_layout.setVisibility(View.GONE);
        }
        inChecks = 0;
        allChecks = 0;
        allEdChecks = 0;
        for (int i = 0; i < this.cartLists.size(); i++) {//从接口返回的数据中筛选出 上架 有货 已选择 的商品进行结算

            // A row is sellable only when is_on_sale is 1 and stock is above 0. The same rule
            // filters the ids in AllClick and enables the checkbox in getView.
            if (this.cartLists.get(i).getIs_on_sale() == 1 && this.cartLists.get(i).getStock() > 0) {
                if (this.cartLists.get(i).getChecked() == 1) {

                    inChecks++;
                }
                allChecks++;
            }
            allEdChecks++;
        }

        // The counters must be set before these two read them, and refreshList runs last so the
        // new rows match the new state.
        refreshChecks();
        refreshEditChecks();

        refreshList();
    }

    /**
     * 刷新全选
     */
    private void refreshChecks() {
        // Requiring inChecks above 0 stops an empty or fully unsellable cart (0 == 0) from showing
        // as all-checked.
        if (inChecks > 0 && allChecks == inChecks) {
            index_all_check = false;
            all_checkbox.setChecked(true);
        } else {
            index_all_check = true;
            all_checkbox.setChecked(false);
        }
    }

    /**
     * 刷新全选/反选
     */
    private void refreshEditChecks() {
        // The same guard applies here. With no rows and no selection, 0 == 0 would otherwise check
        // the edit-mode box.
        if (editLists.size() > 0 && editLists.size() == allEdChecks) {
            index_all_edit_check = false;
            all_edit_checkbox.setChecked(true);
        } else {
            index_all_edit_check = true;
            all_edit_checkbox.setChecked(false);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // A new adapter is built on every call, copying cartLists. This is how changes to
        // index_edit or editLists reach every visible row.
        cartListAdapter = new CartListAdapter(getActivity(), cartLists);
        listView.setAdapter(cartListAdapter);
    }

    /**
     * checked is "1" or "0" and checkedSkuId is one or more comma-joined sku ids. all_checkbox,
     * which AllClick disables, is re-enabled on the "-1" early return, on completion and on error.
     */
    private void getCartChecked(String checkedSkuId, String checked) {
        if (AppController.getmUserId().equals("-1")) {
            all_checkbox.setEnabled(true);
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().in_EditChecked(
                AppController.getmUserId(), checkedSkuId, checked)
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
                        MyToast.showMsg(mContext, msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        all_checkbox.setEnabled(true);
                        getCartList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        all_checkbox.setEnabled(true);
                    }
                }));
    }


    /**
     * mCollect is a JSON array string of maps holding goods_id, price and sku_id. Both call sites
     * pass mGoodsType 1.
     */
    private void AddCollect(Object mCollect, final int mGoodsType) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().AddCollect(AppController.getmUserId(), mCollect, mGoodsType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodContent>() {

                    @Override
                    public void onSuccess(GoodContent results) {
                        super.onSuccess(results);
                        // Like delete, a successful collect clears the edit selection before the
                        // reload.
                        editLists.clear();
                        edits.clear();
                        getCartList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(getContext(), msg);
                    }

                    @Override
                    public void onNext(MyResult<GoodContent> results) {
                        super.onNext(results);
                    }
                }));
    }

    //                                      判断是否还有库存的接口
    private void getAboutstock() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().in_getAboutstock(AppController.getmUserId())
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
                        // Any network or parse error shows this fixed toast instead of a server
                        // message.
                        MyToast.showMsg(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(MyResult<AboutstockBean> aboutstockBeanMyResult) {

                        if (aboutstockBeanMyResult.getState().equals("1")) {
                            InInitCreateOrderActivity.open(getActivity(), "1", "", "", "");
                        } else if (aboutstockBeanMyResult.getState().equals("4")) {
                            PopupDialog.create(getActivity(), "", "\n" + aboutstockBeanMyResult.getMsg() + "\n", "继续结算",
                                    v -> {
                                        InInitCreateOrderActivity.open(getActivity(), "1", "", "", "");
                                    }, "取消", v -> {
                                    }, true, false, false).show();
                        } else if (aboutstockBeanMyResult.getState().equals("3")) {
                            PopupDialog.create(getActivity(), "", "\n" + aboutstockBeanMyResult.getMsg() + "\n", "确定",
                                    v -> {

                                    }, "取消", v -> {
                                    }, true, false, false).show();
                        }
                    }
                }));
    }


    /**
     * The box stays disabled until getCartChecked finishes, so repeated taps cannot send
     * overlapping requests. For example, rows A (sellable, checked), B (sellable, unchecked) and C
     * (stock 0) give ids "A,B". Because inChecks 1 differs from allChecks 2, index_all_check is
     * true and "1" is sent. The box's own toggled state is then overwritten by refreshChecks after
     * the reload.
     */
    @OnClick(R.id.all_checkbox)
    public void AllClick(View view) {
        all_checkbox.setEnabled(false);
        //全选和全不选
        List<String> ids = new ArrayList<>();
        cartIds = "";
        for (int i = 0; i < cartLists.size(); i++) {
            if (cartLists.get(i).getStock() > 0 && cartLists.get(i).getIs_on_sale() == 1) {
                ids.add(cartLists.get(i).getGoods_sku_id());
            }
        }
        cartIds = CommonFunction.listToString(ids, ',');

        if (index_all_check) {
            getCartChecked(cartIds, 1 + "");
        } else {
            getCartChecked(cartIds, 0 + "");
        }
    }


    @OnClick(R.id.all_edit_checkbox)
    public void onAllEditCheck() {
        // Select-all in edit mode is local only and sends no request. It marks every sku, sellable
        // or not, which matches allEdChecks. It fills both editLists and edits, which the collect
        // button sends.
        all_edit_checkbox.setEnabled(false);
        //编辑下全选和全不选
        if (index_all_edit_check) {
            editLists.clear();
            edits.clear();
            HashMap<String, String> editPlus = new HashMap<>();
            for (int i = 0; i < cartLists.size(); i++) {
                editLists.add(cartLists.get(i).getGoods_sku_id());
                editPlus = new HashMap<>();
                editPlus.put("goods_id", cartLists.get(i).getGoods_id());
                editPlus.put("price", cartLists.get(i).getPrice());
                editPlus.put("sku_id", cartLists.get(i).getGoods_sku_id());
                edits.add(editPlus);
            }

            // Redrawing makes each row's checkbox reflect its membership in editLists.
            refreshList();
            index_all_edit_check = false;
        } else {
            editLists.clear();
            edits.clear();
            refreshList();
            index_all_edit_check = true;
        }
        // The box is re-enabled right away because this path makes no request.
        all_edit_checkbox.setEnabled(true);
    }

    @OnClick({R.id.tv_top_edit, R.id.tv_balance, R.id.tv_delete, R.id.tv_collect})
    public void OnClick(View view) {
        // Taps that come too quickly after the previous one are dropped before any branch runs.
        if (CommonFunction.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_top_edit:
                //编辑
                if (index_edit) {
                    // Entering edit mode swaps the checkout bar for the edit bar. editLists is not
                    // cleared on either toggle, so an edit selection survives leaving and
                    // re-entering edit mode.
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
                //结算 判断库存的方法

                if (goodsNum > 0 && inChecks > 0) {
                    getAboutstock();
                } else {
                    MyToast.showMsg(getActivity(), "请选择商品");
                }
                break;
            case R.id.tv_delete:
                //删除

                cartEditIds = CommonFunction.listToString(editLists, ',');
                getDeleteCart(cartEditIds);
                break;
            case R.id.tv_collect:
                //收藏
                Gson gson = new Gson();
                // This produces a JSON array with one object per selected row, each with goods_id,
                // price and sku_id keys, in selection order.
                String collectJson = gson.toJson(edits);
                AddCollect(collectJson, 1);
                break;
        }
    }
    //                                      修改购物车商品数量的接口

    /**
     * 修改商品数量
     *
     * @param goodsSkuId skuID
     * @param num        数量
     */
    private void getUpData(String goodsSkuId, String num) {
        // The sku, the fixed "3" argument, the new quantity and the user id are sent; only a
        // successful reply reloads the cart. The displayed quantity therefore changes only after
        // the server accepts it.
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(
                ApiFactory.getXynSingleton().InEditNum(goodsSkuId, "3", num, AppController.getmUserId()).
                        observeOn(AndroidSchedulers.mainThread())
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
                                MyToast.showMsg(mContext, msg);
                            }
                        }));
    }


    /**
     * The adapter copies the list it receives. While drawing rows it reads the fragment's
     * index_edit, editLists and edits, and its listeners call the fragment's request methods
     * directly.
     */
    class CartListAdapter extends BaseAdapter {

        private List<InCartList.GoodsBean> data = new ArrayList<>();
        private Context context;
        private int mode = 0;
        private LayoutInflater inflater;

        /**
         * A null argument keeps the current rows but still notifies the list.
         */
        public void setData(List<InCartList.GoodsBean> data) {
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        public CartListAdapter(Context context, List<InCartList.GoodsBean> cartList) {
            data.addAll(cartList);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public CartListAdapter(Context context, List<InCartList.GoodsBean> cartList, int mode) {
            data.addAll(cartList);
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.mode = mode;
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
         * ButterKnife.bind fills these fields from the row view, and this class must match the ids
         * and types the binding class expects.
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

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the view tag. A reused row keeps every attribute a
            // previous position set unless it is overwritten below.
            CartListHolder finalHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cart_list_item, null);
                finalHolder = new CartListHolder(convertView);
                convertView.setTag(finalHolder);
            } else {
                finalHolder = (CartListHolder) convertView.getTag();
            }
            InCartList.GoodsBean couponBean = data.get(position);
            // In normal mode the checkbox mirrors the server's checked flag, but only for sellable
            // rows; others always show unchecked.
            if (index_edit) {
                if (couponBean.getIs_on_sale() == 1 && couponBean.getStock() > 0) {
                    if (data.get(position).getChecked() == 1) {
                        finalHolder.checkBox.setChecked(true);
                    } else {
                        finalHolder.checkBox.setChecked(false);
                    }
                } else {
                    finalHolder.checkBox.setChecked(false);
                }

                // The status checks run in a fixed order: is_delete 0 first, then stock 0, then
                // off-sale, then normal. For example, a row with stock 0 and is_on_sale 0 shows
                // the sold_out image, because the stock check comes first.
                if (data.get(position).getIs_delete() == 0) {//已经失效
                    finalHolder.status.setVisibility(View.VISIBLE);
                    finalHolder.status.setImageResource(R.mipmap.invalid);
                    // Only this state hides the quantity controls. Sold-out and off-sale rows keep
                    // them visible but greyed out.
                    finalHolder.re_frame.setVisibility(View.GONE);
                    finalHolder.checkBox.setClickable(false);
                    finalHolder.checkBox.setEnabled(false);
                    finalHolder.money.setText("商品已经失效，不能购买了");
                    finalHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                } else if (data.get(position).getStock() == 0) {//售罄
                    finalHolder.status.setVisibility(View.VISIBLE);
                    finalHolder.status.setImageResource(R.mipmap.sold_out);
                    finalHolder.checkBox.setClickable(false);
                    finalHolder.checkBox.setEnabled(false);
                    finalHolder.money.setText("");
                    finalHolder.re_frame.setVisibility(View.VISIBLE);
                    finalHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                } else if (data.get(position).getIs_on_sale() != 1) {//已下架
                    finalHolder.status.setVisibility(View.VISIBLE);
                    finalHolder.status.setImageResource(R.mipmap.obtained);
                    finalHolder.checkBox.setClickable(false);
                    finalHolder.checkBox.setEnabled(false);
                    finalHolder.money.setText("");
                    finalHolder.re_frame.setVisibility(View.VISIBLE);
                    finalHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    finalHolder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                } else {
                    finalHolder.status.setVisibility(View.GONE);
                    finalHolder.checkBox.setClickable(true);
                    finalHolder.checkBox.setEnabled(true);
                    finalHolder.money.setText("");
                    finalHolder.re_frame.setVisibility(View.VISIBLE);
                    finalHolder.title.setTextColor(getResources().getColor(R.color.textcolor));
                    finalHolder.norm.setTextColor(getResources().getColor(R.color.textcolor));
                    finalHolder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
                    finalHolder.tv_quantity.setTextColor(getResources().getColor(R.color.textcolor));
                }

            } else {
                // In edit mode every row's checkbox is enabled, even unsellable ones, and shows
                // whether its sku is in editLists. The status image and colours stay as the last
                // normal-mode draw left them.
                finalHolder.checkBox.setEnabled(true);
                if (editLists.contains(couponBean.getGoods_sku_id())) {
                    finalHolder.checkBox.setChecked(true);
                } else {
                    finalHolder.checkBox.setChecked(false);
                }
            }

            Glide.with(context).load(couponBean.getGoods_pic()).into(finalHolder.image);
            finalHolder.title.setText(couponBean.getGoods_name());
            finalHolder.norm.setText(couponBean.getGoods_attr());
            finalHolder.tv_activity.setText("");
            // A price string that is not a number throws NumberFormatException here. The price is
            // rounded to scale 0 before "元" is appended.
            double price = Double.parseDouble(couponBean.getPrice());
            SpannableString str1 = CommonFunction.fontSize(CommonFunction.roundByScale(price, 0) + "元", 13, 13, 13);
            finalHolder.price.setText(str1);
            finalHolder.tv_quantity.setText(couponBean.getQuantity() + "");
            // A new listener is set on every bind, so it refers to the position currently shown in
            // this reused row.
            finalHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In normal mode, this single sku id replaces cartIds and is sent as the check
                    // request.
                    cartIds = data.get(position).getGoods_sku_id();
                    if (((CompoundButton) v).isChecked()) {
                        if (index_edit) {
                            getCartChecked(cartIds, "1");
                        } else {
                            // Edit mode only changes local state. The sku and its map are added,
                            // then the select-all box is resynced against allEdChecks.
                            editLists.add(data.get(position).getGoods_sku_id());
                            HashMap<String, String> editPlus = new HashMap<>();
                            editPlus.put("goods_id", data.get(position).getGoods_id());
                            editPlus.put("price", data.get(position).getPrice());
                            editPlus.put("sku_id", data.get(position).getGoods_sku_id());
                            edits.add(editPlus);
                            refreshEditChecks();
                        }
                    } else {
                        if (index_edit) {
                            getCartChecked(cartIds, "0");
                        } else {
                            editLists.remove(data.get(position).getGoods_sku_id());
                            for (int i = 0; i < edits.size(); i++) {
                                // Entries in edits are matched by sku_id.
                                if (edits.get(i).get("sku_id").equals(data.get(position).getGoods_sku_id())) {
                                    // Stepping i back re-examines the element that shifted into
                                    // slot i, so every map with this sku_id is removed. For
                                    // example, with maps [X, X, Y], both X entries go.
                                    edits.remove(i);
                                    i--;
                                }
                            }
                            refreshEditChecks();
                        }
                    }
                }
            });

            // Setting a listener makes re_frame clickable, so taps on it are handled here and do
            // nothing.
            finalHolder.re_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //减
            finalHolder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Off-sale rows ignore the tap. For example, a quantity of 3 sends "2", and
                    // the row redraws after the reload.
                    if (data.get(position).getIs_on_sale() != 1) return;

                    String skuId = data.get(position).getGoods_sku_id();
                    String quantity = (data.get(position).getQuantity() - 1) + "";
                    getUpData(skuId, quantity);
                }
            });
            //加
            finalHolder.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).getIs_on_sale() != 1) return;

                    String skuId = data.get(position).getGoods_sku_id();
                    // For example, a quantity of 4 with stock 5 sends "5". After the reload, 5 >=
                    // 5 greys out and disables plus.
                    String quantity = (data.get(position).getQuantity() + 1) + "";
                    getUpData(skuId, quantity);
                }
            });

            finalHolder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    //进入商品详情页面
                    if (data.get(position).getIs_delete() == 1) {
                        Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                        intent.putExtra("goods_id_in", data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });

            finalHolder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press opens this row's overlay with collect, delete and close only
                    // in normal mode. Returning true consumes the press so the click handler does
                    // not also fire.
                    if (index_edit) {
                        finalHolder.edit_page.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });

            finalHolder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    //加入收藏
                    Gson gson = new Gson();
                    HashMap<String, String> editPlus = new HashMap<>();
                    editPlus.put("goods_id", data.get(position).getGoods_id());
                    editPlus.put("price", data.get(position).getPrice());
                    editPlus.put("sku_id", data.get(position).getGoods_sku_id());
                    List<HashMap<String, String>> editData = new ArrayList<>();
                    editData.add(editPlus);
                    String collectJson = gson.toJson(editData);
                    AddCollect(collectJson, 1);
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });
            finalHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    //删除购物车中选中的商品

                    getDeleteCart(data.get(position).getGoods_sku_id());
                    // The overlay is hidden immediately; the row list itself is redrawn only after
                    // the delete succeeds and the cart reloads.
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });
            finalHolder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            // These setClickable calls run after setOnClickListener, which makes a view clickable.
            // If moved earlier, setClickable(false) would be undone. Reduce is disabled at
            // quantity 1 or when the row is off sale.
            if (couponBean.getQuantity() == 1 || data.get(position).getIs_on_sale() != 1) {
                finalHolder.iv_reduce.setImageResource(R.mipmap.ic_not_reduce);
                finalHolder.iv_reduce.setClickable(false);
            } else {
                finalHolder.iv_reduce.setImageResource(R.mipmap.ic_reduce);
                finalHolder.iv_reduce.setClickable(true);
            }
            // Plus is disabled once the quantity reaches the stock, or when the row is off sale.
            if (couponBean.getQuantity() >= couponBean.getStock() || data.get(position).getIs_on_sale() != 1) {
                finalHolder.iv_plus.setImageResource(R.mipmap.ic_not_plus);
                finalHolder.iv_plus.setClickable(false);
            } else {
                finalHolder.iv_plus.setImageResource(R.mipmap.ic_plus);
                finalHolder.iv_plus.setClickable(true);
            }

            return convertView;
        }
    }


}
