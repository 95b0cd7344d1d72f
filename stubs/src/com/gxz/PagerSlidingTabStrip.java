// Stand-in for gxz PagerSlidingTabStrip: a row of tabs titled from the ViewPager adapter's page
// titles. A tab tap shows its page; the tab of the shown page takes the selected text colour and
// has the indicator line drawn under it, and the row scrolls to keep it in view.
package com.gxz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int selected;
    private int textColor = 0xff666666;
    private int selectedTextColor = 0xffe85681;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes go only to HorizontalScrollView, so the strip's own styleable settings,
     * such as indicator and text colours, have no effect here, while the library reads them;
     * colours come only from the setters.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(selectedTextColor);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PagerSlidingTabStrip.this.pager != null) {
                        PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    /** Text colour of the tabs that are not selected. */
    public void setTextColor(int color) {
        this.textColor = color;
        colourTabs();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        colourTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void select(int position) {
        selected = position;
        colourTabs();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    private void colourTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn under the selected tab only, so it jumps when a page is selected,
        // where the library's indicator slides between tabs as the page is dragged.
        View tab = tabs.getChildAt(selected);
        if (tab == null) {
            return;
        }
        int lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        int left = tabs.getLeft() + tab.getLeft();
        canvas.drawRect(left, getHeight() - lineHeight, left + tab.getWidth(), getHeight(), indicatorPaint);
    }
}
