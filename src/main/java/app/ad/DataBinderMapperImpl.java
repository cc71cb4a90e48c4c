/*
 * Gives the data-binding runtime the binding class for each of this module's layouts.
 * getDataBinder builds the binding for an inflated root, the array form accepts only a single
 * view, and getLayoutId turns a root's tag back into a layout id. The two lookups must list the
 * same layouts, or a layout found by its tag gets no binding. Each ends in a miss value, null or
 * 0, so a merged mapper can move on to the other modules' mappers.
 */
package app.ad;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.core.databinding.DialogAdBinding;
import app.ad.flow.databinding.PlaqueAdBinding;
import app.ad.databinding.InfoDialogBinding;
import app.ad.databinding.LoadingBinding;
import app.ad.dialog.v4.databinding.AdDialogBinding;
import app.ad.ui.databinding.StringExtensions;
import app.ads.databinding.WindowUtils;
import app.registry.databinding.RewardDialogBinding;
import app.startup.databinding.FragmentAdBinding;
import app.ui.binding4.AdViewBinding;
import app.ui.binding4.CountdownBinding;
import app.ui.binding4.GoldRewardBinding;

/**
 * Binder mapper of the ad screens' layouts: ad_fragment (the overlay ad page),
 * dialog_ad (the full-screen ad dialog),
 * ad_view and ad_banner (the native ad templates), ad_dialog (the placement native-ad dialog),
 * ad_flow_fragment (the ad flows' host page), splash_ad_fragment (the splash + banner page),
 * loading_dialog (the loading dialog), info_dialog (the info dialog), countdown_dialog (the gift-bag
 * countdown dialog), gold_reward_dialog (the gold reward dialog),
 * reward_gold_dialog (the reward dialog with the finger animation), plaque_ad (the plaque ad page),
 * reward_double_dialog (the double-reward dialog), tap_ad_dialog (the tap-for-ad dialog),
 * reward_ad_dialog (the step-bonus reward dialog), gold_double_dialog (the gold reward / double dialog).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Compares layoutId against each layout in turn. Each id matches at most one branch, so the
     * order of the branches does not change the result. The class for each layout is fixed here,
     * whatever its name; for example, ad_fragment is bound by StringExtensions and ad_banner by
     * WindowUtils.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.ad_fragment) {
            return new StringExtensions(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_ad) {
            return new DialogAdBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.ad_view) {
            return new AdViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.ad_banner) {
            return new WindowUtils(bindingComponent, view);
        }
        if (layoutId == R.layout.ad_dialog) {
            return new AdDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.ad_flow_fragment) {
            // Four branches (this one, reward_gold_dialog, reward_double_dialog and
            // gold_double_dialog) each build a class called RewardDialogBinding from a different
            // package. Only this one uses the import; the others are written fully qualified.
            // Swapping a qualifier would bind a layout against another layout's view ids.
            return new RewardDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.splash_ad_fragment) {
            return new FragmentAdBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.loading_dialog) {
            return new LoadingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.info_dialog) {
            return new InfoDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.countdown_dialog) {
            return new CountdownBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.gold_reward_dialog) {
            return new GoldRewardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.reward_gold_dialog) {
            return new app.ui.binding4.RewardDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.plaque_ad) {
            return new PlaqueAdBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.reward_double_dialog) {
            return new app.ad.reward.game.databinding.RewardDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.tap_ad_dialog) {
            // tap_ad_dialog uses the app.ui.binding4 AdDialogBinding, not the imported one that
            // ad_dialog uses.
            return new app.ui.binding4.AdDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.reward_ad_dialog) {
            return new app.ad.databinding.RewardAdDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.gold_double_dialog) {
            return new app.ad.databinding.RewardDialogBinding(bindingComponent, view);
        }
        // The layout does not belong to this module. The null result lets the caller look
        // elsewhere.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // These layouts have single roots. A one-view array is handled as that view, and any other
        // length, for example 0 or 2, gets no binding.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Each tag has the form layout/<name>_0, the tag the data-binding compiler puts on the
        // layout's root view; the number is the layout's variant.
        if ("layout/ad_fragment_0".equals(tag)) return R.layout.ad_fragment;
        if ("layout/dialog_ad_0".equals(tag)) return R.layout.dialog_ad;
        if ("layout/ad_view_0".equals(tag)) return R.layout.ad_view;
        if ("layout/ad_banner_0".equals(tag)) return R.layout.ad_banner;
        if ("layout/ad_dialog_0".equals(tag)) return R.layout.ad_dialog;
        if ("layout/ad_flow_fragment_0".equals(tag)) return R.layout.ad_flow_fragment;
        if ("layout/splash_ad_fragment_0".equals(tag)) return R.layout.splash_ad_fragment;
        if ("layout/loading_dialog_0".equals(tag)) return R.layout.loading_dialog;
        if ("layout/info_dialog_0".equals(tag)) return R.layout.info_dialog;
        if ("layout/countdown_dialog_0".equals(tag)) return R.layout.countdown_dialog;
        if ("layout/gold_reward_dialog_0".equals(tag)) return R.layout.gold_reward_dialog;
        if ("layout/reward_gold_dialog_0".equals(tag)) return R.layout.reward_gold_dialog;
        if ("layout/plaque_ad_0".equals(tag)) return R.layout.plaque_ad;
        if ("layout/reward_double_dialog_0".equals(tag)) return R.layout.reward_double_dialog;
        if ("layout/tap_ad_dialog_0".equals(tag)) return R.layout.tap_ad_dialog;
        if ("layout/reward_ad_dialog_0".equals(tag)) return R.layout.reward_ad_dialog;
        if ("layout/gold_double_dialog_0".equals(tag)) return R.layout.gold_double_dialog;
        // Android never gives a resource the id 0, so 0 marks an unknown tag.
        return 0;
    }
}
