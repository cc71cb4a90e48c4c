/*
 * Re-exports the CircularProgressView styleable array and its attribute indices under this
 * package.
 */
package app.module.common.res.attr

import app.running.common.ui.res.R

/** The attributes of CircularProgressView (R.styleable.CircularProgressView) and their indices. */
object CircularProgressStyleable {
    val CircularProgressView = R.styleable.CircularProgressView
    /**
     * Each index is a position in the TypedArray obtained with the CircularProgressView array.
     */
    val circleColor = R.styleable.CircularProgressView_circleColor
    val strokeColor = R.styleable.CircularProgressView_strokeColor
    val strokeWidth = R.styleable.CircularProgressView_strokeWidth
    val startAngle = R.styleable.CircularProgressView_startAngle
    val progress = R.styleable.CircularProgressView_progress
}
