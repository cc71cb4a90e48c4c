/*
 * Exercises two behaviours of AutoSizeTextView. It shrinks the text below the base size set by
 * applyTextSize when the text does not fit the view's width, and it switches to a bold typeface
 * while selected. The first test lays the view out at a fixed 30×100 pixels, so each text is
 * fitted against a known width.
 */
package app.ui

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AutoSizeTextViewTest {

    @Test
    fun aTextTooWideForTheViewIsShownSmallerThanTheBaseSizeAndAShortOneAtIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = AutoSizeTextView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(30, 100)) })
        view.applyTextSize(TypedValue.COMPLEX_UNIT_PX, 40f)
        // Measuring and laying out before any text is set gives the view its 30 pixel width, so
        // each later text change is checked against that width.
        view.measure(0, 0)
        view.layout(0, 0, 30, 100)

        view.text = "a text much wider than the view"
        assertTrue("${view.textSize}", view.textSize < 40f)
        view.text = "ok"
        // The short text comes back at exactly the base 40 px, so the size is worked out from the
        // base on each change and does not only ever shrink.
        assertEquals(40f, view.textSize, 0f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy typefaces keep no style
    fun aSelectedTextIsBoldAndTurnsNormalWhenDeselected() {
        val view = AutoSizeTextView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        view.isSelected = true
        assertTrue(view.typeface.isBold)
        view.isSelected = false
        assertFalse(view.typeface.isBold)
    }
}
