/*
 * Maps layout ids and root tags to bindings for the one layout this module knows; an id or tag it
 * does not know gives null or 0, which tells the caller this mapper has no binding for it.
 */
package com.vellafen.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.R;
import app.common.core.databinding.RewardDialogBinding;

/**
 * Binder mapper of this module's layouts: reward_dialog (the full-screen ad page).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.reward_dialog) {
            return new RewardDialogBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a single-root layout is bound; an array of any other length, empty included, gives
        // null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/reward_dialog_0".equals(tag) ? R.layout.reward_dialog : 0;
    }
}
