/*
 * Turns the module's six layouts into their binding classes. getDataBinder first matches the
 * layout id, then checks the inflated root's tag before it builds the binding. getLayoutId goes
 * the other way, from a root tag back to its layout id. The array overload handles only
 * single-root layouts, by passing the one root on to the view overload.
 */
package com.game.core.main.module;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.core.main.module.databinding.LoginBinding;

import app.login.databinding.WithdrawHisBinding;
import app.module.core.main.feature.databinding.WalletBinding;
import app.ui.databinding.ItemBinding;

import app.main.base.game.model.databinding.AdManagerHolder;
import app.rpg.ui.databinding.ContainerBinding;

/** Binder mapper of the rpg modules' views (login, wallet and its amount cells, withdrawal history, the ad container, the toolbar): their layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each branch follows one pattern. The id picks the layout, and the root's tag must be
        // that layout's "_0" tag. Any other tag, null included, throws an IllegalArgumentException
        // that reports the tag received.
        if (layoutId == R.layout.fragment_login) {
            Object tag = view.getTag();
            if ("layout/fragment_login_0".equals(tag)) {
                return new LoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_container) {
            Object tag = view.getTag();
            if ("layout/activity_container_0".equals(tag)) {
                return new ContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        // The toolbar layout builds an AdManagerHolder, the binding class this mapper pairs with
        // it.
        if (layoutId == R.layout.rpg_toolbar) {
            Object tag = view.getTag();
            if ("layout/rpg_toolbar_0".equals(tag)) {
                return new AdManagerHolder(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rpg_toolbar is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_withdraw_his) {
            Object tag = view.getTag();
            if ("layout/fragment_withdraw_his_0".equals(tag)) {
                return new WithdrawHisBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_withdraw_his is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_wallet) {
            Object tag = view.getTag();
            if ("layout/fragment_wallet_0".equals(tag)) {
                return new WalletBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item) {
            Object tag = view.getTag();
            if ("layout/item_0".equals(tag)) {
                return new ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        // An id that is none of the six layouts gives null, since this mapper has no binding for
        // it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only one root can bind here. An array of any other length gives null, and a single view
        // goes through the id-and-tag checks above.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    /**
     * This is the reverse of getDataBinder, though the tags are tested in a different order. Order
     * does not matter, since each tag matches at most one branch.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_login_0".equals(tag)) {
            return R.layout.fragment_login;
        }
        if ("layout/rpg_toolbar_0".equals(tag)) {
            return R.layout.rpg_toolbar;
        }
        if ("layout/fragment_withdraw_his_0".equals(tag)) {
            return R.layout.fragment_withdraw_his;
        }
        if ("layout/fragment_wallet_0".equals(tag)) {
            return R.layout.fragment_wallet;
        }
        if ("layout/item_0".equals(tag)) {
            return R.layout.item;
        }
        // An unknown or null tag gives 0, which no resource id takes.
        return "layout/activity_container_0".equals(tag) ? R.layout.activity_container : 0;
    }
}
