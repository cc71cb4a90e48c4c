/*
 * Tests how StepProvider turns cumulative step-counter readings into lastSteps. It uses a snapshot
 * saved through DownloadRecordStore that holds a baseline in width, steps in height, and a
 * timestamp. Helpers write a snapshot, reload it into a provider, and feed a counter value as a
 * sensor event. After each event they idle the main looper so lastSteps is current. The @Before
 * step empties the record store and resets the MMKV shadow so no snapshot carries over between
 * tests.
 */
package app.session.model

import android.hardware.Sensor
import android.os.Looper
import app.common.lib.core.storage.kv.DownloadRecordStore
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StepProviderTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        // The latch makes the read finish before MMKV is reset; either the success or the error
        // callback counts it down.
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    private val counter: Sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    private fun StepProvider.count(total: Int) {
        // The value is a running total, as a step counter reports it, and the tests expect the
        // provider to work from differences between readings.
        onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total.toFloat())).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Keeps a day's snapshot as the provider saves it (its keys are hidden strings: undecoded, empty). */
    private fun keep(baseline: Int, steps: Int, timestamp: Long) {
        val snapshot = Snapshot().apply { width = baseline; height = steps; this.timestamp = timestamp }
        val written = CountDownLatch(1)
        DownloadRecordStore.getDao().put("", Gson().toJson(snapshot)).oO00OOO({ written.countDown() }, { written.countDown() })
        written.await()
    }

    /** Loads the saved snapshot; the provider then looks for the sensor (none here: it says so in a toast). */
    private fun StepProvider.reload() {
        loadStepData()
        settle()
    }

    private fun settle() {
        // Polls up to 300 times, about three seconds, and stops as soon as a toast appears, which
        // marks the end of loading.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getLatestToast() != null) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theRouteHandsOutTheStepProvider() {
        val provider = ARouter.getInstance().build("/common/step/provider").navigation()
        assertTrue(provider is StepProvider)
    }

    @Test
    fun aRestartedSensorKeepsTheStepsCountedSoFar() {
        keep(baseline = 1000, steps = 200, timestamp = System.currentTimeMillis())
        val provider = StepProvider()
        provider.reload()
        // the counter starts again from zero (a reboot): the 200 steps already counted stay
        provider.count(5)
        // A reading of 5 is below the saved baseline of 1000, and lastSteps stays at the saved 200
        // instead of dropping.
        assertEquals(200, provider.lastSteps.value)
    }

    @Test
    fun aResetCountsOnlyTheStepsTakenAfterIt() {
        val provider = StepProvider()
        provider.count(100)
        provider.count(130)
        // After readings of 100 and 130, the reset makes 130 the new start, so the later reading
        // of 140 gives 10.
        provider.resetSteps()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, provider.lastSteps.value)
        provider.count(140)
        assertEquals(10, provider.lastSteps.value)
    }

    @Test
    fun todaysSavedCountGoesOnFromItsBaseline() {
        keep(baseline = 1000, steps = 200, timestamp = System.currentTimeMillis())
        val provider = StepProvider()
        provider.reload()
        // On the same day, 1250 minus the baseline of 1000 gives 250; the saved 200 is not added.
        provider.count(1250)
        assertEquals(250, provider.lastSteps.value)
    }

    @Test
    fun aSavedCountOfAnotherDayStartsTheDayFromZero() {
        keep(baseline = 1000, steps = 200, timestamp = System.currentTimeMillis() - 2 * 24 * 3600_000L)
        val provider = StepProvider()
        provider.reload()
        // The two-day-old snapshot is ignored, so the first reading of 1250 becomes the start and
        // 1260 adds 10.
        provider.count(1250)
        provider.count(1260)
        assertEquals(10, provider.lastSteps.value)
    }
}
