/*
 * Looks up each view of the step card's body once, by id, under the root it is given, and keeps
 * them in final fields so callers avoid repeated tree searches.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.sport.walk.view.StepProgressView;
import app.steps.R;

/**
 * Binding of layout walk_include (the step card's body, included in walk_layout as walkInc): the
 * step number, progress, distance, calories, goal and the page buttons.
 */
public class WalkIncludeBinding extends EmptyBinding {

    public final RelativeLayout walkRootLyt;
    public final TextView walkStepNumTv;
    public final StepProgressView progressView;
    public final TextView tvMaxTxt;
    public final View stepGoal;
    public final TextView walkKilometer;
    public final TextView walkStepCount;
    public final TextView walkCalories;
    public final View morning;
    public final View sleep;
    public final View sportClock;
    public final View bodyData;
    public final View steep;

    /**
     * Each findViewById checks root itself, then its descendants, and yields the first view with
     * that id, or null when none exists. A layout lacking an id therefore leaves that field null,
     * and a null root throws NullPointerException on the first lookup.
     */
    public WalkIncludeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.walkRootLyt = root.findViewById(R.id.walkRootLyt);
        // Typed fields take an implicit cast of findViewById's generic result, so a view of
        // another class under that id throws ClassCastException at the assignment.
        this.walkStepNumTv = root.findViewById(R.id.walkStepNumTv);
        this.progressView = root.findViewById(R.id.progressView);
        this.tvMaxTxt = root.findViewById(R.id.tvMaxTxt);
        this.stepGoal = root.findViewById(R.id.stepGoal);
        this.walkKilometer = root.findViewById(R.id.walkKilometer);
        this.walkStepCount = root.findViewById(R.id.walkStepCount);
        this.walkCalories = root.findViewById(R.id.walkCalories);
        this.morning = root.findViewById(R.id.morning);
        this.sleep = root.findViewById(R.id.sleep);
        this.sportClock = root.findViewById(R.id.sportClock);
        this.bodyData = root.findViewById(R.id.bodyData);
        this.steep = root.findViewById(R.id.steep);
    }
}
