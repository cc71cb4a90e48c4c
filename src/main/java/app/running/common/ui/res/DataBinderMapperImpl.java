/*
 * Turns an inflated root view into the binding class for its layout, and a root tag back into its
 * layout id, for eleven layout tags of the rewards, wallet, withdraw and red-packet screens.
 * getDataBinder picks a branch by layout id, then checks the root's tag, written as
 * "layout/<name>_0", before building the binding; getLayoutId reads the same tags in reverse. The
 * two methods list the same tags, so a layout added to one needs the matching branch in the other.
 */
package app.running.common.ui.res;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.core.ui.common.databinding.RewardDialogBinding;
import app.running.common.ui.res.databinding.ToolbarBinding;
import app.running.common.ui.res.databinding.UserWalletBinding;
import app.withdraw.history.ui.binding.WithDrawHistoryBinding;

/** Binder mapper of the rewards and wallet module's layouts: by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is read once; a view with no tag yields null, which matches no branch's string
        // and so ends in the exception of whichever branch the id chose.
        Object tag = view.getTag();
        if (layoutId == R.layout.view_text_toolbar) {
            if ("layout/view_text_toolbar_0".equals(tag)) {
                return new ToolbarBinding(bindingComponent, view);
            }
            // A root whose tag does not match the id throws rather than falling through, e.g. id
            // view_text_toolbar with tag "layout/withdraw_slots_0" fails here and is never built
            // as the withdraw binding.
            throw new IllegalArgumentException("The tag for view_text_toolbar is invalid. Received: " + tag);
        }
        // Either of these two ids leads to the wallet binding, and both need the view_user_wallet
        // tag.
        if (layoutId == R.layout.isLargeFolder || layoutId == R.layout.view_user_wallet) {
            if ("layout/view_user_wallet_0".equals(tag)) {
                return new UserWalletBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_user_wallet is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.withdraw_slots) {
            if ("layout/withdraw_slots_0".equals(tag)) {
                return new RewardDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for withdraw_slots is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.withdraw_history) {
            if ("layout/withdraw_history_0".equals(tag)) {
                return new WithDrawHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for withdraw_history is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.step_reward_dialog) {
            if ("layout/step_reward_dialog_0".equals(tag)) {
                // Each branch builds one binding class from its own package, passing the component
                // and root straight to its constructor.
                return new app.main.core.ad.reward.databinding.StepRewardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for step_reward_dialog is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.step_reward_result) {
            if ("layout/step_reward_result_0".equals(tag)) {
                return new app.feature.core.module.reward.databinding.FragmentResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for step_reward_result is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.redpacket_news_loader) {
            if ("layout/redpacket_news_loader_0".equals(tag)) {
                return new app.module.main.redpacket.view.databinding.RewardDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for redpacket_news_loader is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.redpacket_video_loader) {
            if ("layout/redpacket_video_loader_0".equals(tag)) {
                return new app.redpacket.view.binding.VideoLoaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for redpacket_video_loader is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_news_two_page) {
            if ("layout/fragment_news_two_page_0".equals(tag)) {
                return new app.redpacket.module.view.component.databinding.FragmentNewsTwoPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_two_page is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.deeplink_redpacket) {
            if ("layout/deeplink_redpacket_0".equals(tag)) {
                return new app.ui.redpacket.databinding.DeeplinkRedpacketBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for deeplink_redpacket is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.random_redpacket) {
            if ("layout/random_redpacket_0".equals(tag)) {
                return new app.ui.redpacket.databinding.RandomRedpacketBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for random_redpacket is invalid. Received: " + tag);
        }
        // An id not listed here gives null, meaning this mapper makes no binding for that layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a single root view is handled: a layout inflated into several roots, or an empty
        // array, gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Calling equals on the literal lets a null tag simply miss every branch.
        if ("layout/view_text_toolbar_0".equals(tag)) {
            return R.layout.view_text_toolbar;
        }
        if ("layout/view_user_wallet_0".equals(tag)) {
            return R.layout.view_user_wallet;
        }
        if ("layout/withdraw_slots_0".equals(tag)) {
            return R.layout.withdraw_slots;
        }
        if ("layout/withdraw_history_0".equals(tag)) {
            return R.layout.withdraw_history;
        }
        if ("layout/step_reward_dialog_0".equals(tag)) {
            return R.layout.step_reward_dialog;
        }
        if ("layout/step_reward_result_0".equals(tag)) {
            return R.layout.step_reward_result;
        }
        if ("layout/redpacket_news_loader_0".equals(tag)) {
            return R.layout.redpacket_news_loader;
        }
        if ("layout/redpacket_video_loader_0".equals(tag)) {
            return R.layout.redpacket_video_loader;
        }
        if ("layout/fragment_news_two_page_0".equals(tag)) {
            return R.layout.fragment_news_two_page;
        }
        if ("layout/deeplink_redpacket_0".equals(tag)) {
            return R.layout.deeplink_redpacket;
        }
        if ("layout/random_redpacket_0".equals(tag)) {
            return R.layout.random_redpacket;
        }
        // Zero means no layout of this mapper has the tag.
        return 0;
    }
}
