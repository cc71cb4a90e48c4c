/*
 * Holds the exercise history page's toolbar and list. Both are found by id under the root when the
 * binding is built, and inflate creates the layout and its binding together.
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
 * Binding of layout movement_history (the exercise history page).
 */
public class MovementHistoryBinding extends EmptyBinding {

    public final TextToolbar toolbar;
    public final RecyclerView recyclerView;

    public MovementHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup runs once, here. An id absent from the layout leaves its field null for the
        // binding's whole life.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * The binding comes from DataBindingUtil for R.layout.movement_history. With attachToRoot
     * false, root only supplies layout params.
     */
    public static MovementHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.movement_history, root, attachToRoot);
    }
}
