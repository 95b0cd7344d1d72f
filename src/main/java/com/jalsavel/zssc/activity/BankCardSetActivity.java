/*
 * Shows the signed-in user's bank cards in a list, lets the user make one card the default, and
 * opens the add-card screen while fewer than three cards are loaded. onCreate binds the views,
 * registers with the default EventBus and requests the list. Each RefreshEvent requests it again,
 * and each successful response replaces the list field and installs a new adapter. Tapping a row
 * sends an update-default request for that card's id, then posts RefreshEvent and closes the
 * screen. Both add controls apply the same size check to the most recently loaded list.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.base.BankList;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡选择
 */
public class BankCardSetActivity extends BaseActivity {
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    /**
     * Holds the cards from the latest successful response. It is empty until then, so until a
     * response arrives the add controls always allow adding.
     */
    ArrayList<BankList> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_set);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshEvent posts reach this screen
        // only while it exists, including the one the verification screen posts after a card is
        // added.
        EventBus.getDefault().register(this);
        tv_top_title.setText("选择银行卡");
        ivTopRight.setVisibility(View.VISIBLE);
        ivTopRight.setImageResource(R.drawable.ic_add_bank);
        getBankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every RefreshEvent reloads the list, including the one this screen posts itself after
     * changing the default card.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        getBankList();
    }

    /**
     * Requests the card list for the current user id on an IO thread and handles the result on the
     * main thread. Success passes the list to setBankList, and failure shows the server message as
     * a toast. The subscription is registered through the base class's addSubscription.
     */
    private void getBankList(){
        Subscription subscribe =  ApiFactory.getXynSingleton().BankList(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<ArrayList<BankList>>() {
                    @Override
                    public void onSuccess(ArrayList<BankList> bankList) {
                        super.onSuccess(bankList);
                        setBankList(bankList);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(BankCardSetActivity.this,msg);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * The field is replaced rather than copied, so the adapter and the add-limit checks read the
     * same list. Each reload sets a fresh adapter instead of updating the old one.
     */
    private void setBankList(ArrayList<BankList> bankList){
        list = bankList;
       listView.setAdapter(new CardListAdapter(this,list));
    }

    /**
     * Returns early when isFastClick reports a rapid repeat tap. Otherwise it opens
     * BankCardAddActivity while fewer than three cards are loaded. For example, with two cards the
     * add screen opens, and with three the limit dialog appears.
     */
    @OnClick(R.id.tv_add)
    public void OnAdd(){
        if(CommonFunction.isFastClick()){
            return;
        }
        if(list.size()<3){
            startActivity(new Intent(this,BankCardAddActivity.class));
        }else {
            showBankDialog();
        }
    }


    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BankCardSetActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Applies the same rule as OnAdd, bound to the top-right add icon that onCreate makes visible.
     */
    @OnClick(R.id.iv_top_right)
    public void onAddBank(){
        if(CommonFunction.isFastClick()){
            return;
        }
        if(list.size()<3){
            startActivity(new Intent(this,BankCardAddActivity.class));
        }else {
            showBankDialog();
        }
    }

    /**
     * Shows a dialog with a single confirm button stating the three-card limit. The button's
     * listener is empty, so the dialog only informs.
     */
    private void showBankDialog(){
        PopupDialog popupDialog = PopupDialog.create(this,"","亲您已经添加了3张银行卡，\n不能再添加了","",null,"好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },false,false,false);
        popupDialog.setConfirmback();
        popupDialog.show();
    }

    /**
     * Renders one row per card in the list it was given. getItem and getItemId return fixed
     * values, so getView reads cards by position only.
     */
    class CardListAdapter extends BaseAdapter {
        private ArrayList<BankList> data;
        private LayoutInflater inflater;
        private Context context;

        public CardListAdapter(Context context, ArrayList<BankList> data) {
            this.data = data;
            this.context = context;
            inflater = LayoutInflater.from(this.context);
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

        /**
         * When the list passes back a recycled view, getView reuses it with the holder stored in
         * its tag; otherwise it inflates and tags a new row. Every call resets the texts, the icon
         * and the click listener, so a recycled row never shows an earlier card's state.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            BankHolder holder;
            if(view==null){
                view = inflater.inflate(R.layout.bank_card_item,null);
                holder = new BankHolder(view);
                view.setTag(holder);
            }else {
                holder = (BankHolder)view.getTag();
            }
            holder.bank.setText(data.get(i).getBank_name());
            holder.name.setText(data.get(i).getReal_name());
            holder.card_number.setText(data.get(i).getBank_code());
            // A card counts as the default only when getIs_default equals "1". Any other value
            // gets the unchecked icon and the use-this-card label. The value returned by
            // getIs_default must not be null, because equals is called on it.
            if(data.get(i).getIs_default().equals("1")){
                holder.ivDefault.setImageResource(R.mipmap.circle_checked);
                holder.tvDefault.setText("默认银行卡");
            }else {
                holder.ivDefault.setImageResource(R.mipmap.circle_uncheck);
                holder.tvDefault.setText("使用此卡");
            }
            // A tap asks the server to make this row's card the default, using the bank id at
            // position i. On success it posts RefreshEvent, then finishes the activity reached by
            // casting the adapter's context.
            holder.llItemBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uid = AppController.getmUserId();
                    Subscription subscription = ApiFactory.getXynSingleton().updateBankDefault(uid,data.get(i).getBank_id())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new MyObserver<T>() {
                                @Override
                                public void onSuccess(T t) {
                                    super.onSuccess(t);
                                    EventBus.getDefault().post(new RefreshEvent());
                                    ((BankCardSetActivity)context).finish();
                                }

                                @Override
                                public void onFail(String code, String msg) {
                                    super.onFail(code, msg);
                                    MyToast.showMsg(BankCardSetActivity.this,msg);
                                }
                            });
                    addSubscription(subscription);
                }
            });

            return view;
        }

        /**
         * Holds one row's views. ButterKnife.bind fills its fields from the row root that is
         * passed to the constructor.
         */
        class BankHolder {
            @BindView(R.id.iv_default)
            ImageView ivDefault;
            @BindView(R.id.tv_default)
            TextView tvDefault;
            @BindView(R.id.bank)
            TextView bank;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.card_number)
            TextView card_number;
            @BindView(R.id.ll_item_bank)
            LinearLayout llItemBank;

            BankHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
