/*
 * Runs a price-and-exemption filter panel that sits in the host activity's drawer. Reset and
 * confirm both close the drawer and restyle the activity's filter label and icon. Each then posts
 * a Screening event on the default EventBus with a refresh flag, the low and high price strings
 * and the exemption value. The exemption toggle only changes local state and its own background;
 * its value goes out with the next reset or confirm. The activity's views are looked up once in
 * onCreateView, so the host layout must already contain them before any click arrives.
 */
package com.jalsavel.zssc.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.Screening;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.SoftKeyBroadManager;

import org.greenrobot.eventbus.EventBus;

public class FilterFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_high_price)
    EditText etHighPrice;
    @BindView(R.id.layout)
    LinearLayout layout;
    private String low_price;
    private String high_price;
    /**
     * Null means no exemption filter and "1" means the toggle is on; the value is sent unchanged
     * in every Screening event.
     */
    private String isExemption = null;
    private View rootView;
    private SoftKeyBroadManager softKeyBroadManager;
    DrawerLayout drawerLayout;
    FrameLayout drawer_content;
    TextView tvFilter;
    ImageView ivFilter;
    @BindView(R.id.tv_exemption)
    TextView tvExemption;
    /**
     * Toggle state of tvExemption, kept in step with isExemption by onViewClicked and by reset.
     */
    boolean in_check = false;
    /**
     * Set to true before each post and never set back to false here, so every posted event carries
     * true.
     */
    boolean refreshFlag = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.product_filter_drawerlayout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mInitView();
        return rootView;
    }

    /**
     * Finds views owned by the host activity, not by this fragment's layout; getActivity() is
     * attached here because the method runs from onCreateView.
     */
    private void mInitView() {
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        drawer_content = getActivity().findViewById(R.id.drawer_content);
        tvFilter = getActivity().findViewById(R.id.tv_filter);
        ivFilter = getActivity().findViewById(R.id.iv_filter);

    }

    @OnClick({R.id.reset, R.id.determine, R.id.et_low_price, R.id.et_high_price})
    public void OnClick(View view) {
        // Returns early when CommonFunction.isFastClick() is true, so a quick repeat tap does
        // nothing.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.reset:
                drawerLayout.closeDrawer(drawer_content);
                tvFilter.setTextColor(getResources().getColor(R.color.textcolor));
                ivFilter.setImageResource(R.mipmap.ic_select);
                // Reset clears all three filter values and restores the idle look of the label,
                // icon and exemption chip, then posts empty price strings and a null exemption.
                isExemption = null;
                in_check = false;
                Drawable dw1 = getResources().getDrawable(R.drawable.grey_corner);
                tvExemption.setBackground(dw1);
                low_price = "";
                high_price = "";
                etLowPrice.setText("");
                etHighPrice.setText("");

                refreshFlag = true;

                EventBus.getDefault().post(new Screening(refreshFlag, low_price, high_price, isExemption));
                break;
            case R.id.determine:
                drawerLayout.closeDrawer(drawer_content);
                tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivFilter.setImageResource(R.mipmap.ic_select2);
                // Prices are read as raw text, and either one may be empty; an empty side is sent
                // as an empty string.
                low_price = etLowPrice.getText().toString();
                high_price = etHighPrice.getText().toString();
                // When both ends are filled and reversed, the two fields are swapped so the event
                // carries low <= high; e.g. low "50" and high "20" become low "20" and high "50".
                if (!low_price.equals("") && !high_price.equals("")) {
                    if (Double.parseDouble(low_price) > Double.parseDouble(high_price)) {
                        etLowPrice.setText(high_price);
                        etHighPrice.setText(low_price);
                        // Re-reads the fields after the swap so the strings that are sent match
                        // what is now on screen.
                        low_price = etLowPrice.getText().toString();
                        high_price = etHighPrice.getText().toString();
                    }
                }

                refreshFlag = true;

                EventBus.getDefault().post(new Screening(refreshFlag, low_price, high_price, isExemption));
                break;
            // The price fields are bound to this handler, but a click on them does nothing.
            case R.id.et_low_price:
                break;
            case R.id.et_high_price:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are null from here until the
        // next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_exemption)
    public void onViewClicked() {
        // Flips the chip between off (null, grey background) and on ("1", red background); nothing
        // is posted until reset or confirm.
        if (in_check) {
            isExemption = null;
            in_check = false;
            Drawable dw1 = getResources().getDrawable(R.drawable.grey_corner);
            tvExemption.setBackground(dw1);
        } else {
            isExemption = "1";
            in_check = true;
            Drawable dw1 = getResources().getDrawable(R.drawable.red_corner);
            tvExemption.setBackground(dw1);
        }
    }
}
