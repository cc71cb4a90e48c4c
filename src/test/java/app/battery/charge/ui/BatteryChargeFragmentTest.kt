/*
 * Runs BatteryChargeFragment inside a plain FragmentActivity. The first test serves a two-day
 * forecast from the local test server and checks that the page shows the first day's temperature
 * range, its weather icon and a clock. The second test walks from the menu button to the exit
 * dialog, whose positive button starts AppExitActivity.
 */
package app.battery.charge.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.base.common.component.page.core.exit.AppExitActivity
import app.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class BatteryChargeFragmentTest {

    /**
     * The first entry of each list is what the page shows: LIGHT_RAIN, a minimum of -1.6 and a
     * maximum of 7.5.
     */
    private val forecast = """
        {
          "dates": [{"value": "2026-12-16T12:00+0800", "label": "LIGHT_RAIN"}, {"value": "2026-12-17T12:00+0800", "label": "CLEAR_DAY"}],
          "dailyTimes": [{"value": "2026-12-16T12:00+0800", "label": "LIGHT_RAIN"}, {"value": "2026-12-17T12:00+0800", "label": "CLEAR_DAY"}],
          "temperatures": [{"min": -1.6, "max": 7.5}, {"min": 0, "max": 3}],
          "winds": [{"wind": {"speed": 12.34, "direction": 90}}, {"wind": {"speed": 3, "direction": 350}}],
          "dailySuns": [null, null],
          "lifeIndices": {"carWashing": [{}, {}], "comfort": [{}, {}]},
          "precipitations": [{"value": 0.35}, {"value": 1}]
        }
    """.trimIndent()

    private fun open(): Pair<FragmentActivity, BatteryChargeFragment> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = BatteryChargeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun pageShowsTodaysForecastFromTheWeatherServer() {
        TestServers.local.setWeather(forecast)
        val (_, page) = open()

        // The forecast arrives asynchronously, so the test waits until the info container becomes
        // visible.
        assertTrue(TestServers.awaitMain { page.binding.infoContainer.visibility == View.VISIBLE })
        // Shown as max~min in whole degrees: 7.5 becomes 8 and -1.6 becomes -2.
        assertEquals("8~-2", page.binding.rangeText.text.toString())
        // The LIGHT_RAIN label selects the weather_sky_rain drawable.
        assertEquals(R.drawable.weather_sky_rain, shadowOf(page.binding.batteryIcon.drawable).createdFromResId)
        assertTrue(TestServers.local.calls.contains("GET weather/forecast"))
        // The clock shows the time
        assertTrue(page.binding.timeText.text.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun menuOpensTheExitDialogWhichLeavesTheApp() {
        val (host, page) = open()
        shadowOf(Looper.getMainLooper()).idle()
        val button = page.binding.chargeButton
        button.performClick()
        // The button is disabled as soon as it opens the popup menu.
        assertFalse(button.isEnabled)

        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu.isShowing)
        menu.contentView.findViewById<TextView>(R.id.info_text).performClick()
        assertFalse(menu.isShowing)
        // Tapping the menu item closes the menu, and the button is enabled again once 200 ms of
        // main-looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(button.isEnabled)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The exit dialog's positive button starts AppExitActivity from the host activity.
        assertEquals(AppExitActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
