package app.console

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ab.work.TimeLimitStorage
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ConsolePagesTest {

    private fun open(page: Fragment, list: (Fragment) -> RecyclerView): List<String> {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val recycler = list(page)
        assertTrue(TestServers.awaitMain { (recycler.adapter?.itemCount ?: 0) > 0 })
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun checkboxPageListsItsSectionsAndItsBoxSetsTheTimeLimit() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local.setConfig("""{"bidConfig":{"coverUrl":"http://cover.test/c.png"},"params":{}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        val page = CheckboxListFragment.newInstance()
        val rows = open(page) { (it as CheckboxListFragment).binding.recyclerView }
        // the permission flag, the config's cover URL, the shared state (nothing held)
        assertEquals(3, rows.size)
        assertTrue(rows[0].endsWith(": false"))
        assertTrue(rows[1].endsWith(": http://cover.test/c.png"))
        assertTrue(rows[2].endsWith(": null"))

        val limited = TimeLimitStorage.isLimitReached()
        page.binding.checkBox.performClick()
        assertEquals(!limited, TimeLimitStorage.isLimitReached())
    }

    @Test
    fun versionPageListsTheStringResourcesAndSplitsAssetNamesAtTheDash() {
        val rows = open(WbVerConsoleFragment.newInstance()) { (it as WbVerConsoleFragment).viewModel.recyclerView }
        assertTrue(rows.size >= 4)

        runBlocking {
            val named = WbVerConsoleFragment.AfterDashItem("webview-1.2.3")
            assertEquals("1.2.3", named.value())
            assertEquals("webview", named.title)
            val plain = WbVerConsoleFragment.AfterDashItem("plain")
            assertEquals("plain", plain.value())
            assertEquals("plain", plain.title)
        }
    }
}
