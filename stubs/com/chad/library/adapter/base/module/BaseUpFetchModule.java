/*
 * Stand-in for com.chad.library.adapter.base.module.BaseUpFetchModule of BaseRecyclerViewAdapterHelper
 * (not served): while enabled, binding a row at or above the start position
 * asks the listener for the older rows.
 */
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public class BaseUpFetchModule {

    private OnUpFetchListener listener;
    private boolean upFetchEnable;
    private int startUpFetchPosition = 1;

    public void setOnUpFetchListener(OnUpFetchListener listener) {
        this.listener = listener;
    }

    public void setUpFetchEnable(boolean enable) {
        this.upFetchEnable = enable;
    }

    /** Called as the row at [position] is bound. */
    public void autoUpFetch(int position) {
        if (!upFetchEnable || listener == null) {
            return;
        }
        if (position <= startUpFetchPosition) {
            listener.onUpFetch();
        }
    }
}
