/*
 * Stand-in for com.github.forjrking.drawable.Shape of the forjrking drawable library (not served):
 * the shapes a drawable builder draws, each carrying the matching GradientDrawable shape.
 */
package com.github.forjrking.drawable;

import android.graphics.drawable.GradientDrawable;

public enum Shape {
    RECTANGLE(GradientDrawable.RECTANGLE);

    public final int value;

    Shape(int value) {
        this.value = value;
    }
}
