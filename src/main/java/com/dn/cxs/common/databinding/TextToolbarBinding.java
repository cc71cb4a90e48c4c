/*
 * Holds the title bar's container and its back, title and menu texts. They are looked up by id
 * once when the binding is built, and inflate creates the layout and this binding together.
 */
package com.dn.cxs.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cxs.common.R;

/**
 * Binding of layout text_toolbar.
 */
public class TextToolbarBinding extends EmptyBinding {

    public final ConstraintLayout toolbarLyt;
    public final TextView toolbarBack;
    public final TextView toolbarTitle;
    public final TextView toolbarMenu;

    public TextToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Every field is final and set only here. A view missing under its id stays null.
        this.toolbarLyt = root.findViewById(R.id.toolbarLyt);
        this.toolbarBack = root.findViewById(R.id.toolbarBack);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.toolbarMenu = root.findViewById(R.id.toolbarMenu);
    }

    /**
     * DataBindingUtil inflates R.layout.text_toolbar and returns the binding the registered
     * mappers give for it. attachToRoot true adds the bar to root.
     */
    public static TextToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.text_toolbar, root, attachToRoot);
    }
}
