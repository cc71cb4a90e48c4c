package app.features.fitness.modules.step;

import app.main.R;

/** The layouts that com.mc.cpyr.walk_run.module_step's binder mapper maps, under the names it reads. */
public final class Layouts {

    public static final int stepView = R.layout.step;
    public static final int stepDetail = R.layout.step_detail;

    private Layouts() {
    }
}
