/*
 * Tests FragmentHelper and FragmentTransactor against a real fragment manager. The cases are
 * adding a fragment into android.R.id.content, hiding it, showing it again without a second add,
 * adding under a tag, and hiding the current fragment when another is shown. Transactions are
 * committed asynchronously, so each step idles the main looper before checking fragment state.
 */
package app.system

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.android.util.FragmentTransactor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FragmentHelperTest {

    @Test
    fun addsAFragmentOnceThenShowsItAgainAfterAHide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val fragment = Fragment()

        FragmentHelper.replaceFragment(manager, fragment, android.R.id.content)
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.isAdded)
        assertSame(fragment, manager.findFragmentById(android.R.id.content))

        FragmentTransactor.hideFragment(manager, fragment)
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.isHidden)

        // The fragment is already added, so the switch shows it again instead of adding a copy,
        // leaving exactly one fragment.
        FragmentTransactor.switchFragment(manager, fragment, android.R.id.content, "", 0, 0)
        ShadowLooper.idleMainLooper()
        assertFalse(fragment.isHidden)
        assertTrue(manager.fragments.size == 1)
    }

    @Test
    fun addsUnderTheTagWhenOneIsGiven() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()

        // A non-empty tag is used for the add, so findFragmentByTag finds the fragment under it.
        FragmentTransactor.switchFragment(activity.supportFragmentManager, fragment, android.R.id.content, "tab", 0, 0)
        ShadowLooper.idleMainLooper()

        assertSame(fragment, activity.supportFragmentManager.findFragmentByTag("tab"))
    }

    @Test
    fun switchingToAnotherFragmentHidesTheOneShownInTheContainer() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val first = Fragment()
        val second = Fragment()

        FragmentHelper.showFragment(manager, first, android.R.id.content)
        ShadowLooper.idleMainLooper()
        FragmentHelper.showFragment(manager, second, android.R.id.content)
        ShadowLooper.idleMainLooper()
        // Showing a second fragment in the same container hides the one shown before it.
        assertTrue(first.isHidden)
        assertFalse(second.isHidden)
    }
}
