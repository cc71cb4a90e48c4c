package app.sport.walk.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The step card's progress bar (0–100): [setProgress] with a duration animates to the new value. */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setProgress(progress: Float, duration: Long) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), progress.toInt()).setDuration(duration).start()
    }
}
