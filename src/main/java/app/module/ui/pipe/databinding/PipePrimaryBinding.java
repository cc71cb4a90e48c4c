package app.module.ui.pipe.databinding;

import android.view.View;

import app.module.core.shared.databinding.AdManagerHolder;

/** The binding implementation that the pipe module's mapper makes for embed_web_fragment. */
public class PipePrimaryBinding extends AdManagerHolder {

    public PipePrimaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
