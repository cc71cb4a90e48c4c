/*
 * Maps the layout ids and layout tags of these pages to their binding classes for the data binding
 * runtime. getLayoutId turns a root view's tag into a layout id, and getDataBinder turns that id
 * plus the inflated view into a binding instance. Both methods cover the same thirteen layouts;
 * anything else gives null or 0.
 */
package app.steps;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.module.sleep.databinding.SleepHistoryBinding;
import app.core.shared.feature.pages.databinding.WaterHistoryBinding;
import app.list.databinding.PopupBinding;
import app.main.core.feature.countdown.databinding.CountdownBinding;
import app.main.core.feature.countdown.databinding.ResultBinding;
import app.signin.binding.SignInBinding;
import app.signin.morning.history.page.databinding.RewardDialogBinding;
import valnotec.signin.databinding.SignPopupBinding;
import lib.health.module.water.ui.databinding.WaterBinding;

/**
 * Binder mapper of the walk-health layouts: countdown and
 * sleep_result (the sleep page's countdown and result dialogs; the step and sleep pages are the
 * module_step and module_sleep mappers'),
 * sleep_history (the sleep history page), sign_in, sign_popup and sign_in_history (the
 * get-up-early sign-in page, its popup and its history), popup (the close/cancel popup), water_history (the water history page), water (the water intake
 * page), body (the body data page), walk_layout (the home step card), movement and movement_history
 * (the exercise page and its history).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Compares layoutId with each known id in turn and returns a new binding on the first match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each binding's constructor looks up its views in the given root, so the view must come
        // from the matching layout.
        if (layoutId == R.layout.sleep_history) {
            return new SleepHistoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.countdown) {
            return new CountdownBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sleep_result) {
            return new ResultBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.water_history) {
            return new WaterHistoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.popup) {
            return new PopupBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sign_in) {
            return new SignInBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sign_popup) {
            return new SignPopupBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sign_in_history) {
            // sign_in_history maps to the sign-in history page's RewardDialogBinding, the one
            // imported above.
            return new RewardDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.water) {
            return new WaterBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.walk_layout) {
            // Fully qualified here and below because these classes are not imported and another
            // RewardDialogBinding already is.
            return new app.ui.binding3.WalkLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.movement) {
            return new com.app.core.module.movement.databinding.MovementBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.movement_history) {
            return new com.app.core.module.movement.databinding.MovementHistoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.body) {
            // The body page's binding shares its simple name with the imported sign-in one, so
            // only the full name tells them apart.
            return new app.main.module.ui.body.databinding.RewardDialogBinding(bindingComponent, view);
        }
        // Null for any layout not listed above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only single-root layouts are handled: one view goes to the method above, and an array of
        // any other length gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form "layout/<name>_0". For example, "layout/water_0" yields
        // R.layout.water, which getDataBinder turns into a WaterBinding.
        if ("layout/sleep_history_0".equals(tag)) return R.layout.sleep_history;
        if ("layout/countdown_0".equals(tag)) return R.layout.countdown;
        if ("layout/sleep_result_0".equals(tag)) return R.layout.sleep_result;
        if ("layout/water_history_0".equals(tag)) return R.layout.water_history;
        if ("layout/popup_0".equals(tag)) return R.layout.popup;
        if ("layout/sign_in_0".equals(tag)) return R.layout.sign_in;
        if ("layout/sign_popup_0".equals(tag)) return R.layout.sign_popup;
        if ("layout/sign_in_history_0".equals(tag)) return R.layout.sign_in_history;
        if ("layout/water_0".equals(tag)) return R.layout.water;
        if ("layout/body_0".equals(tag)) return R.layout.body;
        if ("layout/movement_0".equals(tag)) return R.layout.movement;
        if ("layout/movement_history_0".equals(tag)) return R.layout.movement_history;
        if ("layout/walk_layout_0".equals(tag)) return R.layout.walk_layout;
        // 0 means no layout of this mapper matches the tag.
        return 0;
    }
}
