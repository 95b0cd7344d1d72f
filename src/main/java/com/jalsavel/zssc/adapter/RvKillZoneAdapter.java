/*
 * Shows each flash-sale zone as a list item: a title, a background image, a live countdown to the
 * zone's start or end, and up to three products with sale price, shop price and a sold-share
 * progress bar. bindView picks the countdown state from the zone's start and end times. It keeps
 * one CountDownTimer per holder in countDownCounters, so a recycled holder cancels its old timer
 * before starting a new one. When a countdown runs out it calls the OnKillRefreshListener. Clicks
 * on the background or a product area open KillActivity through the hosting
 * SecondsKillZoneActivity, and timers keep ticking until they finish or cancelAllTimers runs.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.KillActivity;
import com.jalsavel.zssc.activity.SecondsKillZoneActivity;
import com.jalsavel.zssc.model.base.KillZoneBean;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.List;

/**
 * 秒杀专区
 */

public class RvKillZoneAdapter extends BaseAdapter<KillZoneBean.DataBean>{
    /**
     * Running timers, keyed by the hash code of the holder's hours TextView. A holder keeps its
     * views when it is recycled, so the same key finds the timer left over from its previous
     * binding.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Told when any countdown reaches its end. It is stored as given and called without a null
     * check, so it must be non-null whenever a timer can finish.
     */
    private OnKillRefreshListener onKillRefreshListener;
    /**
     * The context must be a SecondsKillZoneActivity, because the click handlers cast it to that
     * type before opening KillActivity.
     */
    public RvKillZoneAdapter(Context mContext, List<KillZoneBean.DataBean> mdata,OnKillRefreshListener onKillRefreshListener) {
        init(mContext,mdata);
        countDownCounters = new SparseArray<>();
        this.onKillRefreshListener = onKillRefreshListener;
    }

