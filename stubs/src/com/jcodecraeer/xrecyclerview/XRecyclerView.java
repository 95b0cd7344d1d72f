// Stand-in for XRecyclerView 1.5's XRecyclerView: a RecyclerView whose adapter is wrapped with a
// refresh header at adapter position 0 and a load-more footer at the end (so the app's item
// positions count the header). Pulling down at the top, or refresh(), calls
// LoadingListener.onRefresh(); coming to rest with the end of the list in view calls onLoadMore().
// refreshComplete() and loadMoreComplete() close the header and footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;

    private final TextView header;
    private final TextView footer;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float downY = -1;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = makeBar(context);
        footer = makeBar(context);
    }

    private static TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(0, pad, 0, pad);
        bar.setTextColor(0xff999999);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return bar;
    }

    private static void showBar(TextView bar, String text) {
        bar.setText(text);
        if (text == null) {
            bar.getLayoutParams().height = 0;
        } else {
            bar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bar.requestLayout();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    /** Kept for the caller; this stand-in shows its progress as text whatever the style. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /**
     * Like the refresh style, this is only stored, while the library passes it to the load-more
     * footer's progress animation.
     */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    /** Shows the refresh header and calls onRefresh(), as a pull past the header does. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            refreshing = true;
            showBar(header, "正在刷新...");
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        showBar(header, null);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        showBar(footer, null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanBarsFully();
    }

    /** In a grid the header and footer take a whole row. */
    private void spanBarsFully() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        if (inner instanceof BarSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new BarSpanLookup() {
            @Override
            public int getSpanSize(int position) {
                if (wrapAdapter == null) {
                    return inner.getSpanSize(position);
                }
                return wrapAdapter.isBar(position) ? grid.getSpanCount() : inner.getSpanSize(position - 1);
            }
        });
    }

    private abstract static class BarSpanLookup extends GridLayoutManager.SpanSizeLookup {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // seen here, as the touch may start on an item that takes it
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = e.getY();
                }
                if (pullRefreshEnabled && !refreshing && loadingListener != null && atTop() && e.getY() > downY) {
                    // The header opens at full height with a text label, so it does not grow with
                    // the finger as the library's pulled header does.
                    showBar(header, e.getY() - downY > pullDistance() ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0
                        && e.getY() - downY > pullDistance() && atTop();
                downY = -1;
                if (!refreshing) {
                    showBar(header, null);
                    if (pulled) {
                        refresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** The header, with no height while closed, is laid out at the top edge. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    private float pullDistance() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingListener == null
                || loadingMore || refreshing || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        // Only LinearLayoutManager and its GridLayoutManager subclass get load-more here, while
        // the library also finds the last visible item of a StaggeredGridLayoutManager.
        if (!(layout instanceof LinearLayoutManager)) {
            return;
        }
        // the footer may have no height, so the last item of the app's list being shown counts
        int last = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            showBar(footer, "正在加载...");
            loadingListener.onLoadMore();
        }
    }

    /** The app's adapter between the header and the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter adapter) {
            this.inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        boolean isBar(int position) {
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View bar = viewType == TYPE_HEADER ? header : footer;
                if (bar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
                return new ViewHolder(bar) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isBar(position)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isBar(position)) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
