package app.module.ui.kits;

import app.main.R;

/** The kits module's two data-binding layouts, as its binder mapper numbers them. */
public final class KitsLayouts {

    public static final int primary = R.layout.kits_primary;
    public static final int secondary = R.layout.kits_secondary;

    private KitsLayouts() {
    }
}
