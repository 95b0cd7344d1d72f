/*
 * Shows the signed-in user's shopping cart in a list and keeps it in step with the server. Each
 * change is sent as a request whose success handler calls getCartList again: ticking items for
 * checkout, changing a quantity, deleting, or moving items to favourites. That reload passes
 * through initCartList, which recounts checkable rows, syncs the two select-all boxes and rebinds
 * the adapter. A top toggle switches between checkout mode, where row checkboxes mirror the
 * server's checked flags, and edit mode, where selections live only in the local lists editLists
 * and edits for bulk delete or collect. Every request method returns at once when AppController
 * reports user ID "-1", and the host activity must be a MainActivity.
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
import com.jalsavel.zssc.activity.InitCreateOrderActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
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
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */

public class CartListFragment extends BaseFragment {
    /**
     * Host activity, cast in onAttach; getCartList calls its getNumber after each successful
     * reload.
     */
    private MainActivity activity;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.all_checkbox)
    CheckBox all_checkbox;
    @BindView(R.id.all_edit_checkbox)
    CheckBox all_edit_checkbox;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_top_edit)
    TextView tv_top_edit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.listView)
    NoScrollListView listView;
    Unbinder unbinder;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    /**
     * Server-reported count of checked goods, replaced on every reload; checkout needs both this
     * and inChecks to be above zero.
     */
    private int goodsNum;
    private int inornotin = 0;

    public static CartListFragment newInstance() {
        return new CartListFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity that is not a
        // MainActivity.
        activity = (MainActivity) context;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(R.layout.fragment_cart,null);
        // Binding has to happen before the setup below, which dereferences xrefreshView.
        unbinder=ButterKnife.bind(this,mContainerView);
        // Only pull-to-refresh is on, because the whole cart arrives in one response and there is
        // no paging.
        xrefreshView.setPullLoadEnable(false);
        xrefreshView.setPullRefreshEnable(true);

        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after a fixed 2000 ms rather than when the request ends,
                // so it can close before or after the new data lands.
                getCartList();
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled above, so this only closes the footer after 1000 ms if it
                // is ever triggered.
                new Handler().postDelayed(new Runnable(){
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

        return mContainerView;
    }

    /**
     * Latest goods list from the server; initCartList replaces the reference on each reload, while
     * the adapter keeps its own copy.
     */
    List<CartList.GoodsBean> cartLists = new ArrayList<>();
    //存放所有编辑时的选中商品
    ArrayList<String>  editLists = new ArrayList<>();
    /**
     * Runs alongside editLists: one map of goods_id, price and sku_id per selected row, serialised
     * to JSON when the selection is collected.
     */
    ArrayList<HashMap<String,String>>  edits = new ArrayList<>();
    /**
     * true means checkout mode and false means edit mode. The tv_top_edit tap flips it, and
     * getView and the row checkbox handler branch on it.
     */
    boolean index_edit = true;
    /**
     * true while all_checkbox is shown unchecked, so the next AllClick sends type "1" to check
     * everything; refreshChecks keeps it the inverse of the box.
     */
    boolean index_all_check = true;
    boolean index_edit_check = false;
    /**
     * Same role for all_edit_checkbox: true means the next tap selects every row locally.
     */
    boolean index_all_edit_check = true;
    boolean inEdit = true;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list and totals match the server each time the fragment
        // returns to view.
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        getCartList();
    }

    private void getCartList() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // The request runs on an io thread and its callbacks run on the main thread, which the
        // view updates in onSuccess require.
        addSubscription(ApiFactory.getXynSingleton().CartInfo(AppController.getmUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<CartList>() {
            @Override
            public void onSuccess(CartList cart) {
                super.onSuccess(cart);
                // Rebuilds rows and local check counts first; the total and the button label below
                // use the server's own figures, not those counts.
                initCartList(cart.getGoods());
                tv_total.setText(cart.getSum_price()+"");
                goodsNum=cart.getGoods_checked_num();
                // Example: with 3 checked goods the button reads 去结算(3).
                tv_balance.setText("去结算("+goodsNum+")");
                activity.getNumber();
            }
            @Override
            public void onFail(String code,String msg) {
                super.onFail(code,msg);
                MyToast.showMsg(mContext,msg);
            }
        }));
    }

    String cartId;
    /**
     * id is one sku id from a row's delete, or several joined with commas from the bulk delete.
     * Success reloads the cart so removed rows and totals update.
     */
    private void getDeleteCart(String id) {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().DelGoods(AppController.getmUserId(),id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<CartDelete>() {
            @Override
            public void onSuccess(CartDelete cart) {
                super.onSuccess(cart);
                getCartList();
            }

            @Override
            public void onFail(String code,String msg) {
                super.onFail(code,msg);
                MyToast.showMsg(mContext,msg);
            }
        }));
    }

    /**
     * Counters rebuilt by initCartList. allChecks counts rows that can be checked out (on sale,
     * stock above zero), inChecks counts those the server marks checked, and allEdChecks counts
     * every row.
     */
    int allChecks=0;
    int inChecks=0;
    int allEdChecks=0;
    int inEdChecks=0;
    /**
     * Example: row A on sale with stock 5 and checked, row B on sale with stock 0, and row C off
     * sale give allChecks 1, inChecks 1 and allEdChecks 3, so all_checkbox shows checked.
     */
    private void initCartList(List<CartList.GoodsBean> list){
        // list must not be null, since size() is called on it straight away.
        cartLists=list;
        // rl_layout is shown only when the list is empty.
        if (cartLists.size()==0){
            rl_layout.setVisibility(View.VISIBLE);
        }else{
            rl_layout.setVisibility(View.GONE);
        }
        // Only the counters are reset; editLists is left alone, so edit-mode selections survive a
        // reload.
        inChecks=0;
        allChecks=0;
        allEdChecks=0;
        for (int i = 0; i < cartLists.size(); i++) {
            if (cartLists.get(i).getIs_on_sale() == 1 && cartLists.get(i).getStock()>0){
                if (cartLists.get(i).getChecked() == 1){
                    inChecks += 1;
                }
                allChecks += 1;
            }
            allEdChecks+=1;
        }
       // Both refresh methods only read the counts just computed, and refreshList then rebinds
       // rows with them.
       refreshChecks();
        refreshEditChecks();
       refreshList();
    }

    /**
     * The box is checked only if at least one checkable row exists and all of them are checked. An
     * empty cart, or one with nothing checkable, leaves it unchecked.
     */
    private void refreshChecks(){
        if (inChecks > 0 && allChecks == inChecks){
            index_all_check = false;
            all_checkbox.setChecked(true);
        }else {
            index_all_check = true;
            all_checkbox.setChecked(false);
        }
    }

    /**
     * Compares the number of edit selections with the total row count, unbuyable rows included.
     * For example, 3 rows with 3 selected ids shows checked, and an empty cart never does.
     */
    private void refreshEditChecks(){
        if (editLists.size() > 0 && editLists.size() == allEdChecks){
            index_all_edit_check = false;
            all_edit_checkbox.setChecked(true);
        }else{
            index_all_edit_check = true;
            all_edit_checkbox.setChecked(false);
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls give it a fresh copy of
     * cartLists and notify, which re-runs getView with the current index_edit and editLists.
     */
    private void refreshList(){
        if(cartListAdapter==null){
            cartListAdapter = new CartListAdapter(getActivity(),cartLists);
            listView.setAdapter(cartListAdapter);
        }else{
            cartListAdapter.setData(cartLists);
        }
    }
    /**
     * Called right after a bulk delete or collect is sent, not when it succeeds. It empties both
     * selection lists and then refreshes the edit select-all box and the rows.
     */
    private void clearEditSelection(){
        editLists.clear();
        edits.clear();
        refreshEditChecks();
        refreshList();
    }
    CartListAdapter cartListAdapter;
    /**
     * Sku ids for the latest check request: AllClick stores a comma-joined list, and a row tap
     * stores a single id.
     */
    String cartIds = "";
    /**
     * Comma-joined sku ids from editLists for the latest bulk delete.
     */
    String cartEditIds = "";

    /**
     * 修改购物车商品的选中状态
     * @param id
     */
    private void getCartChecked(String id,String type){
        if (AppController.getmUserId().equals("-1")) {
            // AllClick disables all_checkbox before calling here, so this early return must enable
            // it again.
            all_checkbox.setEnabled(true);
            return;
        }
        // Callers pass type "1" when a box becomes checked and "0" when it is unchecked. Success
        // reloads the cart, which resets every row checkbox from the server.
        addSubscription(ApiFactory.getXynSingleton().EditChecked(AppController.getmUserId(),id,type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<EditChecked>() {
            @Override
            public void onSuccess(EditChecked cart) {
                super.onSuccess(cart);
                getCartList();
            }

            @Override
            public void onFail(String code,String msg) {
                super.onFail(code,msg);
                MyToast.showMsg(mContext,msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Re-enabling in both onError and onCompleted, the two ways an Rx stream ends,
                // unlocks the box whether or not the call worked.
                all_checkbox.setEnabled(true);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                all_checkbox.setEnabled(true);
            }
        }));
    }

    /**
     * 添加收藏商品
     * @param GoodsData 商品的ID串
     */
    private void AddCollect(Object GoodsData, int type){
        // GoodsData is passed through unchanged; both callers send a JSON array of goods_id, price
        // and sku_id maps with type 1. Success reloads the cart.
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().AddCollect(AppController.getmUserId(),GoodsData,type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<GoodContent>() {
            @Override
            public void onSuccess(GoodContent cart) {
                super.onSuccess(cart);
                getCartList();
            }

            @Override
            public void onFail(String code,String msg) {
                super.onFail(code,msg);
                MyToast.showMsg(getContext(),msg);
            }

            @Override
            public void onNext(MyResult<GoodContent> content) {
                super.onNext(content);
            }
        }));
    }

    /**
     * This is the checkout gate. State "1" opens the order screen at once. "4" asks with the
     * server message and opens it on confirm. "3" only shows the message. Any other state does
     * nothing. Errors are logged and shown as a toast, because this uses a plain Observer, not MyObserver.
     */
    private void getAboutstock() {
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().getAboutstock(AppController.getmUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<MyResult<AboutstockBean>>() {
            @Override
            public void onCompleted() {
                Log.d("onCompleted", "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("Throwable", "onError: " + e);
                MyToast.showMsg(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onNext(MyResult<AboutstockBean> goodContent) {
                if (goodContent.getState().equals("1")) {
                    InitCreateOrderActivity.open(getActivity(), "1", "", "", "");
                } else if (goodContent.getState().equals("4")) {
                    PopupDialog.create(getActivity(), "", "\n" + goodContent.getMsg() + "\n",
                            "继续结算", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InitCreateOrderActivity.open(getActivity(), "1", "", "", "");
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, true, false, false).show();

                } else if (goodContent.getState().equals("3")) {
                    PopupDialog.create(getActivity(), "", "\n" + goodContent.getMsg() + "\n",
                            "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, true, false, false).show();
                }

            }
        }));
    }

    /**
     * 全选和全部取消结算选项
     * @param v
     */
    @OnClick(R.id.all_checkbox)
    public void AllClick(View v){
        // The box stays disabled until getCartChecked re-enables it, so repeated taps cannot stack
        // requests. The direction comes from index_all_check, not from the box's already-toggled
        // state.
        all_checkbox.setEnabled(false);
        List<String> goods_sku_idlist = new ArrayList<>();
        cartIds = "";
        for (int i = 0; i < cartLists.size(); i++) {
            // Only buyable rows are sent. Example: skus 11 and 12 in stock and on sale plus
            // sold-out 13 give "11,12". With no buyable rows an empty id string is still sent.
            if (cartLists.get(i).getStock() > 0 && cartLists.get(i).getIs_on_sale() == 1) {
                goods_sku_idlist.add(cartLists.get(i).getGoods_sku_id());
            }
        }

        cartIds = CommonFunction.listToString(goods_sku_idlist, ',');
        if (index_all_check){
            getCartChecked(cartIds,"1");
        }else {
            getCartChecked(cartIds,"0");
        }
    }

    @OnClick(R.id.all_edit_checkbox)
    public void onAllEditCheck(){
        // Works on local state only, with no request. When the flag is true every row, buyable or
        // not, is added to both lists. Otherwise both lists are emptied. The flag is flipped here
        // directly rather than through refreshEditChecks.
        all_edit_checkbox.setEnabled(false);
        if (index_all_edit_check){
            editLists.clear();
            edits.clear();
            HashMap<String,String> map = new HashMap<>();
            for (int i = 0; i < cartLists.size(); i++) {
                editLists.add(cartLists.get(i).getGoods_sku_id());
                HashMap<String,String> item = new HashMap<>();
                item.put("goods_id",cartLists.get(i).getGoods_id());
                item.put("price",cartLists.get(i).getPrice());
                item.put("sku_id",cartLists.get(i).getGoods_sku_id());
                edits.add(item);
            }
            refreshList();
            index_all_edit_check = false;
        }else{
            editLists.clear();
            edits.clear();
            refreshList();
            index_all_edit_check = true;
        }
        all_edit_checkbox.setEnabled(true);
    }

    @OnClick({R.id.tv_top_edit, R.id.tv_collect, R.id.tv_delete, R.id.tv_balance})
    public void OnClick(View v){
        // Taps for which CommonFunction.isFastClick returns true are ignored.
        if (CommonFunction.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.tv_top_edit:
                // Entering edit mode swaps the checkout bar for the edit bar and rebinds rows so
                // their boxes show editLists instead of server flags; leaving does the reverse.
                // editLists is kept across the switch.
                if (index_edit){
                    tv_top_edit.setText("完成");
                    index_edit = false;
                    ll_balance.setVisibility(View.GONE);
                    ll_edit.setVisibility(View.VISIBLE);
                    refreshList();
                }else{
                    tv_top_edit.setText("编辑");
                    index_edit = true;
                    ll_edit.setVisibility(View.GONE);
                    ll_balance.setVisibility(View.VISIBLE);
                    refreshList();
                }
                break;
            case R.id.tv_collect:
                // Sends the whole edit selection as a JSON array of maps and then clears it at
                // once. An empty selection still sends "[]".
                Gson gson = new Gson();
                String good_id = gson.toJson(edits);
                AddCollect(good_id,1);
                clearEditSelection();
                break;
            case R.id.tv_delete:
                // Example: editLists holding 11 and 12 gives "11,12".
                cartEditIds = CommonFunction.listToString(editLists, ',');
                getDeleteCart(cartEditIds);
                clearEditSelection();
                break;
            case R.id.tv_balance:
                // Checkout needs both the server's checked count and the local count from the last
                // reload to be positive.
                if (goodsNum>0&&inChecks>0) {
                    getAboutstock();
                }else {
                    MyToast.showMsg(getActivity(),"请选择商品");
                }
                break;
        }
    }


    /**
     * Keeps its own copy of the rows, which setData replaces. As an inner class it reads the
     * fragment's index_edit and editLists in getView, and its click handlers call the fragment's
     * request methods.
     */
    class CartListAdapter extends BaseAdapter{
        private LayoutInflater inflater;
        private Context context;
        private List<CartList.GoodsBean> data=new ArrayList<>();
        private int mode=0;

        public CartListAdapter(Context context, List<CartList.GoodsBean> data){
            this.data.addAll(data);
            this.context=context;
            inflater=LayoutInflater.from(context);
        }

        public CartListAdapter(Context context, List<CartList.GoodsBean> data, int mode){
            this.data.addAll(data);
            this.context=context;
            inflater=LayoutInflater.from(context);
            this.mode = mode;
        }
        //动态插入商品列表时，修改data
        public void setData(List<CartList.GoodsBean> newData) {
            // A null list keeps the current rows but still asks the list to redraw.
            if (newData != null) {
                data.clear();
                data.addAll(newData);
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

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a convertView from the ListView carries its holder in the tag.
            // Any view state set in one branch below therefore stays on that view until another
            // bind sets it again.
            CartListHolder myHolder;
            final CartListHolder finalHolder;
            if(convertView==null){
                convertView=inflater.inflate(R.layout.cart_list_item, null);
                myHolder=new CartListHolder(convertView);
                convertView.setTag(myHolder);
            }else {
                myHolder= (CartListHolder) convertView.getTag();
            }
            finalHolder=myHolder;
            CartList.GoodsBean cartList=data.get(position);
            //初始化选中状态
            if (index_edit){
                if (cartList.getIs_on_sale() == 1 && cartList.getStock()>0) {
                    if(data.get(position).getChecked() == 1){
                        myHolder.checkBox.setChecked(true);
                    }else {
                        myHolder.checkBox.setChecked(false);
                    }
                }else{
                    myHolder.checkBox.setChecked(false);
                }

                // Branch order decides the look. is_delete 0 wins over stock 0, which wins over
                // off sale. For example, a row with is_delete 0 and stock 0 gets the invalid icon
                // and message, with its quantity frame hidden.
                if (data.get(position).getIs_delete()==0){
                    myHolder.status.setVisibility(View.VISIBLE);
                    myHolder.status.setImageResource(R.mipmap.invalid);
                    myHolder.re_frame.setVisibility(View.GONE);
                    myHolder.checkBox.setClickable(false);
                    myHolder.checkBox.setEnabled(false);
                    myHolder.money.setText("商品已经失效，不能购买了");
                    myHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                }else if (data.get(position).getStock()==0){
                    myHolder.status.setVisibility(View.VISIBLE);
                    myHolder.status.setImageResource(R.mipmap.sold_out);
                    myHolder.checkBox.setClickable(false);
                    myHolder.checkBox.setEnabled(false);
                    myHolder.money.setText("");
                    myHolder.re_frame.setVisibility(View.VISIBLE);
                    myHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                }else if (data.get(position).getIs_on_sale()!=1){
                    myHolder.status.setVisibility(View.VISIBLE);
                    myHolder.status.setImageResource(R.mipmap.obtained);
                    myHolder.checkBox.setClickable(false);
                    myHolder.checkBox.setEnabled(false);
                    myHolder.money.setText("");
                    myHolder.re_frame.setVisibility(View.VISIBLE);
                    myHolder.title.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.norm.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.price.setTextColor(getResources().getColor(R.color.light_gray));
                    myHolder.tv_quantity.setTextColor(getResources().getColor(R.color.light_gray));
                }else{
                    myHolder.status.setVisibility(View.GONE);
                    myHolder.checkBox.setClickable(true);
                    myHolder.checkBox.setEnabled(true);
                    myHolder.money.setText("");
                    myHolder.re_frame.setVisibility(View.VISIBLE);
                    myHolder.title.setTextColor(getResources().getColor(R.color.textcolor));
                    myHolder.norm.setTextColor(getResources().getColor(R.color.textcolor));
                    myHolder.price.setTextColor(getResources().getColor(R.color.colorPrimary));
                    myHolder.tv_quantity.setTextColor(getResources().getColor(R.color.textcolor));
                }
            }else{
                // In edit mode only the check and enabled state are set. Colours and status icon
                // stay as the last normal-mode bind left them.
                myHolder.checkBox.setEnabled(true);
                if (editLists.contains(cartList.getGoods_sku_id())){
                    myHolder.checkBox.setChecked(true);
                }else {
                    myHolder.checkBox.setChecked(false);
                }
            }
            Glide.with(context).load(cartList.getGoods_pic()).into(myHolder.image);
            myHolder.title.setText(cartList.getGoods_name());
            myHolder.norm.setText(cartList.getGoods_attr());
            // Only the first activity title is shown; getActivity_title() must not return null.
            if (cartList.getActivity_title().size() >0){
                String activityTitle = cartList.getActivity_title().get(0);
                myHolder.tv_activity.setText(activityTitle);
            }else{
                myHolder.tv_activity.setText("");
            }
            // The price arrives as a string, so a value Double.parseDouble cannot read throws
            // here. It is rounded with roundByScale to 2 places and prefixed with ¥ before
            // fontSize styles it.
            double dou = Double.parseDouble(cartList.getPrice());
            SpannableString sps = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(dou,2),10,13,10);
            myHolder.price.setText(sps);
            myHolder.tv_quantity.setText(cartList.getQuantity()+"");
            // Listeners are set again on every bind so they capture this position. When tapped
            // they read data.get(position), which is the row at that index at click time.
            myHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    //获取当前点击的商品id
                    cartIds = data.get(position).getGoods_sku_id();

                    if (checkBox.isChecked()){
                        if (index_edit){
                            getCartChecked(cartIds,"1");
                        }else {
                            editLists.add(data.get(position).getGoods_sku_id());
                            HashMap<String,String> map = new HashMap<>();
                            map.put("goods_id",data.get(position).getGoods_id());
                            map.put("price",data.get(position).getPrice());
                            map.put("sku_id",data.get(position).getGoods_sku_id());
                            edits.add(map);
                            refreshEditChecks();
                        }
                    }else {
                        if (index_edit) {
                            getCartChecked(cartIds,"0");
                        } else {
                            // remove(Object) drops only the first matching id.
                            editLists.remove(data.get(position).getGoods_sku_id());

                            // Entries are matched on sku_id.
                            for(int i=edits.size()-1;i>=0;i--){
                                if (edits.get(i).get("sku_id").equals(data.get(position).getGoods_sku_id())){
                                    edits.remove(i);
                                }
                            }
                            refreshEditChecks();
                        }
                    }
                }
            });
            myHolder.re_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            myHolder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Off-sale rows ignore quantity taps. The new absolute quantity is the current
                    // one minus one, so quantity 3 sends "2", and the row updates only after the
                    // reload.
                    if (data.get(position).getIs_on_sale() != 1) {
                        return;
                    }

                    getUpData(data.get(position).getGoods_sku_id(),data.get(position).getQuantity()-1+"");
                }
            });

            myHolder.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).getIs_on_sale() != 1) {
                        return;
                    }
                    // Same as reduce but plus one, so quantity 3 sends "4".
                    getUpData(data.get(position).getGoods_sku_id(),data.get(position).getQuantity()+1+"");

                }
            });

            myHolder.re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()){
                        return;
                    }
                    // Opens the product details only when is_delete is 1; rows with 0, shown as
                    // invalid, do nothing on tap.
                    if (data.get(position).getIs_delete()==1) {
                        Intent intent = new Intent(getActivity(), ProductDetails2Activity.class);
                        intent.putExtra("goods_id",data.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }
            });

            myHolder.re_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press shows the row's overlay with collect, delete and close only in
                    // checkout mode. The long click is consumed in both modes.
                    if (index_edit) {
                        finalHolder.edit_page.setVisibility(View.VISIBLE);
                    }

                    return true;
                }
            });

            myHolder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()){
                        return;
                    }
                    // Wraps this one row in a one-element JSON array, the same shape the bulk
                    // collect sends.
                    Gson gson = new Gson();
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_id", data.get(position).getGoods_id());
                    map.put("price", data.get(position).getPrice());
                    map.put("sku_id", data.get(position).getGoods_sku_id());
                    List<Map<String, String>> list = new ArrayList<>();
                    list.add(map);
                    String good_id = gson.toJson(list);
                    AddCollect(good_id,1);
                    // The overlay hides straight away, before the request returns.
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            myHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()){
                        return;
                    }
                    getDeleteCart(data.get(position).getGoods_sku_id());
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            myHolder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()){
                        return;
                    }
                    finalHolder.edit_page.setVisibility(View.GONE);
                }
            });

            // These calls come after the listeners are set because setOnClickListener makes a view
            // clickable again. Reduce is locked at quantity 1 so a tap never sends 0, and plus is
            // locked once quantity reaches stock, e.g. quantity 5 with stock 5.
            if (cartList.getQuantity() == 1 || data.get(position).getIs_on_sale() != 1) {
                myHolder.iv_reduce.setImageResource(R.mipmap.ic_not_reduce);
                myHolder.iv_reduce.setClickable(false);
            } else {
                myHolder.iv_reduce.setImageResource(R.mipmap.ic_reduce);
                myHolder.iv_reduce.setClickable(true);
            }

            if (cartList.getQuantity() >= cartList.getStock() || data.get(position).getIs_on_sale() != 1) {
                myHolder.iv_plus.setImageResource(R.mipmap.ic_not_plus);
                myHolder.iv_plus.setClickable(false);
            } else {
                myHolder.iv_plus.setImageResource(R.mipmap.ic_plus);
                myHolder.iv_plus.setClickable(true);
            }

            return convertView;
        }
        /**
         * Filled by ButterKnife.bind in its constructor from the row view it is created with.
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
            CartListHolder(View view){
                ButterKnife.bind(this,view);
            }

        }

    }

    /**
     * Sends the new absolute quantity for one sku, with a fixed "3" second argument. Success
     * reloads the cart, and a failure only shows the server message.
     */
    private void getUpData(String skuId ,String quantity){
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().EditNum(skuId,"3",quantity, AppController.getmUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<EditNum>() {
            @Override
            public void onSuccess(EditNum num) {
                super.onSuccess(num);
                getCartList();
            }

            @Override
            public void onFail(String code,String msg) {
                super.onFail(code,msg);
                MyToast.showMsg(mContext,msg);
            }
        }));
    }
}
