/*
 * Holds the exercise page's views: the toolbar, the title, the list and the ad slot. Each one is
 * looked up once by id under the root when the binding is built, so pages read fields instead of
 * searching the view tree each time.
 */
package com.app.core.module.movement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;

/**
 * Binding of layout movement (the exercise page).
 */
public class MovementBinding extends EmptyBinding {

    public final TextToolbar toolbar;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    public MovementBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups search only under root. If the layout lacks an id, that field is null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.titleText = root.findViewById(R.id.titleText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * DataBindingUtil inflates R.layout.movement and gets the binding from the registered binder
     * mappers for that layout id. attachToRoot keeps LayoutInflater's meaning: true adds the
     * inflated views to root.
     */
    public static MovementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.movement, root, attachToRoot);
    }
}
