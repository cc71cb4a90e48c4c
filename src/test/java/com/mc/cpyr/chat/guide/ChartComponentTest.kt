/*
 * Checks ChartComponent against a plain AppCompatActivity: creating it adds one lifecycle
 * observer, it reports a vertical offset of -80 and gravity 0, and its view is a TextView with
 * text.
 */
package com.mc.cpyr.chat.guide

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartComponentTest {

    @Test
    fun guideViewSitsAboveItsTargetAndFollowsTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The count is taken before construction, so the later +1 pins down exactly one observer
        // added by ChartComponent.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        val component = ChartComponent(activity)
        assertEquals(observers + 1, (activity.lifecycle as LifecycleRegistry).observerCount)
        assertEquals(-80, component.offsetY())
        assertEquals(0, component.gravity())
        val view = component.createView(LayoutInflater.from(activity))
        assertTrue(view is TextView && view.text.isNotEmpty())
    }
}
