/*
 * Turns a layout id or a layout tag into its chat binding: getDataBinder picks the binding class
 * by comparing the id with four layouts, and getLayoutId maps the layout tag back to the same ids.
 * Ids outside these four give null, and unknown tags give 0.
 */
package app.chat.module.feature;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.module.feature.databinding.FragmentPopularityBinding;
import app.module.chat.main.databinding.OpenRedPacketBinding;
import com.chat.module.home.databinding.ChatHomeFragmentBinding;
import app.chat.feature.main.databinding.RewardDialogBinding;
import app.main.R;

/**
 * Binder mapper of the chat layouts that the build holds: fragment_popularity (the popularity page),
 * open_red_packet (the open-red-packet dialog), chat_home_fragment (the chat home),
 * fragment_red_pack_detail (the red-packet detail page).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_popularity) {
            return new FragmentPopularityBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.open_red_packet) {
            return new OpenRedPacketBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.chat_home_fragment) {
            return new ChatHomeFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_red_pack_detail) {
            // fragment_red_pack_detail yields the RewardDialogBinding of app.chat.feature.main,
            // not the award dialog's binding of the same name.
            return new RewardDialogBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A multi-root layout gives several views; only the one-view case is bound, by handing it
        // to the single-view form, and any other count gives null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form layout/<name>_0; for example, layout/open_red_packet_0 gives
        // R.layout.open_red_packet.
        if ("layout/fragment_popularity_0".equals(tag)) return R.layout.fragment_popularity;
        if ("layout/open_red_packet_0".equals(tag)) return R.layout.open_red_packet;
        if ("layout/chat_home_fragment_0".equals(tag)) return R.layout.chat_home_fragment;
        if ("layout/fragment_red_pack_detail_0".equals(tag)) return R.layout.fragment_red_pack_detail;
        return 0;
    }
}
