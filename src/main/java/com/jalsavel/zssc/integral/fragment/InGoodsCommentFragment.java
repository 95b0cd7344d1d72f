/*
 * Shows a goods item's comments as a paged list under a bar of type chips, each labelled with its
 * count. onCreateView binds the views and wires pull-to-refresh and load-more. If a seckill id was
 * set, the fragment first fetches that goods record to learn goods_id. Only then does it load the
 * type counts, which initTop turns into chips, and the first page of comments, which initComment
 * stores in list. pageNum, type and inReset are shared by every request path. A refresh or chip
 * click resets them, and each response reads them, so the id setters must be called before the
 * view is created.
 */
package com.jalsavel.zssc.integral.fragment;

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
import com.jalsavel.zssc.fragment.BaseFragment;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.base.CommentList;
import com.jalsavel.zssc.model.base.CommentType;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分商城的评论部分
 */

public class InGoodsCommentFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    Unbinder unbinder;

    /**
     * Sent with both comment requests; when kill_goods_id is set, it is overwritten from the
     * seckill goods response before the first load.
     */
    String goods_id;
    private String kill_goods_id;

    /**
     * The first load and a refresh send page 1, and each load-more adds one to the current
     * page.
     */
    int pageNum = 1;
    /**
     * Rows asked for per page; with total this decides when load-more stops, e.g. total 25 gives
     * pages of 10, 10 and 5.
     */
    int pageSize = 10;
    @BindView(R.id.flowLayout)
    AutoFlowLayout flowLayout;
    @BindView(R.id.tv_top_praise_degree)
    TextView tvTopPraiseDegree;
    /**
     * Counts from the last comment-type response; each of num through img adds a chip only when it
     * is above zero.
     */
    private int praise_degree;
    private int num;
    private int good;
    private int secondary;
    private int bad_good;
    private int img;
    /**
     * Filter sent with the list request; null until a chip is clicked, then the typeList value at
     * that chip's position.
     */
    String type;
    /**
     * The same instance is handed to RecyAdapter, so rows added here show after
     * notifyDataSetChanged.
     */
    ArrayList<CommentList.DataBean> list = new ArrayList<>();
    /**
     * Comment count reported by the last list response, compared with list.size() to decide
     * whether load-more asks for another page.
     */
    int total;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Position of the selected chip; 0 at start selects whichever chip is built first.
     */
    private int index = 0;
    RecyAdapter recyAdapter;
    /**
     * Set before a page-1 request so that the next list response replaces list instead of
     * appending to it.
     */
    private boolean inReset = false;
    /**
     * Parallel with typeList: the chip label at i and its filter value at i are rebuilt together
     * in initTop, so one click position indexes both.
     */
    private ArrayList<String> textList = new ArrayList<>();
    private ArrayList<String> typeList = new ArrayList<>();

    public InGoodsCommentFragment() {
    }

    /**
     * Read when the view is created, so it must be set before onCreateView runs.
     */
    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 and marks the list for replacement; types are reloaded
                // too, so the chip counts and selection are redrawn.
                inReset = true;
                pageNum = 1;
                getCommentList();
                getCommentType();

                // The spinner stops on a fixed 2-second timer, not when the requests finish; the
                // null check covers a view that was unbound by then.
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
            public void onLoadMore(boolean isSilence) {
                // Equal counts mean every comment is already held; otherwise the next page is
                // requested, e.g. total 25 with 20 rows held moves pageNum from 2 to 3.
                if (total == list.size()) {

                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    pageNum++;
                    getCommentList();
                    getCommentType();
                }

                // The load-more spinner also stops on a timer, here after 1 second, whether or not
                // a request was sent.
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

            @Override
            public void onRefresh(boolean isMolding) {

            }
        });

        // With a seckill id, the comment requests wait until getGoodsId supplies goods_id;
        // otherwise they use goods_id as it was set.
        if (!TextUtils.isEmpty(kill_goods_id)) {
            getGoodsId();
        } else {
            getCommentType();
            getCommentList();
        }
        return view;
    }

    /**
     * 获取点评类型
     */
    private void getCommentType() {
        // The response is observed on the main thread because initTop changes views.
        addSubscription(ApiFactory.getXynSingleton().in_getCommentInfo(goods_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CommentType>() {
                    @Override
                    public void onSuccess(CommentType commentType) {
                        super.onSuccess(commentType);
                        initTop(commentType);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                    }
                })
        );
    }


    /**
     * Stores the counts, then rebuilds the chip bar from scratch. Every category with a count
     * above zero becomes a chip, e.g. num 12, good 9 and the rest 0 give only the chips for all
     * and good. The chip at index is drawn selected, and each tap reloads with that chip's type.
     */
    private void initTop(CommentType commentType) {
        praise_degree = commentType.getPraise_degree();
        num = commentType.getNum();
        good = commentType.getGood();
        secondary = commentType.getSecondary();
        bad_good = commentType.getBad_good();
        img = commentType.getImg();
        // The counts are kept even after the view is gone, but nothing is drawn.
        if (tvTopPraiseDegree == null) {
            return;
        }
        tvTopPraiseDegree.setText(praise_degree + "%");
        textList.clear();
        typeList.clear();
        if (num > 0) {
            textList.add("全部" + num);
            // The chip for all comments carries an empty string as its type.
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
        // Old chips are removed first, because this runs again on every refresh and chip click.
        flowLayout.clearViews();
        for (int i = 0; i < textList.size(); i++) {

            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_comment_type_item, null);
            LinearLayout ll_type = view.findViewById(R.id.ll_type);
            ImageView iv_type = view.findViewById(R.id.iv_type);
            TextView tv_type = view.findViewById(R.id.tv_type);
            tv_type.setText(textList.get(i));

            // If fewer chips come back and index is past the end, no chip is drawn as selected.
            if (i == index) {
                ll_type.setBackground(getResources().getDrawable(R.drawable.red_corner_stroke_13));
                iv_type.setVisibility(View.VISIBLE);
            } else {
                ll_type.setBackground(getResources().getDrawable(R.drawable.pink_corner));
                iv_type.setVisibility(View.GONE);
            }

            flowLayout.addView(view);
        }

        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Picking a chip restarts at page 1 with the new type and replaces the list; the
                // counts are fetched again and the chips are redrawn with this position selected.
                inReset = true;
                pageNum = 1;
                index = position;
                type = typeList.get(position);
                getCommentType();
                getCommentList();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // Asks for page pageNum filtered by type; the response sets total and is then merged by
        // initComment.
        addSubscription(ApiFactory.getXynSingleton().in_CommentList(goods_id, pageNum, pageSize,
                "", "", "", type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CommentList>() {
                    @Override
                    public void onSuccess(CommentList commentList) {
                        super.onSuccess(commentList);
                        total = commentList.getTotal();
                        initComment(commentList.getData());
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                    }


                })
        );
    }


    /**
     * 初始化评论列表
     */
    private void initComment(List<CommentList.DataBean> data) {
        // A reset clears rows only when the response arrives, so the old rows stay on screen until
        // then.
        if (inReset) {

            list.clear();
            inReset = false;
        }

        for (CommentList.DataBean bean : data) {
            list.add(bean);
        }
        // Rows are still stored without a view; a later response attaches a new adapter to the new
        // view.
        if (recyclerView == null) {
            return;
        }
        // The adapter and layout manager are attached once per view. Later responses only notify
        // the adapter, which is handed the same list instance.
        if (recyAdapter == null || recyclerView.getAdapter() != recyAdapter) {
            recyAdapter = new RecyAdapter
                    (getActivity(), list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(recyAdapter);
        }
        recyAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding nulls the bound views, and the null checks in the timers and in initTop and
        // initComment depend on that.
        unbinder.unbind();
    }

    /**
     * Resolves goods_id from the seckill goods record, passing the current user id and a fixed
     * city name. The comment requests start only when the record and its goods are both present;
     * otherwise nothing loads.
     */
    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton().getSecKillGoods(kill_goods_id,
                AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                               @Override
                               public void onSuccess(GoodData kill) {
                                   super.onSuccess(kill);
                                   if (kill != null) {
                                       Datas goods = kill.getGoods();
                                       if (goods != null) {
                                           goods_id = goods.getGoods_id();
                                           getCommentType();
                                           getCommentList();
                                       }
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);

                               }

                               @Override
                               public void onFail(String code, String message) {
                                   super.onFail(code, message);
                               }
                           }
                )
        );
    }


    /**
     * Binds each CommentList.DataBean of the fragment's list to one comment_item row; it reads
     * that list live, so the item count follows it.
     */
    static class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.BeautyHolder> {

        private Context context;
        private ArrayList<CommentList.DataBean> data;
        public ItemClickListener mListener;

        public RecyAdapter(Context context, ArrayList<CommentList.DataBean> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public BeautyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
            return new BeautyHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull BeautyHolder holder, final int position) {
            //加载网络图片
            String url = data.get(position).getHead_img();
            // A null or empty avatar url falls back to the default picture, so a recycled row does
            // not keep another user's image.
            if (url != null && !url.equals("")) {
                Glide.with(context).load(url).into(holder.iv_pic);
            } else {
                holder.iv_pic.setImageResource(R.mipmap.ic_default_pic);
            }
            holder.tv_name.setText(data.get(position).getUser_name());
            float comment_rank = data.get(position).getComment_rank();
            holder.rating_bar.setRating(comment_rank);
            //时间戳转日期
            long time = data.get(position).getAdd_time() * 1000L;
            holder.time.setText(CommonFunction.stampToDate(time + ""));
            holder.title.setText(data.get(position).getContent());
            holder.Attributes.setText(data.get(position).getSku());
            ArrayList<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();
            List<CommentList.DataBean.ImgBean> imgList = data.get(position).getImg();
            // Each bind gives the image grid a new CoImageAdapter over this comment's images.
            holder.gridView.setAdapter(new CoImageAdapter(context, imgList));
            // A click handler is attached only if a listener was set before this row was bound.
            if (mListener != null) {
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // position is the value captured when this row was bound.
                        mListener.onItemClick(position, holder.layout);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setOnItemClickListener(ItemClickListener mListener) {
            this.mListener = mListener;
        }

        public interface ItemClickListener {
            void onItemClick(int position, LinearLayout view);
        }

        /**
         * Row holder whose view fields are filled by ButterKnife.bind in the constructor.
         */
        public class BeautyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_pic)
            RoundedImageView iv_pic;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.rating_bar)
            RatingBar rating_bar;
            @BindView(R.id.layout)
            LinearLayout layout;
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


    }
}
