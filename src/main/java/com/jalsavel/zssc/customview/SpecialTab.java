/*
 * Builds one bottom-bar tab in code: a vertical column with an icon and a title, centred in the
 * tab's frame, plus a badge TextView layered on top. Checked state, colours and icons are stored
 * in fields and applied by refresh. The count and flag for messages are stored separately and
 * applied by refreshBadge. initialize must be called to supply the icons and title; until then,
 * refresh shows no icon.
 */
package com.jalsavel.zssc.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom-bar tab: an icon over a title, with separate icon and text colour for the checked tab,
 * and a red badge at the icon's top right that shows the message count (99+ above 99) or, with
 * no count, a dot.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;
    /**
     * Badge view that shows either the count or a plain dot; it stays hidden while there is
     * neither.
     */
    private TextView mMessages;
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Default title colours, which setTextDefaultColor and setTextCheckedColor can change at any
     * time.
     */
    private int mDefaultTextColor = 0xff999999;
    private int mCheckedTextColor = 0xffE85681;
    private boolean mChecked;
    /**
     * Unread count shown in the badge; a count of 0 or less shows the dot if mHasMessage is set,
     * or nothing otherwise.
     */
    private int mMessageNumber;
    private boolean mHasMessage;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        // The icon is a fixed 24 dp square.
        column.addView(mIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setSingleLine(true);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        column.addView(mTitle, titleParams);
        // The column sits in the middle of the tab frame.
        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMessages = new TextView(context);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessages.setGravity(Gravity.CENTER);
        // With a 16 dp height and an 8 dp corner radius, the badge background is a pill that
        // becomes a circle at minimum width.
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xffF23030);
        badge.setCornerRadius(dp(8));
        mMessages.setBackground(badge);
        mMessages.setVisibility(View.GONE);
        // The badge is centred at the top, then pushed 20 dp right by leftMargin, so it sits over
        // the icon's top right corner rather than over its middle.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(20);
        badgeParams.topMargin = dp(2);
        // The badge is added after the column, so it draws on top of the icon.
        addView(mMessages, badgeParams);
    }

    /**
     * @param drawableRes        icon when not checked
     * @param checkedDrawableRes icon when checked
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        // Both drawables are loaded once here; checking the tab only swaps which one the ImageView
        // shows.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        mMessageNumber = number;
        refreshBadge();
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        refreshBadge();
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Every setter that touches checked state or colours calls this, so the icon and title always
     * match mChecked.
     */
    private void refresh() {
        mIcon.setImageDrawable(mChecked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }

    /**
     * Reuses the layout params from the constructor and reapplies them at the end, so the new size
     * takes effect.
     */
    private void refreshBadge() {
        ViewGroup.LayoutParams params = mMessages.getLayoutParams();
        // A count takes priority over the dot flag. For example, 7 shows "7", and 150 shows "99+".
        // Horizontal padding and a 16 dp minimum width keep one-digit counts round and let longer
        // ones widen.
        if (mMessageNumber > 0) {
            mMessages.setText(mMessageNumber > 99 ? "99+" : String.valueOf(mMessageNumber));
            mMessages.setPadding(dp(4), 0, dp(4), 0);
            mMessages.setMinWidth(dp(16));
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = dp(16);
            mMessages.setVisibility(View.VISIBLE);
        } else if (mHasMessage) {
            // A dot without a number.
            mMessages.setText("");
            mMessages.setPadding(0, 0, 0, 0);
            mMessages.setMinWidth(0);
            // The dot is a fixed 8 dp square; with the 8 dp corner radius it draws as a circle.
            params.width = dp(8);
            params.height = dp(8);
            mMessages.setVisibility(View.VISIBLE);
        } else {
            mMessages.setVisibility(View.GONE);
        }
        mMessages.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels with rounding, for example 24 dp at density 1.5 gives 36.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
