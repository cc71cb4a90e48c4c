/*
 * Builds TextToolbar from an attribute set with a title and a menu text and checks that both texts
 * are shown. It also checks that clicks on the back button and on the menu text reach their
 * listeners, in that order.
 */
package com.mc.cpyr.running.common.widgets

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.running.common.ui.res.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextToolbarTest {

    /** Shows the title and menu text from its attributes; back and menu reach their listeners. */
    @Test
    fun showsItsTextsAndReportsBackAndMenuClicks() {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.toolbarTitle, "Steps")
            .addAttribute(R.attr.menuText, "History")
            .build()
        val toolbar = TextToolbar(RuntimeEnvironment.getApplication(), attributes)
        // A list records the order of the calls, so swapped wiring between back and menu fails the
        // equality check below.
        val clicks = ArrayList<String>()
        toolbar.setBackClickListener { clicks.add("back") }
        toolbar.setMenuClickListener { clicks.add("menu") }

        assertEquals("Steps", toolbar.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("History", toolbar.findViewById<TextView>(R.id.menu_text_view).text.toString())
        // The menu text view is both shown and clicked, so the same view carries the text and the
        // menu listener.
        toolbar.findViewById<TextView>(R.id.back_button).performClick()
        toolbar.findViewById<TextView>(R.id.menu_text_view).performClick()
        assertEquals(listOf("back", "menu"), clicks)
    }
}
