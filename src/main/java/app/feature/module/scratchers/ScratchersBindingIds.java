package app.feature.module.scratchers;

import app.main.R;

/** The layouts that com.mc.cpyr.module_scratchers's binder mapper maps, under the names it reads. */
public final class ScratchersBindingIds {

    public static final int ONE = R.layout.scratchers_binding_one;
    public static final int TWO = R.layout.scratchers_binding_two;

    private ScratchersBindingIds() {
    }
}
