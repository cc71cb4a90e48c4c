/*
 * Builds CommonWithdrawView inside an AppCompat-themed context. It checks that the view's item
 * list and its RecyclerView adapter agree on five checked entries, then that uncheckItem clears a
 * single entry by index.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonWithdrawViewTest {

    /** With no watch-task config there are five open slots; unchecking one closes that slot alone. */
    @Test
    fun fiveOpenSlotsThatCanBeClosed() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val view = CommonWithdrawView(context)

        assertEquals(5, view.items.size)
        assertTrue(view.items.all { it.checked })
        // The adapter is found through the shared recycler id, and its count must match the items
        // list.
        assertEquals(5, view.findViewById<RecyclerView>(app.base.core.ui.common.R.id.recycler_view).adapter!!.itemCount)

        view.uncheckItem(0)
        assertFalse(view.items[0].checked)
        // Counting all checked items, not only index 0, shows that the other four stayed checked.
        assertEquals(4, view.items.count { it.checked })
    }
}
