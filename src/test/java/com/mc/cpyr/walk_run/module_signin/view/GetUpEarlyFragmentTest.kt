/*
 * Tests the morning sign-in pages, which are opened by route in FullContainerActivity. Before each
 * test the stored records are cleared, and each test sets the default time zone so that the local
 * hour is seven. One test signs in through the popup and reads the result back in a fresh view
 * model. The other signs in through a view model and then opens the history list. waitFor keeps
 * running the main looper while background work finishes.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.container.full.FullContainerActivity
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valnotec.signin.dialog.SignPopupDialog
import valnotec.signin.vm.GetUpEarlyViewModel

@RunWith(RobolectricTestRunner::class)
class GetUpEarlyFragmentTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        // The short sleep lets writes from an earlier test land. A read through the store's dao is
        // then awaited on the latch, which either callback releases, and only after that is the
        // MMKV shadow reset.
        Thread.sleep(20)
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    /**
     * Saved when the test instance is built, before localHour changes the zone, so restoreZone can
     * put it back after each test.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Puts the local clock at [hour] o'clock (or just past it) by choosing the time zone. */
    private fun localHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The offset is the wanted hour minus the current UTC hour, moved into the range -11 to
        // 14. For example, a wanted 7 at UTC 20 gives -13, which is below -11, so adding 24 makes
        // 11; 20 + 11 = 31, which is 7 on the next day.
        var offset = hour - utc.get(Calendar.HOUR_OF_DAY)
        if (offset > 14) offset -= 24
        if (offset < -11) offset += 24
        // %+03d gives a signed two-digit hour, such as GMT+11:00 or GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs at most 300 rounds of about 10 ms, roughly three seconds. On timeout it returns
        // without error, so the assertion that follows is what fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun open(route: String): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", route)
        return Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun aMorningSignInGoesThroughThePopup() {
        localHour(7)
        val page = open("/morning/page/signIn").supportFragmentManager.fragments
            .filterIsInstance<GetUpEarlyFragment>().single()
        waitFor { page.binding.resultText.text.isNotEmpty() }
        val before = page.binding.resultText.text.toString()

        page.binding.signInButton.performClick()
        waitFor { page.childFragmentManager.fragments.any { it is SignPopupDialog } }
        val popup = page.childFragmentManager.fragments.filterIsInstance<SignPopupDialog>().single()
        // Tapping the popup's confirm button is what signs in; the test then waits for the page
        // text to change.
        popup.requireDialog().findViewById<android.view.View>(app.steps.R.id.confirmButton).performClick()
        waitFor { page.binding.resultText.text.toString() != before }

        // signed in: the greeting moves on by one and the record is kept for the day
        assertEquals(before.toInt() + 1, page.binding.resultText.text.toString().toInt())
        // A new view model reads the stored record on its own, which shows that the sign-in was
        // saved and not only displayed.
        val again = GetUpEarlyViewModel()
        waitFor { again.resultText.value != null }
        assertEquals(page.binding.resultText.text.toString(), again.resultText.value)
    }

    @Test
    fun theHistoryListsTheSignIns() {
        localHour(7)
        val signedIn = GetUpEarlyViewModel()
        waitFor { signedIn.resultText.value != null }
        signedIn.signIn()
        // Gives signIn's background write time to land before the history page reads the records.
        Thread.sleep(50)

        val history = open("/morning/page/history").supportFragmentManager.fragments
            .filterIsInstance<GetUpEarlyHistoryFragment>().single()
        waitFor { history.binding.rvDate.adapter!!.itemCount > 0 }
        // Exactly one row is expected, for the single sign-in made above.
        assertEquals(1, history.binding.rvDate.adapter!!.itemCount)
    }
}
