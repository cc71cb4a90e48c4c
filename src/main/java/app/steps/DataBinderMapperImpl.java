package app.steps;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.module.sleep.databinding.SleepHistoryBinding;
import com.app.core.module.step.databinding.StepBinding;
import com.dn.cxs.common.databinding.TextToolbarBinding;

/**
 * Binder mapper of the walk-health layouts: text_toolbar (the pages' title bar), step (the step
 * page), sleep_history (the sleep history page).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.text_toolbar) {
            return new TextToolbarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.step) {
            return new StepBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sleep_history) {
            return new SleepHistoryBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/text_toolbar_0".equals(tag)) return R.layout.text_toolbar;
        if ("layout/step_0".equals(tag)) return R.layout.step;
        if ("layout/sleep_history_0".equals(tag)) return R.layout.sleep_history;
        return 0;
    }
}
