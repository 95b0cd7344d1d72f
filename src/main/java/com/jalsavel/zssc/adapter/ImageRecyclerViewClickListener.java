package com.jalsavel.zssc.adapter;

/**
 * Callback that receives the list position of an item to delete.
 */
public interface ImageRecyclerViewClickListener {

    void onDelete(int position);
}
