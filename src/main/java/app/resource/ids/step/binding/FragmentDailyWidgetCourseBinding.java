package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout fragment_daily_widget_course as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class FragmentDailyWidgetCourseBinding extends EmptyBinding {

    public FragmentDailyWidgetCourseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