    /**
     * Cancels every stored timer. The entries stay in the map, and with no timers stored the call
     * does nothing.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownCounters.size());
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            int key = countDownCounters.keyAt(i);
            CountDownTimer timer = countDownCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view);
    }

    /**
     * Stores the listener in the field inherited from BaseAdapter; bindView here does not read it.
     */
    @Override
    public void setOnItemClickListener(RecyclerViewClickListener listener) {
        this.recyclerViewClickListener=listener;
    }
    @Override
    protected void bindView(final BaseViewHolder holder, final KillZoneBean.DataBean data) {
        final ProductListViewHolder productlistViewHolder = ((ProductListViewHolder) holder);
        // This check only guards against a null holder; a holder of another type has already
        // failed at the cast above.
        if (productlistViewHolder == null) {return;}
        List<KillZoneBean.DataBean.SpuBean> spu = data.getSpu();

        // 秒杀标题
        String title = data.getTitle();
        productlistViewHolder.killTitleTop.setText(title);

        // 背景图片
        if (!TextUtils.isEmpty(data.getList_img())) {
            Glide.with(mContext).load(data.getList_img()).into(productlistViewHolder.ivBg);
        } else {
            // Loading a null model still replaces any earlier request on the view, so a recycled
            // holder does not keep the previous zone's picture.
            Glide.with(mContext).load((String) null).into(productlistViewHolder.ivBg);
        }

        // 开始结束时间
        long timeStart = Long.parseLong(data.getStart_time()) * 1000;
        // Both times arrive as strings of seconds and are turned into milliseconds to compare with
        // currentTimeMillis, so "1500" becomes 1500000. A null or non-numeric value throws
        // NumberFormatException here.
        long timeEnd = Long.parseLong(data.getEnd_time()) * 1000;
        long currentTime = System.currentTimeMillis();
        // 先取消之前的定时器
        final CountDownTimer tmpTimer = countDownCounters.get(productlistViewHolder.tvHours.hashCode());
        // Without this cancel, the old timer of a recycled holder would keep writing its own
        // countdown into the same TextViews.
        if (tmpTimer != null) {
            tmpTimer.cancel();
        }
        CountDownTimer counter = null;
        // Exactly one of three states applies. Before the start it counts down to the start, and
        // after the end it shows a fixed 00 00 00. Anything else, including a currentTime equal to
        // either bound, counts down to the end.
        if (currentTime < timeStart) {
            productlistViewHolder.fromTop.setText("距开始");
            // Ticks once per second. Its argument is the remaining time in milliseconds, so l /
            // 1000 whole seconds go to CommonFunction.getTime.
            counter = new CountDownTimer(timeStart - currentTime, 1000) {
                @Override
                public void onTick(long l) {
                    String time = CommonFunction.getTime(l / 1000);
                    // Text with colons is split into fields. Two parts fill minutes and seconds
                    // and leave hours as they were, three parts fill all three, and any other
                    // count changes nothing. Text without a colon goes to seconds only.
                    if (time != null && time.contains(":")) {
                        String[] split = time.split(":");
                        if (split != null && split.length > 0) {

                            switch (split.length) {
                                case 2:
                                    productlistViewHolder.tvMinute.setText(split[0]);
                                    productlistViewHolder.tvSeconds.setText(split[1]);
                                    break;

                                case 3:
                                    productlistViewHolder.tvHours.setText(split[0]);
                                    productlistViewHolder.tvMinute.setText(split[1]);
                                    productlistViewHolder.tvSeconds.setText(split[2]);
                                    break;
                            }
                        }
                    } else {
                        productlistViewHolder.tvSeconds.setText(time);
                    }

                }

                @Override
                public void onFinish() {
                    // No end countdown is started from here; moving on to the next state relies on
                    // onKillRefresh.
                    onKillRefreshListener.onKillRefresh();
                }
            }.start();

            // Stored under the same key that the next binding of this holder will look up and
            // cancel.
            countDownCounters.put(productlistViewHolder.tvHours.hashCode(), counter);
        } else if (currentTime > timeEnd) {
            // An ended zone gets no new timer, and the old one was already cancelled above, so the
            // digits stay at zero.
            productlistViewHolder.fromTop.setText("已结束");
            productlistViewHolder.tvHours.setText("00");
            productlistViewHolder.tvMinute.setText("00");
            productlistViewHolder.tvSeconds.setText("00");
        } else {
            // 距离结束
            productlistViewHolder.fromTop.setText("距结束");
            // Ticks the same way as the start countdown; the only difference is the hour cap
            // below.
            counter = new CountDownTimer(timeEnd - currentTime, 1000) {
                @Override
                public void onTick(long l) {
                    String time = CommonFunction.getTime(l / 1000);
                    if (time != null && time.contains(":")) {
                        String[] split = time.split(":");
                        if (split != null && split.length > 0) {
                            switch (split.length) {
                                case 2:
                                    productlistViewHolder.tvMinute.setText(split[0]);
                                    productlistViewHolder.tvSeconds.setText(split[1]);
                                    break;
                                case 3:

                                    // Hour values of 100 or more are shown as 99. This cap applies
                                    // only to the countdown to the end.
                                    if (Integer.parseInt(split[0]) >= 100) {
                                        productlistViewHolder.tvHours.setText("99");
                                    } else {
                                        productlistViewHolder.tvHours.setText(split[0]);
                                    }
                                    productlistViewHolder.tvMinute.setText(split[1]);
                                    productlistViewHolder.tvSeconds.setText(split[2]);
                                    break;
                            }
                        }
                    } else {
                        productlistViewHolder.tvSeconds.setText(time);
                    }

                }

                @Override
                public void onFinish() {
                    onKillRefreshListener.onKillRefresh();
                }
            }.start();
            // Replaces the cancelled timer for this holder under the same key.
            countDownCounters.put(productlistViewHolder.tvHours.hashCode(), counter);

        }


        // Products come from spu. At most the first three are shown, and any beyond those are
        // ignored.
        if (spu != null && spu.size() > 0) {

            KillZoneBean.DataBean.SpuBean zoneBeanOne = null;
            KillZoneBean.DataBean.SpuBean zoneBeanTwo = null;
            KillZoneBean.DataBean.SpuBean zoneBeanThree = null;
            if (spu.size()>=3) {
                zoneBeanOne = spu.get(0);
                zoneBeanTwo = spu.get(1);
                zoneBeanThree = spu.get(2);
            }
            if (spu.size()==2) {
                zoneBeanOne = spu.get(0);
                zoneBeanTwo = spu.get(1);
            }
            if (spu.size()==1) {
                zoneBeanOne = spu.get(0);
            }

            // A zone is set VISIBLE again explicitly because a recycled holder may have hidden it.
            // Hidden zones use INVISIBLE, so the row keeps its layout space.
            if (zoneBeanOne != null) {
                productlistViewHolder.llZoneOne.setVisibility(View.VISIBLE);

                productlistViewHolder.llZoneOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (data != null) {
                            List<KillZoneBean.DataBean.SpuBean> spu = data.getSpu();
                            // Every zone, like the background, opens KillActivity with the rule id
                            // of the first product, read from data at click time. The cast needs
                            // mContext to be a SecondsKillZoneActivity.
                            int rule_id = spu.get(0).getRule_id();
                            KillActivity.open((SecondsKillZoneActivity)mContext, rule_id+"");
                        }
                    }
                });
                // The background click is set only when at least one product exists.
                productlistViewHolder.ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (data != null) {
                            List<KillZoneBean.DataBean.SpuBean> spu = data.getSpu();
                            int rule_id = spu.get(0).getRule_id();
                            KillActivity.open((SecondsKillZoneActivity)mContext, rule_id+"");
                        }
                    }
                });
                // 第一个东西
                Glide.with(mContext).load(zoneBeanOne.getGoods_img()).into(productlistViewHolder.ivPicOne);
                productlistViewHolder.tvKillPrice1.setText("¥" + zoneBeanOne.getFlash_sale_price());
                productlistViewHolder.tvOriginalPrice1.setText("¥" + zoneBeanOne.getShop_price());

                 CommonFunction.setCenterLine(productlistViewHolder.tvOriginalPrice1);

                // Share sold, in parts per ten thousand. For example, stock 50 with 20 left gives
                // 30 sold, and 30 * 10000 / 50 = 6000. When nothing is sold, or more is left than
                // the stock, the bar is set to 0.
                int total1 = zoneBeanOne.getStock();
                int current1 = zoneBeanOne.getSurplus_stock();
                int sellNumber1 = total1 - current1;
                if (sellNumber1 > 0) {
                    productlistViewHolder.progressbar1.setProgress(sellNumber1 * 10000 / total1);
                } else {
                    productlistViewHolder.progressbar1.setProgress(0);
                }

                if (zoneBeanTwo != null) {
                    productlistViewHolder.llZoneTwo.setVisibility(View.VISIBLE);
                    productlistViewHolder.llZoneTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (data != null) {
                                List<KillZoneBean.DataBean.SpuBean> spu = data.getSpu();
                                int rule_id = spu.get(0).getRule_id();
                                KillActivity.open((SecondsKillZoneActivity)mContext, rule_id+"");
                            }
                        }
                    });
                    // 第二个东西
                    Glide.with(mContext).load(zoneBeanTwo.getGoods_img()).into(productlistViewHolder.ivPicTwo);
                    productlistViewHolder.tvKillPrice2.setText("¥" + zoneBeanTwo.getFlash_sale_price());
                    productlistViewHolder.tvOriginalPrice2.setText("¥" + zoneBeanTwo.getShop_price());

                     CommonFunction.setCenterLine(productlistViewHolder.tvOriginalPrice2);

                    // Same sold-share calculation as for the first product.
                    int total2 = zoneBeanTwo.getStock();
                    int current2 = zoneBeanTwo.getSurplus_stock();
                    int sellNumber2 = total2 - current2;
                    if (sellNumber2 > 0) {
                        productlistViewHolder.progressbar2.setProgress(sellNumber2 * 10000 / total2);
                    } else {
                        productlistViewHolder.progressbar2.setProgress(0);
                    }


                    if (zoneBeanThree != null) {
                        productlistViewHolder.llZoneThree.setVisibility(View.VISIBLE);
                        productlistViewHolder.llZoneThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (data != null) {
                                    List<KillZoneBean.DataBean.SpuBean> spu = data.getSpu();
                                    int rule_id = spu.get(0).getRule_id();
                                    KillActivity.open((SecondsKillZoneActivity)mContext, rule_id+"");
                                }
                            }
                        });
                        Glide.with(mContext).load(zoneBeanThree.getGoods_img()).into(productlistViewHolder.ivPicThree);
                        productlistViewHolder.tvKillPrice3.setText("¥" + zoneBeanThree.getFlash_sale_price());
                        productlistViewHolder.tvOriginalPrice3.setText("¥" + zoneBeanThree.getShop_price());

                         CommonFunction.setCenterLine(productlistViewHolder.tvOriginalPrice3);

                        int total3 = zoneBeanThree.getStock();
                        int current3 = zoneBeanThree.getSurplus_stock();
                        int sellNumber3 = total3 - current3;
                        if (sellNumber3 > 0) {
                            productlistViewHolder.progressbar3.setProgress(sellNumber3 * 10000 / total3);
                        } else {
                            productlistViewHolder.progressbar3.setProgress(0);
                        }
                    } else {
                        // With exactly two products only the third zone is hidden.
                        productlistViewHolder.llZoneThree.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With a single product the second and third zones are hidden.
                    productlistViewHolder.llZoneTwo.setVisibility(View.INVISIBLE);
                    productlistViewHolder.llZoneThree.setVisibility(View.INVISIBLE);
                }
            } else {
                productlistViewHolder.llZoneOne.setVisibility(View.INVISIBLE);
                productlistViewHolder.llZoneTwo.setVisibility(View.INVISIBLE);
                productlistViewHolder.llZoneThree.setVisibility(View.INVISIBLE);
            }
        }else {
            // A null or empty spu hides every zone.
            productlistViewHolder.llZoneOne.setVisibility(View.INVISIBLE);
            productlistViewHolder.llZoneTwo.setVisibility(View.INVISIBLE);
            productlistViewHolder.llZoneThree.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.item_rv_seconds_kill_zone;
    }

    /**
     * Holder whose annotated fields are filled by ButterKnife.bind through the generated binding
     * class. Its tvHours view also serves as the timer key.
     */
    class ProductListViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.kill_title_top)
        TextView killTitleTop;
        @BindView(R.id.from_top)
        TextView fromTop;
        @BindView(R.id.tv_hours)
        TextView tvHours;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_seconds)
        TextView tvSeconds;
        @BindView(R.id.iv_pic_one)
        ImageView ivPicOne;
        @BindView(R.id.progressbar1)
        ProgressBar progressbar1;
        @BindView(R.id.tv_kill_price_1)
        TextView tvKillPrice1;
        @BindView(R.id.tv_original_price_1)
        TextView tvOriginalPrice1;
        @BindView(R.id.iv_pic_two)
        ImageView ivPicTwo;
        @BindView(R.id.progressbar2)
        ProgressBar progressbar2;
        @BindView(R.id.tv_kill_price_2)
        TextView tvKillPrice2;
        @BindView(R.id.tv_original_price_2)
        TextView tvOriginalPrice2;
        @BindView(R.id.iv_pic_three)
        ImageView ivPicThree;
        @BindView(R.id.progressbar3)
        ProgressBar progressbar3;
        @BindView(R.id.tv_kill_price_3)
        TextView tvKillPrice3;
        @BindView(R.id.tv_original_price_3)
        TextView tvOriginalPrice3;
        @BindView(R.id.ll_kill_bg)
        LinearLayout llKillBg;
        @BindView(R.id.ll_zone_one)
        LinearLayout llZoneOne;
        @BindView(R.id.ll_zone_two)
        LinearLayout llZoneTwo;
        @BindView(R.id.ll_zone_three)
        LinearLayout llZoneThree;


        public ProductListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback fired from a timer's onFinish when a zone's countdown to its start or end runs out.
     */
    public interface OnKillRefreshListener {
        void onKillRefresh();
    }
}
