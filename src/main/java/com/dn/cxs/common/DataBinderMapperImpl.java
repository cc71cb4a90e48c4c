package com.dn.cxs.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.common.databinding.TextToolbarBinding;

/**
 * Binder mapper of the module com.dn.cxs.common, which the com.dn.cxs.step mapper collects as a
 * dependency: maps its layout text_toolbar (the pages' title bar).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.text_toolbar) {
            return new TextToolbarBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/text_toolbar_0".equals(tag) ? R.layout.text_toolbar : 0;
    }
}
