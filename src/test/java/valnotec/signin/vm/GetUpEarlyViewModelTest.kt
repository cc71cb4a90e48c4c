/*
 * Tests GetUpEarlyViewModel's sign-in against the local clock, which the test sets by choosing the
 * default time zone, so no real time has to pass. Records persist in a shared store, so each test
 * first lets pending writes finish, empties the store and resets the key-value shadow. The model
 * fills resultText asynchronously, so waitFor drains the main looper for up to 300 rounds until
 * the text appears. A click then sets buttonEnabled to true inside the sign-in hours and leaves it
 * null outside them or after the day's sign-in.
 */
package valnotec.signin.vm

import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.common.lib.core.storage.kv.DownloadRecordStore
import java.util.concurrent.CountDownLatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetUpEarlyViewModelTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        // Either callback releases the latch, so the wait ends whether the call succeeds or fails.
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Puts the local clock at [hour] o'clock (or just past it) by choosing the time zone. */
    private fun localHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The offset is kept within -11 to 14 and the UTC minutes carry over. At 22:40 UTC, hour 7
        // gives 7 - 22 = -15, which wraps to 9, so GMT+09:00 reads 07:40.
        var offset = hour - utc.get(Calendar.HOUR_OF_DAY)
        if (offset > 14) offset -= 24
        if (offset < -11) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun GetUpEarlyViewModel.click() {
        onSignInClick(View(RuntimeEnvironment.getApplication()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMorningSignInIsKeptForTheDay() {
        localHour(7)
        val page = GetUpEarlyViewModel()
        waitFor { page.resultText.value != null }
        page.click()
        assertEquals(true, page.buttonEnabled.value)
        page.signIn()

        // the record is saved: the page opened again knows today's sign-in and refuses a second one
        val again = GetUpEarlyViewModel()
        waitFor { again.resultText.value == page.resultText.value }
        assertEquals(page.resultText.value, again.resultText.value)
        again.click()
        assertNull(again.buttonEnabled.value)
    }

    @Test
    fun signingInIsOpenFromSixToNineOnly() {
        // Hours 6 and 8 open and hour 9 does not, so sign-in runs from six o'clock until nine.
        for ((hour, opens) in listOf(5 to false, 6 to true, 8 to true, 9 to false, 10 to false)) {
            localHour(hour)
            val page = GetUpEarlyViewModel()
            waitFor { page.resultText.value != null }
            page.click()
            assertEquals("at $hour", if (opens) true else null, page.buttonEnabled.value)
        }
    }
}
