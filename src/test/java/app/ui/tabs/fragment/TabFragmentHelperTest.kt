/*
 * Checks TabFragmentHelper's list helpers using a minimal TabPage subclass. It also checks
 * createFragment paths that end in IllegalStateException on a plain FragmentActivity.
 */
package app.ui.tabs.fragment

import ad.config.model.TabConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.tabs.style.TabPage
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabFragmentHelperTest {

    /**
     * A stub tab whose tag, index and enabled flag come from its constructor; getIndex equals
     * type, and both fragment factories return empty Fragment instances.
     */
    private class Page(override val type: Int, private val enabled: Boolean) : TabPage() {
        override val tag: String = "tab$type"
        override fun createFragment(): Fragment = Fragment()
        override fun createFragments(): Observable<Fragment> = Observable.just(Fragment())
        override fun getIndex(): Int = type
        override fun isEnabled(): Boolean = enabled
    }

    @Test
    fun loadsTheEnabledTabsPagesAndKeepsOnlyThose() {
        val tabs = listOf(Page(1, true), Page(2, false), Page(3, true))
        // Only enabled tabs get a fragment, so tab 2 keeps a null fragment while tabs 1 and 3 get
        // one.
        TabFragmentHelper.loadFragments(tabs)
        assertNotNull(tabs[0].fragment)
        assertNull(tabs[1].fragment)
        // filterValidTabs keeps the enabled tabs in their original order.
        assertEquals(listOf(1, 3), TabFragmentHelper.filterValidTabs(tabs).map { it.type })
        // indexOfType returns the list position, not getIndex: type 3 sits at position 2, and the
        // absent type 4 gives -1.
        assertEquals(2, TabFragmentHelper.indexOfType(tabs, 3))
        assertEquals(-1, TabFragmentHelper.indexOfType(tabs, 4))
    }

    @Test
    fun aTabIsMadeOnlyForAKnownTypeOnATabActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A type name createFragment does not recognise; Gson fills only the type field.
        val unknown = Gson().fromJson("{\"type\":\"web\"}", TabConfig.SdkEntry::class.java)
        // The failure arrives as an error on the returned stream rather than as a thrown
        // exception, so test() is used to assert it.
        TabFragmentHelper.createFragment(activity, unknown).test().assertError(IllegalStateException::class.java)
        // the content-SDK tab needs the tab activity to open its page on
        val sdkTab = TabConfig.SdkEntry()
        TabFragmentHelper.createFragment(activity, sdkTab).test().assertError(IllegalStateException::class.java)
    }
}
