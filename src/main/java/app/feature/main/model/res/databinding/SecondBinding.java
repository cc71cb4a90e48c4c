package app.feature.main.model.res.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding rgp/model's mapper makes for layout rgp_model_second; no page of the tree names it, so it binds no view. */
public class SecondBinding extends EmptyBinding {

    public SecondBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
