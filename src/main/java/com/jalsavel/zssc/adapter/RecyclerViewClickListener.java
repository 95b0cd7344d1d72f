/*
 * Callback that receives the adapter position of a clicked row.
 */
package com.jalsavel.zssc.adapter;

public interface RecyclerViewClickListener {
    void onItemClick(int position);
}
