/*
 * Tells the data binding framework which binding belongs to tab_badge, both from a layout id with
 * a root view and from a root tag.
 */
package app.ui.tabs;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import app.ui.tabs.databinding.BadgeBinding;

/** Binder mapper of the tabs module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.tab_badge) {
            // The root must carry the tag layout/tab_badge_0; any other tag, null included, ends
            // in the exception below.
            if ("layout/tab_badge_0".equals(view.getTag())) {
                return new BadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tab_badge is invalid. Received: " + view.getTag());
        }
        // null means the layout is not one of this mapper's.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a layout with a single root is mapped; several roots give null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for an unknown tag.
        return "layout/tab_badge_0".equals(tag) ? R.layout.tab_badge : 0;
    }
}
