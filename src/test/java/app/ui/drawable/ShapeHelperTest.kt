/*
 * Calls the applyBackground binding adapter in ShapeHelper.kt through reflection, building its
 * long argument list from the parameter types. It checks that a pressed drawable passed in is
 * combined with a normal background, built from normal_color, into one StateListDrawable.
 */
package app.ui.drawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeHelperTest {

    @Test
    fun aPressedDrawablePassedInJoinsTheNormalBackgroundBuiltFromAttributes() {
        val view = View(RuntimeEnvironment.getApplication())
        val pressed = ColorDrawable(Color.RED)
        // the binding adapter's arguments in order: the view, 126 shape attributes, then the 7 ready drawables
        val apply = Class.forName("app.ui.drawable.ShapeHelperKt").methods.single { it.name == "applyBackground" }
        // Each float parameter gets 0f, each int gets 0 and every other parameter gets null, so
        // only the three values set below differ from these defaults.
        val args = apply.parameterTypes.map { if (it == java.lang.Float.TYPE) 0f else if (it == Integer.TYPE) 0 else null }.toMutableList<Any?>()
        args[0] = view
        args[6] = Color.GREEN // normal_color
        // Counting back from the last parameter, the third-last is the pressed selector drawable.
        args[args.size - 3] = pressed // android_state_pressed_selector
        apply.invoke(null, *args.toTypedArray())

        val background = view.background as StateListDrawable
        // Two states: the pressed drawable and the normal background.
        assertEquals(2, background.stateCount)
        view.isPressed = true
        // When the view is pressed, the StateListDrawable selects the very drawable that was
        // passed in.
        assertSame(pressed, background.current)
    }
}
