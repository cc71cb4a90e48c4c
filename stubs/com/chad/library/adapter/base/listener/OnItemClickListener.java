/*
 * Stand-in for com.chad.library.adapter.base.listener.OnItemClickListener of
 * BaseRecyclerViewAdapterHelper (not served): told of a click on an item's view.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
