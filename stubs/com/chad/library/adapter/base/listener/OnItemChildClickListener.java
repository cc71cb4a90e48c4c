/*
 * Stand-in for com.chad.library.adapter.base.listener.OnItemChildClickListener of
 * BaseRecyclerViewAdapterHelper (not served): told of a click on a registered child view of an item.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    @SuppressWarnings("rawtypes")
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
