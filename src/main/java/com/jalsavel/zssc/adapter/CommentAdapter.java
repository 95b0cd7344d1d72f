package com.jalsavel.zssc.adapter;

import android.widget.LinearLayout;

/**
 * Holds the row-click callback of the comment lists (RvGoodsSureAdapter stores one).
 */
public class CommentAdapter {

    public interface ItemClickListener {
        void onItemClick(int position, LinearLayout layout);
    }
}
