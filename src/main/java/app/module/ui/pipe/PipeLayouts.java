package app.module.ui.pipe;

import app.main.R;

/**
 * The pipe module's data-binding layouts, as its binder mapper numbers them (the generated order of
 * the layout names): the embedded web page, the web page, its toolbar and the pipe web activity.
 */
public final class PipeLayouts {

    public static final int primary = R.layout.embed_web_fragment;
    public static final int secondary = R.layout.fragment_web;
    public static final int tertiary = R.layout.fragment_web_toolbar;
    public static final int baseBindingFragment = R.layout.pipe_web_activity;

    private PipeLayouts() {
    }
}
