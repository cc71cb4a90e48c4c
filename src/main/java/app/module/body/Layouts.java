package app.module.body;

import app.main.R;

/** The layouts that com.mc.cpyr.amazing.module_body's binder mapper maps, under the names it reads. */
public final class Layouts {

    public static final int act_guid = R.layout.act_guid;

    private Layouts() {
    }
}
