/*
 * Shows one product's comments as a paged list with a strip of filter chips above it. On view
 * creation it loads the comment counts and the first page at once, or, when kill_goods_id is set,
 * first fetches that product to learn its goods_id. getCommentType sets the headline percentage
 * and builds one chip per non-zero count. A chip tap or a pull-down refresh restarts at page 1 and
 * reloads both requests, while a pull-up asks for the next page until the list size equals the
 * server total. The shared list is cleared by the first response after a restart and is appended
 * to otherwise.
 */
package com.jalsavel.zssc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.example.library.AutoFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.CoImageAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.base.CommentList;
import com.jalsavel.zssc.model.base.CommentType;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCommentFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.flowLayout)
    AutoFlowLayout flowLayout;
    /**
     * Page last requested, counted from 1; reset to 1 on refresh or chip change and raised by one
     * on load-more.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Total comment count from the last list response; load-more stops once list.size() reaches
     * it.
     */
    int total;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds rows across pages; the adapter holds this same instance, so changes show after
     * notifyDataSetChanged.
     */
    ArrayList<CommentList.DataBean> list = new ArrayList<>();
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_top_praise_degree)
    TextView tvTopPraiseDegree;
    RecyAdapter recyAdapter;
    private int praise_degree;
    private int num;
    private int good;
    private int secondary;
    private int bad_good;
    private int img;
    String goods_id;
    /**
     * Position of the selected chip, kept across rebuilds so the highlight survives a refresh; 0
     * is the first chip.
     */
    private int index = 0;
    /**
     * Set before a reload from page 1 so that the next initComment clears the list before adding
     * rows.
     */
    private boolean inReset = false;
    /**
     * Filter key sent with each list request; null until a chip is tapped, and "" for the chip
     * that shows all comments.
     */
    String type;
    /**
     * textList and typeList run in parallel: chip i shows textList.get(i) and filters by
     * typeList.get(i).
     */
    private ArrayList<String> textList = new ArrayList<>();
    private ArrayList<String> typeList = new ArrayList<>();
    private String kill_goods_id;

    /**
     * Must be set before onCreateView, which decides there whether goods_id is resolved from this
     * id first.
     */
    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    /**
     * Used by both requests; when kill_goods_id is set, getGoodsId replaces it with the id it
     * fetches.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        unbinder = ButterKnife.bind(this, v);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and reloads counts and list; inReset makes the list
                // response replace the rows rather than append.
                inReset = true;
                pageNum = 1;
                getCommentList();
                getCommentType();
                // The header stops on a fixed 2-second timer, not when the responses arrive; the
                // null check covers a view destroyed in the meantime.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (xrefreshView != null) {
                            xrefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // With total 25 and 25 rows shown a toast reports no more; with 20 of 25 loaded,
                // pageNum goes from 2 to 3 and the response appends the last 5.
                if (total == list.size()) {
                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    pageNum++;

                    getCommentList();
                    getCommentType();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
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
        // With kill_goods_id set, goods_id is not yet known, so both loads wait for getGoodsId.
        if (!TextUtils.isEmpty(kill_goods_id)) {
            getGoodsId();
        } else {
            getCommentType();
            getCommentList();
        }


        return v;
    }

    private void getCommentType() {
        // Network work runs on the io scheduler and the callback on the main thread, so initTop
        // may touch views.
        addSubscription(ApiFactory.getXynSingleton().getCommentInfo(goods_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CommentType>() {
                    @Override
                    public void onSuccess(CommentType data) {
                        super.onSuccess(data);
                        initTop(data);
                    }

                    @Override
                    public void onFail(String e_code, String e_msg) {
                        super.onFail(e_code, e_msg);
                    }
                }));
    }

    private void initTop(CommentType data) {
        // Counts are stored before the null check, so they stay current even when the view is
        // gone.
        praise_degree = data.getPraise_degree();
        num = data.getNum();
        good = data.getGood();
        secondary = data.getSecondary();
        bad_good = data.getBad_good();
        img = data.getImg();
        // Returns when the view was destroyed before the response arrived, because bound views are
        // null after unbind.
        if (tvTopPraiseDegree == null) {
            return;
        }
        tvTopPraiseDegree.setText(praise_degree + "%");
        textList.clear();
        typeList.clear();
        // Only non-zero counts get a chip, so positions shift: with good 0 and secondary 3, chip 1
        // is the secondary one.
        if (num > 0) {
            textList.add("全部" + num);
            typeList.add("");
        }
        if (good > 0) {
            textList.add("好评" + good);
            typeList.add("good");

        }
        if (secondary > 0) {
            textList.add("中评" + secondary);
            typeList.add("secondary");

        }
        if (bad_good > 0) {
            textList.add("差评" + bad_good);
            typeList.add("bad_good");

        }
        if (img > 0) {
            textList.add("有图" + img);
            typeList.add("img");
        }

        // Old chips are removed first because this runs again after every refresh and every chip
        // tap.
        flowLayout.clearViews();

        for (int i = 0; i < textList.size(); i++) {
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_comment_type_item, null);
            final LinearLayout linearLayout = layout.findViewById(R.id.ll_type);
            final ImageView iv_type = layout.findViewById(R.id.iv_type);
            final TextView tvCommentType = layout.findViewById(R.id.tv_type);
            tvCommentType.setText(textList.get(i));
            // index is matched against positions in the rebuilt strip; if fewer chips than index +
            // 1 now exist, none is highlighted.
            if (i == index) {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.red_corner_stroke_13));
                iv_type.setVisibility(View.VISIBLE);

            } else {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.pink_corner));
                iv_type.setVisibility(View.GONE);
            }
            flowLayout.addView(layout);

        }

        // A tap stores its filter key, restarts at page 1 and reloads both requests; the counts
        // reload rebuilds the chips with the new highlight.
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }

                inReset = true;
                pageNum = 1;
                index = position;
                type = typeList.get(position);
                getCommentType();
                getCommentList();
            }
        });
    }

    private void getCommentList() {
        // Requests page pageNum of pageSize rows for goods_id under the current type filter, with
        // three fixed empty-string arguments.
        addSubscription(ApiFactory.getXynSingleton().CommentList(goods_id, pageNum, pageSize, "", "", "", type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CommentList>() {
                    @Override
                    public void onSuccess(CommentList data) {
                        super.onSuccess(data);
                        // total is updated before the rows are added, so a later load-more
                        // compares against the latest count.
                        total = data.getTotal();
                        initComment(data.getData());

                    }

                    @Override
                    public void onFail(String e_code, String e_msg) {
                        super.onFail(e_code, e_msg);
                    }
                }));
    }

    private void initComment(List<CommentList.DataBean> data) {
        // Clearing happens on arrival, so the old rows stay visible until the replacement page
        // comes in.
        if (inReset) {
            list.clear();
            inReset = false;
        }

        for (CommentList.DataBean dataBean : data) {
            list.add(dataBean);
        }
        // Rows are still added while the view is gone, so a recreated view starts from the
        // accumulated list.
        if (recyclerView == null) {
            return;
        }
        // An adapter over the shared list is installed once per view and notified on each response.
        if (recyclerView.getAdapter() == null) {
            recyAdapter = new RecyAdapter(getActivity(), list);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(recyAdapter);
        }
        recyAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so it holds no fragment reference; it reads rows from the list passed in, which is
     * the fragment's shared list.
     */
    static class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.BeautyHolder> {
        // 上下文
        private Context context;
        // 数据
        private ArrayList<CommentList.DataBean> data;
        //点击事件监听器
        public ItemClickListener mListener;

        public class BeautyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.layout)
            LinearLayout layout;
            @BindView(R.id.iv_pic)
            RoundedImageView iv_pic;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.rating_bar)
            RatingBar rating_bar;
            @BindView(R.id.tv_time)
            TextView time;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.gridView)
            NonScrollGridView gridView;
            @BindView(R.id.Attributes)
            TextView Attributes;

            public BeautyHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        // 构造函数的初始化
        public RecyAdapter(Context context, ArrayList<CommentList.DataBean> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyAdapter.BeautyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 实例化展示的view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
            // 实例化viewholder
            RecyAdapter.BeautyHolder holder = new RecyAdapter.BeautyHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyAdapter.BeautyHolder holder, final int position) {
            String pic_url = data.get(position).getHead_img();
            // A null or empty avatar URL shows a local default image instead of a Glide load.
            if (pic_url != null && !pic_url.equals("")) {
                Glide.with(context).load(pic_url)
                        .into(holder.iv_pic);
            } else {
                holder.iv_pic.setImageResource(R.mipmap.ic_default_pic);
            }
            holder.tv_name.setText(data.get(position).getUser_name());
            float rate = data.get(position).getComment_rank();
            holder.rating_bar.setRating(rate);
            // add_time is in seconds and is a long, so 1,600,000,000 s becomes 1,600,000,000,000
            // ms without int overflow.
            long l = data.get(position).getAdd_time() * 1000;
            String ts = l + "";
            String time = CommonFunction.stampToDate(ts);
            holder.time.setText(time);
            holder.title.setText(data.get(position).getContent());
            holder.Attributes.setText(data.get(position).getSku());

            final List<String> imgs = new ArrayList<>();
            List<CommentList.DataBean.ImgBean> list = data.get(position).getImg();

            // A new image grid adapter is built on each bind from the row's image list.
            CoImageAdapter coImageAdapter = new CoImageAdapter(context, list);
            holder.gridView.setAdapter(coImageAdapter);
            if (mListener != null) {
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // Reports the position given to this bind together with the row's layout
                        // view.
                        mListener.onItemClick(position, holder.layout);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so appended rows appear after the fragment
            // calls notifyDataSetChanged.
            return data.size();
        }

        public void setOnItemClickListener(ItemClickListener mListener) {
            this.mListener = mListener;
        }

        //点击事件
        public interface ItemClickListener {
            void onItemClick(int position, LinearLayout view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the async callbacks check them before
        // use.
        unbinder.unbind();
    }

    /**
     * Fetches the product for kill_goods_id with the current user id and a fixed text argument;
     * only when both data and goods are non-null does it store goods_id and start both loads.
     */
    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton().getSecKillGoods(kill_goods_id, AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData data) {
                        super.onSuccess(data);
                        if (data != null) {
                            Datas goods = data.getGoods();
                            if (goods != null) {
                                goods_id = goods.getGoods_id();
                                getCommentType();
                                getCommentList();
                            }
                        }
                    }

                    @Override
                    public void onFail(String e_code, String e_msg) {
                        super.onFail(e_code, e_msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }
}
