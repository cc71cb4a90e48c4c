/*
 * Maps this module's two layouts to their binding classes, by layout id or by the tag written on a
 * layout's root. An unknown id gives null and an unknown tag gives 0, which tells the data binding
 * library this mapper has nothing for that layout.
 */
package app.container;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.lifecycle.RewardDialogBinding;
import app.settings.R;
import app.startup.databinding.AdLoadingBinding;

/**
 * Binder mapper of start's layouts: activity_container_title (the titled container) and
 * fragment_ad_loading (the battery page).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Picks the binding class by layout id and builds it on the layout's already inflated root
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_container_title) {
            return new RewardDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_ad_loading) {
            return new AdLoadingBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only layouts with one root are handled: a one-view array goes to the single-view form,
        // and any other length gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    /**
     * Each tag is the layout's path with the root's index "_0". Any other tag gives 0, which is
     * never a valid layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_container_title_0".equals(tag)) return R.layout.activity_container_title;
        return "layout/fragment_ad_loading_0".equals(tag) ? R.layout.fragment_ad_loading : 0;
    }
}
