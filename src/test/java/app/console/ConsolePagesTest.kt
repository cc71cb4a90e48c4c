/*
 * Opens the developer console dialog in a Robolectric activity, clicks one of its buttons to reach
 * a page fragment, and reads the texts of that page's RecyclerView rows. Before the page opens,
 * config is set on the local test server and fetched with requestConfig(true), so the rows reflect
 * it. fromConsole, findButton and rows form that path; each test touches activity first so the app
 * holder is set up before any config request.
 */
package app.console

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ab.work.TimeLimitStorage
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import base.keys.SpKeys
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ConsolePagesTest {

    /**
     * Lazy, so AppHolder.init always runs with the application before the activity is built. The
     * AppCompat theme is set because the console uses an appcompat AlertDialog.
     */
    private val activity by lazy {
        AppHolder.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }
    }

    /** Opens the console dialog (as PasscodePrompt does) and the page behind the button [text]. */
    private fun fromConsole(text: String): Fragment {
        // The result stream is subscribed with no handler. Idling the main looper lets the dialog
        // fragment's transaction run so the dialog is actually shown.
        ConsoleFragment().showForResult(activity.supportFragmentManager, "console").subscribe()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The search covers the dialog's whole view tree and needs an exact text match; if no
        // button matches, the !! throws.
        dialog.window!!.decorView.findButton(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() needs exactly one fragment besides the console, so opening two pages or none
        // fails here.
        return activity.supportFragmentManager.fragments.single { it !is ConsoleFragment }
    }

    /**
     * The search is depth-first and returns the first match in child order; views that are neither
     * a Button nor a group give null.
     */
    private fun View.findButton(text: String): Button? = when {
        this is Button && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findButton(text) }
        else -> null
    }

    private fun rows(recycler: RecyclerView): List<String> {
        // The adapter may fill asynchronously after the config fetch, so the test first waits
        // until it has at least one item.
        assertTrue(TestServers.awaitMain { (recycler.adapter?.itemCount ?: 0) > 0 })
        recycler.measure(0, 0)
        // Zero measure specs mean unspecified, and the explicit 1080 by 4000 layout makes the
        // recycler create row views. Only rows laid out inside that height are read, and each one
        // must be a TextView.
        recycler.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun checkboxPageListsItsSectionsAndItsBoxSetsTheTimeLimit() {
        activity
        TestServers.local.setConfig("""{"bidConfig":{"coverUrl":"http://cover.test/c.png"},"params":{}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        val page = fromConsole("Ad config") as CheckboxListFragment
        val rows = rows(page.binding.recyclerView)
        // the permission flag, the config's cover URL, the shared state (nothing held)
        assertEquals(3, rows.size)
        assertTrue(rows[0].endsWith(": false"))
        assertTrue(rows[1].endsWith(": http://cover.test/c.png"))
        assertTrue(rows[2].endsWith(": null"))

        // The click flips the limit flag whatever its prior state, so the check compares with the
        // negation of the earlier value rather than a fixed one.
        val limited = TimeLimitStorage.isLimitReached()
        page.binding.checkBox.performClick()
        assertEquals(!limited, TimeLimitStorage.isLimitReached())
    }

    @Test
    fun scenesPageShowsEachScenesItemsAndCountsAndAMissingBlockAsEmpty() {
        activity
        // The stored home count of 2 shows up in the home row as "2(3", where 3 is homeMax from
        // the config below.
        MMKV.defaultMMKV().encode(SpKeys.homeCountKey(), 2)
        TestServers.local.setConfig(
            """{"bidConfig":{"homeMax":3,"homeItems":[{"target":"home","id":"x1","ttl":30,"status":"on"}],""" +
                """"msgTtl":90},"params":{}}"""
        )
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        val page = fromConsole("Scenes") as ConsoleFragment2
        val rows = rows(page.binding.recyclerView)

        // The scenes page always lists 13 rows here: one per delay or config block, whether or not
        // that block is present.
        assertEquals(13, rows.size)
        // the delays; no message config (the row of a missing block is empty); the home scene
        assertTrue(rows[0].startsWith(": =90s"))
        assertEquals(": ", rows[1])
        // A home item is rendered as target:id(ttl)-status, so the config's single item becomes
        // home:x1(30)-on.
        assertTrue(rows[9].contains("home:x1(30)-on"))
        assertTrue(rows[9].contains("2(3"))
    }

    @Test
    fun versionPageListsTheStringResourcesAndSplitsAssetNamesAtTheDash() {
        // Needs no config: the version rows come from the app's string resources, and at least
        // four are expected.
        val rows = rows((fromConsole("Versions") as WbVerConsoleFragment).viewModel.recyclerView)
        assertTrue(rows.size >= 4)

        runBlocking {
            // The name is split at the dash: "webview-1.2.3" gives the title "webview" and the
            // value "1.2.3". A name without a dash, like "plain", gives itself for both.
            val named = WbVerConsoleFragment.AfterDashItem("webview-1.2.3")
            assertEquals("1.2.3", named.value())
            assertEquals("webview", named.title)
            val plain = WbVerConsoleFragment.AfterDashItem("plain")
            assertEquals("plain", plain.value())
            assertEquals("plain", plain.title)
        }
    }
}
