/*
 * Shows the current user's RewardInfo records in a paged list that supports pull-to-refresh and
 * load-more. onCreate binds the views, sets up the XRecyclerView with a RecyAdapter over the
 * activity's own list, then fetches page 1. Refresh resets page to 1 and sets isClear so the next
 * successful response replaces the rows. Load-more increments page unless total already equals the
 * row count. Every response passes through getRewardInfo into initRewardInfo, which merges the
 * rows, switches the empty view and notifies the adapter. Each row has a details section that its
 * arrow expands and collapses.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.RewardInfo;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PraiseDetailActivity extends BaseActivity
{

    @BindView(R.id.iv_top_back)
    ImageView        ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView         tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView        ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView         tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView        ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView        ivTopRight;
    @BindView(R.id.rcv)
    XRecyclerView    rcv;
    @BindView(R.id.ll_empty)
    LinearLayout     llEmpty;
    @BindView(R.id.ll_rcv_container)
    LinearLayout     llRcvContainer;
    Unbinder         unbinder;
    /**
     * Record count from the latest successful response. onLoadMore compares it with list.size() to
     * decide whether to request another page.
     */
    int total;
    /**
     * Rows the adapter displays. The adapter keeps this same reference, so once the adapter exists
     * the list must be changed in place, not reassigned.
     */
    private ArrayList<RewardInfo.DataBean> list        = new ArrayList<RewardInfo.DataBean>();
    private RecyAdapter                    recyAdapter;
    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it.
     */
    int                                    page        = 1;
    /**
     * Set by refresh so the next successful response clears the old rows before appending.
     * initRewardInfo resets it to false. A failed request leaves it set, so the clear waits for
     * the next success.
     */
    boolean                                isClear     = false;


    /**
     * ButterKnife.bind must run before tvTopTitle and rcv are used. initXRecyclerView must run
     * before getRewardInfo so that recyAdapter exists when the response is handled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_detail);
        unbinder = ButterKnife.bind(this);

        tvTopTitle.setText("奖励明细");
        // The list is replaced here, before initXRecyclerView hands it to the adapter. Replacing
        // it after that point would leave the adapter reading the old list.
        list = new ArrayList<>();
        initXRecyclerView();
        getRewardInfo();
        rcv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initXRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        //设置加载更多属性
        rcv.setLoadingMoreEnabled(true);
        //设置下拉刷新属性
        rcv.setPullRefreshEnabled(true);
        recyAdapter = new RecyAdapter(this, list);
        //设置adapter
        rcv.setAdapter(recyAdapter);

        //设置下拉刷新和加载更多监听
        rcv.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh() {
                // Starts again from the first page. isClear makes the response replace the current
                // rows instead of adding to them.
                page = 1;
                isClear = true;
                getRewardInfo();
                rcv.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Example: with total 25 and 20 rows loaded, page rises (say from 2 to 3) and the
                // next page is requested. Once 25 rows are loaded, only the toast appears and no
                // request is made.
                if (total == list.size()) {
                    MyToast.showMsg(PraiseDetailActivity.this, "没有更多了");
                } else {
                    page++;

                    Log.i("ssssss", page + "");
                    getRewardInfo();
                }

                // Runs in both branches, so the load-more footer resets whether or not a request
                // was sent.
                rcv.loadMoreComplete();
            }
        });

    }

    /**
     * Requests the current page for the user id from AppController. The call runs on the io
     * scheduler and its callbacks run on the main thread, so they may touch views directly.
     */
    private void getRewardInfo() {
        addSubscription(ApiFactory.getXynSingleton().RewardInfo(AppController.getmUserId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RewardInfo>()
                {
                    @Override
                    public void onSuccess(RewardInfo rewardInfo) {
                        super.onSuccess(rewardInfo);
                        // total is updated on every success before the rows are merged, so the
                        // next onLoadMore compares against the latest count.
                        total = rewardInfo.getTotal();
                        initRewardInfo(rewardInfo.getData());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // On failure only a toast is shown. The rows, page and total keep their
                        // values.
                        MyToast.showMsg(PraiseDetailActivity.this, msg);
                    }
                }));
    }

    /**
     * Appends data after an optional clear. Example: with 10 rows shown, a refresh response of 10
     * rows leaves 10 rows, not 20, because isClear empties the list first.
     */
    private void initRewardInfo(ArrayList<RewardInfo.DataBean> data) {
        if (isClear) {
            list.clear();
            isClear = false;
        }
        for (RewardInfo.DataBean itemBean : data) {
            list.add(itemBean);
        }

        // The empty view depends on the merged list, not on this response alone, so an empty later
        // page keeps the existing rows visible.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        recyAdapter.notifyDataSetChanged();
    }

    /**
     * Starts this screen from the given activity without any extras. The list always loads for
     * AppController's current user id.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, PraiseDetailActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Renders rows straight from the list reference it was given, so rows the activity adds appear
     * after notifyDataSetChanged.
     */
    static class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.BeautyViewHolder>
    {

        private Context                    context;
        private ArrayList<RewardInfo.DataBean> data;
        /**
         * Optional row-click callback. When it is null at bind time, no click handler is attached
         * to the row layout.
         */
        public  ItemClickListener          mListener;

        public RecyAdapter(Context context, ArrayList<RewardInfo.DataBean> data) {
            this.context = context;
            this.data = data;

        }

        @NonNull
        @Override
        public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_praise_detail, viewGroup, false);
            return new BeautyViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull final BeautyViewHolder holder, final int position) {

            // Shows the weekday text and the update time, joined by one space.
            holder.update_time.setText(data.get(position).getUpdate_time_week() + " " + data.get(position).getUpdate_time());
            holder.price.setText(data.get(position).getPrice());
            data.get(position).getState();

            holder.state.setText(data.get(position).getDescribe() + "");
            holder.phone.setText(data.get(position).getPhone());
            holder.add_time.setText(data.get(position).getAdd_time());
            holder.in_time.setText(data.get(position).getIn_time());

            holder.name.setText(data.get(position).getGoods_name());
            holder.attribute.setText(data.get(position).getAttribute());

            // Taps for which CommonFunction.isFastClick returns true are ignored. Otherwise the
            // listener receives the bound position and the row layout.
            if (mListener != null) {
                holder.layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        } else {
                            mListener.onItemClick(position, holder.layout);
                        }
                    }
                });
            }
            // Every bind resets the row to collapsed, because a recycled holder still carries the
            // previous row's expanded state. The arrow's tag holds that state: "1" means collapsed
            // and "0" means expanded.
            holder.ivArrow.setTag("1");
            holder.llInfoMore.setVisibility(View.GONE);
            holder.ivArrow.setImageResource(R.mipmap.arrow_down);
            holder.ivArrow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Flips between the two states, keeping the tag, the visibility of llInfoMore
                    // and the arrow image in step.
                    if (v.getTag().equals("1")) {
                        holder.llInfoMore.setVisibility(View.VISIBLE);
                        holder.ivArrow.setImageResource(R.mipmap.arrow_up);
                        holder.ivArrow.setTag("0");
                    } else {
                        holder.ivArrow.setTag("1");
                        holder.llInfoMore.setVisibility(View.GONE);
                        holder.ivArrow.setImageResource(R.mipmap.arrow_down);
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // Row count comes from the list shared with the activity.
            return data.size();
        }

        public void setOnItemClickListener(ItemClickListener mListener) {
            this.mListener = mListener;
        }

        /**
         * Callback that receives the clicked row's adapter position and its layout view.
         */
        public interface ItemClickListener
        {
            public void onItemClick(int position, LinearLayout ll_layout);
        }

        /**
         * ButterKnife.bind fills these fields from itemView through
         * PraiseDetailActivity$RecyAdapter$BeautyViewHolder_ViewBinding.
         */
        public class BeautyViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.update_time)
            TextView   update_time;
            @BindView(R.id.price)
            TextView   price;
            @BindView(R.id.state)
            TextView   state;
            @BindView(R.id.phone)
            TextView   phone;
            @BindView(R.id.add_time)
            TextView   add_time;
            @BindView(R.id.in_time)
            TextView   in_time;
            @BindView(R.id.name)
            TextView   name;
            @BindView(R.id.attribute)
            TextView   attribute;
            @BindView(R.id.iv_arrow)
            ImageView  ivArrow;
            @BindView(R.id.ll_info_more)
            LinearLayout llInfoMore;
            @BindView(R.id.layout)
            LinearLayout layout;

            public BeautyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
