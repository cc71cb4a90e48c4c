package app.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SheetBinding;

/** Binder mapper of the app.ui module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.sheet) {
            if ("layout/sheet_0".equals(view.getTag())) {
                return new SheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sheet is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/sheet_0".equals(tag) ? R.layout.sheet : 0;
    }
}
