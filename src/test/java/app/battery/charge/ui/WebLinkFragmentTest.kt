package app.battery.charge.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebLinkFragmentTest {

    @Test
    fun pageShowsItsExitViewAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = WebLinkFragment.newInstance(true)
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(View.VISIBLE, page.binding.exitView.visibility)
        // The start installs the news tab provider: its news tab is the page added
        assertTrue(page.childFragmentManager.fragments.single() is news.ui.tab.NewsFragment)
        // The application hands on no intent handler, so the jump button leaves the page open
        page.binding.chargeButton.performClick()
        assertFalse(host.get().isFinishing)
        page.binding.closeButton.performClick()
        assertTrue(host.get().isFinishing)
    }
}
