/*
 * Resolves this module's data-binding layouts in both directions: a layout id to the binding class
 * built on an inflated root, and a root tag string to its layout id. getDataBinder first asks
 * getTagName for the id's expected tag, then checks that the root view carries exactly that tag
 * before choosing a binding by id. getLayoutId is the reverse table of getTagName. The three
 * tables name the same fourteen layouts and must be edited together.
 */
package app.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.home.chat.databinding.BannerBinding;
import app.ui.adview.databinding.ItemBinding;
import app.databinding.ConfirmDialogBinding;
import app.main.core.databinding.AdRequestParams;
import app.main.core.databinding.OptionItemBinding;
import app.ui.feature.reward.databinding.ResultBinding;
import app.ui.binding.SheetBinding;
import app.ui.common.resources.databinding.LayoutCashProgressBinding;
import app.ui.binding4.HeaderToolbarBinding;
import app.ui.databinding.SummaryBinding;
import app.ui.base.binding.StateBinding;
import app.ui.binding4.WalletViewBinding;
import app.ui.model.ImageBinding;
import app.ui.model.TextBinding;

/** Binder mapper of the app.ui module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A null tag means the id is not one of this module's fourteen layouts, so the method
        // returns null before touching the view.
        String tag = getTagName(layoutId);
        if (tag == null) {
            return null;
        }
        // Guards against binding a view inflated from another layout: the root's tag must equal
        // the expected string, for example layout/banner_0 for R.layout.banner. A root with no tag
        // gives null, which never equals the string, so the exception then reports "Received:
        // null".
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        // Thirteen layouts get an explicit branch here. Summary is the only one of the fourteen
        // without its own branch.
        if (layoutId == R.layout.sheet) {
            return new SheetBinding(bindingComponent, view);
        } else if (layoutId == R.layout.header_toolbar) {
            return new HeaderToolbarBinding(bindingComponent, view);
        } else if (layoutId == R.layout.wallet_view) {
            return new WalletViewBinding(bindingComponent, view);
        } else if (layoutId == R.layout.image) {
            return new ImageBinding(bindingComponent, view);
        } else if (layoutId == R.layout.text) {
            return new TextBinding(bindingComponent, view);
        } else if (layoutId == R.layout.layout_cash_progress) {
            return new LayoutCashProgressBinding(bindingComponent, view);
        } else if (layoutId == R.layout.banner) {
            return new BannerBinding(bindingComponent, view);
        } else if (layoutId == R.layout.item_ad_animation) {
            return new ItemBinding(bindingComponent, view);
        } else if (layoutId == R.layout.confirm_dialog) {
            return new ConfirmDialogBinding(bindingComponent, view);
        } else if (layoutId == R.layout.options_dialog) {
            return new AdRequestParams(bindingComponent, view);
        } else if (layoutId == R.layout.option_item) {
            return new OptionItemBinding(bindingComponent, view);
        } else if (layoutId == R.layout.result) {
            return new ResultBinding(bindingComponent, view);
        } else if (layoutId == R.layout.state) {
            return new StateBinding(bindingComponent, view);
        } else {
            // Reached only for R.layout.summary, since getTagName has already returned null for
            // every id outside the fourteen. A layout added to getTagName without its own branch
            // above would land here and be bound as a SummaryBinding.
            return new SummaryBinding(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only single-root layouts are supported. An array of exactly one view is bound like the
        // single-view overload, and any other length, including zero, gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Compares with the constant on the left, so a null tag matches nothing and falls through
        // to 0 without an exception.
        if ("layout/sheet_0".equals(tag)) {
            return R.layout.sheet;
        } else if ("layout/header_toolbar_0".equals(tag)) {
            return R.layout.header_toolbar;
        } else if ("layout/wallet_view_0".equals(tag)) {
            return R.layout.wallet_view;
        } else if ("layout/image_0".equals(tag)) {
            return R.layout.image;
        } else if ("layout/text_0".equals(tag)) {
            return R.layout.text;
        } else if ("layout/summary_0".equals(tag)) {
            return R.layout.summary;
        } else if ("layout/layout_cash_progress_0".equals(tag)) {
            return R.layout.layout_cash_progress;
        } else if ("layout/banner_0".equals(tag)) {
            return R.layout.banner;
        } else if ("layout/item_ad_animation_0".equals(tag)) {
            return R.layout.item_ad_animation;
        } else if ("layout/confirm_dialog_0".equals(tag)) {
            return R.layout.confirm_dialog;
        } else if ("layout/options_dialog_0".equals(tag)) {
            return R.layout.options_dialog;
        } else if ("layout/option_item_0".equals(tag)) {
            return R.layout.option_item;
        } else if ("layout/result_0".equals(tag)) {
            return R.layout.result;
        } else if ("layout/state_0".equals(tag)) {
            return R.layout.state;
        }
        // Zero is returned for any tag not in the table. Every known tag ends in _0 and must match
        // getTagName's string exactly.
        return 0;
    }

    /**
     * Serves as the membership test for getDataBinder. It is non-null only for the fourteen layout
     * ids listed, each giving the tag its root view must carry.
     */
    private static String getTagName(int layoutId) {
        if (layoutId == R.layout.sheet) {
            return "layout/sheet_0";
        } else if (layoutId == R.layout.header_toolbar) {
            return "layout/header_toolbar_0";
        } else if (layoutId == R.layout.wallet_view) {
            return "layout/wallet_view_0";
        } else if (layoutId == R.layout.image) {
            return "layout/image_0";
        } else if (layoutId == R.layout.text) {
            return "layout/text_0";
        } else if (layoutId == R.layout.summary) {
            return "layout/summary_0";
        } else if (layoutId == R.layout.layout_cash_progress) {
            return "layout/layout_cash_progress_0";
        } else if (layoutId == R.layout.banner) {
            return "layout/banner_0";
        } else if (layoutId == R.layout.item_ad_animation) {
            return "layout/item_ad_animation_0";
        } else if (layoutId == R.layout.confirm_dialog) {
            return "layout/confirm_dialog_0";
        } else if (layoutId == R.layout.options_dialog) {
            return "layout/options_dialog_0";
        } else if (layoutId == R.layout.option_item) {
            return "layout/option_item_0";
        } else if (layoutId == R.layout.result) {
            return "layout/result_0";
        } else if (layoutId == R.layout.state) {
            return "layout/state_0";
        }
        return null;
    }
}
