/*
 * Checks how NewsFragment fills its child page from the app info held by AdConfig's observers. It
 * shows progress until app info arrives, then adds a TabsFragment of channels or a
 * SettingsFragment depending on the app id.
 */
package app.widget.bridge

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ad.scene.AdConfig
import app.ad.scene.AdFragmentManager
import app.android.util.AppHolder
import app.feature.settings.SettingsFragment
import app.menu.model.Resource
import app.news.list.NewsListFragment
import app.news.multi.TabsFragment
import app.share.model.AppInfo
import news.ui.tab.NewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WidgetBridgeTest {

    /**
     * Runs once per test instance before the test body, initialising AppHolder and touching
     * TestServers.local so it is set up before the fragments use it.
     */
    init {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local
    }

    /**
     * Pushes a successful AppInfo for the given id into the shared observers that the news tab
     * reacts to.
     */
    private fun useApp(appId: String) = AdConfig.get().observers.o00o0OOO(Resource.success(AppInfo(appId)))

    private fun showNewsTab(): NewsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Type 0 with the name "news" must yield a NewsFragment, or the cast throws.
        val fragment = AdFragmentManager.instance.createFragment(0, "news") as NewsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The tab's single child fragment, or null when it has none or more than one.
     */
    private fun NewsFragment.page(): Fragment? = childFragmentManager.fragments.singleOrNull()

    @Test
    fun theNewsTabShowsTheChannelTabsOnceTheAppConfigHasCome() {
        // AdConfig is shared across tests, so the app info is reset first to start from the
        // waiting state.
        AdConfig.get().observers.o00o0OOO(Resource.create())
        val tab = showNewsTab()
        // no app config yet: the tab waits
        assertEquals(View.VISIBLE, tab.binding.progress.visibility)
        assertEquals(null, tab.page())

        // a Baidu content app: its fixed channels, each list empty as no content fills
        useApp("baidu")
        // The child appears asynchronously, so the test waits on the main thread until it is a
        // TabsFragment.
        assertTrue(TestServers.awaitMain { tab.page() is TabsFragment })
        val tabs = tab.page() as TabsFragment
        // Twelve fixed channels are expected, and the progress view is hidden once they show.
        assertTrue(TestServers.awaitMain { tabs.binding.tabLayout.tabCount == 12 })
        assertEquals(View.GONE, tab.binding.progress.visibility)
        // The first channel list is checked only once its view exists, and it must show the empty
        // layout.
        assertTrue(TestServers.awaitMain {
            tabs.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull()
                ?.let { it.view != null && it.binding.emptyLayout.emptyView.visibility == View.VISIBLE } == true
        })
    }

    @Test
    fun theContentSdkAppGetsTheSettingsPage() {
        useApp("")
        val tab = showNewsTab()
        assertTrue(TestServers.awaitMain { tab.page() != null })
        // The cast throws if the child is another fragment type, so reaching assertNotNull means
        // it is a SettingsFragment.
        assertNotNull(tab.page() as SettingsFragment)
    }
}
