/*
 * Holds the step page's views: the title bar, the three texts for step count, progress and
 * minutes, the step list and the ad slot. They are looked up by id once when the binding is built,
 * and inflate creates the layout and this binding in one call.
 */
package com.app.core.module.step.databinding;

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
 * Binding of layout step.
 */
public class StepBinding extends EmptyBinding {

    public final TextToolbar titleBar;
    public final TextView stepCountText;
    public final TextView progressText;
    public final TextView minuteText;
    public final RecyclerView stepRecycler;
    public final FrameLayout adContainer;

    public StepBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The fields are final, so each view is fixed at construction. A view that is missing
        // under these ids stays null, and a later re-inflate needs a new binding.
        this.titleBar = root.findViewById(R.id.titleBar);
        this.stepCountText = root.findViewById(R.id.stepCountText);
        this.progressText = root.findViewById(R.id.progressText);
        this.minuteText = root.findViewById(R.id.minuteText);
        this.stepRecycler = root.findViewById(R.id.stepRecycler);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * DataBindingUtil inflates R.layout.step and returns the binding the mappers give for that id.
     * attachToRoot true adds the views to root.
     */
    public static StepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.step, root, attachToRoot);
    }
}
