/*
 * Covers SettingsStore's getters and setters for the widget, lucky-award and withdraw values. It
 * runs on a ShadowMMKV that is reset before each test, so every case starts from unset values.
 */
package app.settings4

import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class SettingsStoreTest {

    @Before
    fun emptyStores() = ShadowMMKV.reset()

    @Test
    fun keepsWidgetWithdrawAndLuckyAwardValues() {
        val store = SettingsStore.getInstance()
        assertFalse(store.isWidgetSettingDone())
        store.setWidgetSettingDone(true)
        store.setLuckyAwardState(2)
        store.setLuckyAwardTime(1234L)
        store.setWithdrawVideo(3)
        store.setWithdrawVideo1(4)
        store.setWithdrawNextDay(99L)

        assertTrue(store.isWidgetSettingDone())
        // Only the done flag was set, so the reward flag stays false.
        assertFalse(store.isWidgetSettingReward())
        assertEquals(2, store.getLuckyAwardState())
        assertEquals(1234L, store.getLuckyAwardTime())
        assertEquals(3, store.getWithdrawVideo())
        assertEquals(4, store.getWithdrawVideo1())
        assertEquals(99L, store.getWithdrawNextDay())
    }

    @Test
    fun unsetWithdrawDayReadsAsNow() {
        val before = System.currentTimeMillis()
        val day = SettingsStore.getInstance().getWithdrawNextDay()
        // An unset next withdraw day reads as the current time, so it falls between the two clock
        // readings.
        assertTrue(day >= before && day <= System.currentTimeMillis())
        // Unlike the withdraw day, an unset lucky award time reads 0.
        assertEquals(0L, SettingsStore.getInstance().getLuckyAwardTime())
    }
}
