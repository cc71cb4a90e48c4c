/*
 * Holds the chat home's views: the state layout with its message list, the amount text, the
 * animation, the action button and the progress mark. They are looked up once by id under the
 * root. The root itself is kept as the content FrameLayout, and setVm keeps the chat list view
 * model on the binding.
 */
package com.chat.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.module.home.R;

import app.chat.module.feature.view.CountdownImageView;
import app.chat.viewmodel.ChatListViewModel;
import app.module.core.main.feature.widget.StateLayout;

/**
 * Binding of layout chat_home_fragment (the chat home): the message list in its state layout, the
 * wallet amount with its animation, the action button and the amount's progress mark.
 */
public class ChatHomeFragmentBinding extends EmptyBinding {

    public final FrameLayout contentView;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;
    public final TextView tvAmount;
    public final LottieAnimationView lottieView;
    public final ImageView ivAction;
    public final CountdownImageView progressView;

    /**
     * Stays null until setVm is called. A later call replaces it.
     */
    private ChatListViewModel vm;

    public ChatHomeFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires the layout's root to be a FrameLayout. Any other root type throws
        // ClassCastException when the binding is built.
        this.contentView = (FrameLayout) root;
        // Each lookup searches below the root once. An id missing from the layout leaves its field
        // null, so a layout change can surface later as a null view.
        this.stateLayout = root.findViewById(R.id.stateLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.ivAction = root.findViewById(R.id.ivAction);
        this.progressView = root.findViewById(R.id.progressView);
    }

    /**
     * Only stores the reference. Nothing here observes it or pushes its values into the views.
     */
    public void setVm(ChatListViewModel vm) {
        this.vm = vm;
    }
}
