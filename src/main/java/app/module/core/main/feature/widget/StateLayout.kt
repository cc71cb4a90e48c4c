/*
 * A frame that switches between its inflated content, a centred progress bar and a full-size error
 * text by toggling child visibility. A click on the error text calls the retry listener.
 */
package app.module.core.main.feature.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.login.R

/**
 * Shows its content, a loading mark or an error text over it; a click on the error text asks the
 * retry listener to load again.
 */
class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var retryListener: ((View, Any?) -> Unit)? = null

    val loadingView = ProgressBar(context)

    val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        // Does nothing until setOnRetryListener is called; the second argument is always null.
        setOnClickListener { view -> retryListener?.invoke(view, null) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after inflation, so they follow the content children, and the error view, added
        // last, is drawn on top. showContent then hides both.
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showContent()
    }

    fun setOnRetryListener(listener: (View, Any?) -> Unit) {
        retryListener = listener
    }

    fun showLoading() = show(loadingView)

    fun showError(message: String?) {
        // A null or empty message falls back to the rpg_state_retry string.
        errorView.text = if (message.isNullOrEmpty()) context.getString(R.string.rpg_state_retry) else message
        show(errorView)
    }

    fun showContent() = show(null)

    private fun show(state: View?) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.visibility = when {
                // With no state, every child except the two state views is shown. With a state,
                // only that child is shown and the content is hidden.
                state == null -> if (child === loadingView || child === errorView) View.GONE else View.VISIBLE
                child === state -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
