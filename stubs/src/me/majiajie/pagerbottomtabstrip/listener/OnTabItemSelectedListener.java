// Stand-in for PagerBottomTabStrip 2.x's OnTabItemSelectedListener: told when another tab is
// selected, and when the selected tab is tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
