/*
 * Maps the article layout to its binding in both directions. A layout id plus a root view checked
 * by its tag yields the binding, and a tag yields the layout id.
 */
package com.cc.bb.apacket16;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import app.ui.binding3.AdManagerHolder;

/** Binder mapper of the article module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.necessities_life_article) {
            // A matching layout id is not enough: the root must carry this exact tag, and any
            // other tag throws instead of returning a binding.
            if ("layout/necessities_life_article_0".equals(view.getTag())) {
                return new AdManagerHolder(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for necessities_life_article is invalid. Received: " + view.getTag());
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a single root view is bound. An empty array or several roots get null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than this one maps to 0, meaning no layout.
        return "layout/necessities_life_article_0".equals(tag) ? R.layout.necessities_life_article : 0;
    }
}
