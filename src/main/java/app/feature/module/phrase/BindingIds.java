package app.feature.module.phrase;

import app.main.R;

/** The phrase module's data-binding layout, as its binder mapper names it: the phrase game page. */
public final class BindingIds {

    public static final int PHRASE = R.layout.fragment_phrase;

    private BindingIds() {
    }
}
