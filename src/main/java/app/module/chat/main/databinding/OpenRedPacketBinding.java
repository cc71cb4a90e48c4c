/*
 * Holds the open_red_packet dialog's five views, each found by id when the binding is built.
 * inflate goes through DataBindingUtil for that layout, and nothing here sets the views' content
 * or listeners.
 */
package app.module.chat.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.main.R;

/**
 * Binding of layout open_red_packet (the open-red-packet dialog).
 */
public class OpenRedPacketBinding extends EmptyBinding {

    public final FrameLayout container;
    /**
     * The view with this id must be a LottieAnimationView, or the assignment fails with a
     * ClassCastException.
     */
    public final LottieAnimationView animationView;
    public final TextView summaryText;
    public final Button openButton;
    public final TextView closeButton;

    /**
     * Each lookup returns null when the layout lacks the id.
     */
    public OpenRedPacketBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
        this.animationView = root.findViewById(R.id.animationView);
        this.summaryText = root.findViewById(R.id.summaryText);
        this.openButton = root.findViewById(R.id.openButton);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static OpenRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_red_packet, root, attachToRoot);
    }
}
