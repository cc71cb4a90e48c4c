/*
 * Binds only the video container, found by id under the root once, when the binding is
 * constructed.
 */
package app.redpacket.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of layout redpacket_video_loader: the container the video red-packet page is put in. */
public class VideoLoaderBinding extends EmptyBinding {

    public final FrameLayout videoContainer;

    public VideoLoaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // This is null if the layout has no view with id video_container.
        this.videoContainer = root.findViewById(R.id.video_container);
    }

    public static VideoLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation and binding go through DataBindingUtil and its mapper, not through this
        // constructor directly.
        return DataBindingUtil.inflate(inflater, R.layout.redpacket_video_loader, root, attachToRoot);
    }
}
