/*
 * Builds a title bar in code as a FrameLayout holding a centred TextView and a start-aligned back
 * button, both added while the view is constructed. The title is read and written through a
 * property, and showBackButton both toggles the button and sets what a tap runs.
 */
package app.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.login.R

/** A title bar: the page title in the middle and a back button at the start, hidden until asked for. */
class TitleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initialisers run in declaration order, so the title view is added first and the
     * back button, added after it, draws above it.
     */
    private val titleView = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private val backButton = Button(context).also {
        it.setText(R.string.rpg_toolbar_back)
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
    }

    var title: String
        get() = titleView.text.toString()
        /**
         * The setter gets another JVM name because its default one, setTitle(String), would clash
         * with the explicit setTitle function below.
         */
        @JvmName("updateTitle") set(value) {
            titleView.text = value
        }

    fun setTitle(text: String) {
        title = text
    }

    fun showBackButton(visible: Boolean, onBack: () -> Unit) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
        // Each call replaces the previous click listener, even when visible is false.
        backButton.setOnClickListener { onBack() }
    }

    fun setBackButton(visible: Boolean, onBack: () -> Unit) = showBackButton(visible, onBack)
}
