/*
 * Stand-in for com.chad.library.adapter.base.listener.OnUpFetchListener of
 * BaseRecyclerViewAdapterHelper (not served): asked to load the rows above the first one.
 */
package com.chad.library.adapter.base.listener;

public interface OnUpFetchListener {
    void onUpFetch();
}
