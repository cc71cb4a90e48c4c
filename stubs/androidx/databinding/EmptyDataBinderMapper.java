/*
 * Not a class of the databinding runtime: the common base of the stand-ins for outside modules'
 * binder mappers (the databinding library's baseAdapters, BaseRecyclerViewAdapterHelper, the host
 * framework's modules), none of which maps a layout the app inflates.
 */
package androidx.databinding;

import android.view.View;

public abstract class EmptyDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
}
