package app.resource.ids.step.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_daily_widget_setting_course as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class FragmentDailyWidgetSettingCourseBinding extends ViewDataBinding {

    public FragmentDailyWidgetSettingCourseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
