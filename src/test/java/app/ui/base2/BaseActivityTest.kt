/*
 * Checks the order BaseActivity follows on creation: it sets the layout from getLayoutId, then
 * calls initViews, then initData. Screen records each step. initViews also records whether text1
 * from that layout can already be found, which proves the layout was set first.
 */
package app.ui.base2

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Screen : BaseActivity() {
        val steps = mutableListOf<String>()
        override fun getLayoutId(): Int = android.R.layout.simple_list_item_1
        override fun initViews() { steps.add("views " + (findViewById<android.view.View>(android.R.id.text1) != null)) }
        override fun initData(savedInstanceState: Bundle?) { steps.add("data") }
    }

    @Test
    fun theLayoutIsSetThenTheViewsThenTheData() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertEquals(listOf("views true", "data"), screen.steps)
    }
}
