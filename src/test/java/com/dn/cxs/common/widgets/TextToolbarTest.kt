/*
 * Builds TextToolbar straight from a Robolectric attribute set that holds a title, a menu title
 * and a background colour. It then checks the views those attributes reach, and that back and menu
 * clicks call their listeners in that order.
 */
package com.dn.cxs.common.widgets

import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import com.dn.cxs.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextToolbarTest {

    /** The pages' toolbar: texts and background from its attributes; back and menu reach their listeners. */
    @Test
    fun showsItsTextsAndBackgroundAndReportsBackAndMenuClicks() {
        val context = RuntimeEnvironment.getApplication()
        // The background colour is given as a string attribute; the assertions expect it to come
        // out as an opaque red ColorDrawable.
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.toolbarTitle, "Water")
            .addAttribute(R.attr.menuTitle, "History")
            .addAttribute(R.attr.toolbarBg, "#FF0000")
            .build()
        val toolbar = TextToolbar(context, attributes)
        val clicks = ArrayList<String>()
        toolbar.setBackClickListener { clicks.add("back") }
        toolbar.setMenuClickListener { clicks.add("menu") }

        assertEquals("Water", toolbar.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("History", toolbar.findViewById<TextView>(R.id.toolbarMenu).text.toString())
        // 0xFFFF0000 is a Long literal in Kotlin, so toInt() turns it into the signed ARGB int
        // -16711680's counterpart for red, -65536, which is what ColorDrawable.color returns.
        assertEquals(0xFFFF0000.toInt(), (toolbar.findViewById<android.view.View>(R.id.toolbarLyt).background as ColorDrawable).color)
        toolbar.findViewById<TextView>(R.id.toolbarBack).performClick()
        toolbar.findViewById<TextView>(R.id.toolbarMenu).performClick()
        // The order of the list shows that each click reached its own listener exactly once.
        assertEquals(listOf("back", "menu"), clicks)
    }
}
