/*
 * Maps the single toggle_item layout. getDataBinder checks the id and then the root's tag, and
 * getLayoutId turns that tag back into the id.
 */
package com.toggle.app.ui.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.toggle.app.ui.main.databinding.ToggleItemBinding;

/** Binder mapper of the toggle module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A matching id with a different tag means the view was not inflated from this layout's
        // tagged root, so the method throws and reports the tag it received.
        if (layoutId == R.layout.toggle_item) {
            if ("layout/toggle_item_0".equals(view.getTag())) {
                return new ToggleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toggle_item is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a one-root inflation can bind; any other count gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, null included, gives 0.
        return "layout/toggle_item_0".equals(tag) ? R.layout.toggle_item : 0;
    }
}
