package app.feature.main.model.res.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding rgp/model's mapper makes for layout rgp_model_first; no page of the tree names it, so it binds no view. */
public class FirstBinding extends EmptyBinding {

    public FirstBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
