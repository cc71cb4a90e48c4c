package app.module.tellanix.ui;

import app.main.R;

/** The tellanix module's one data-binding layout, the H5 play page (frag_h5_play). */
public final class TellaNixIds {

    public static final int LAYOUT_ID = R.layout.frag_h5_play;

    private TellaNixIds() {
    }
}
