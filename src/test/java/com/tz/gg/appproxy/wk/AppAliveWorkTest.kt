/*
 * Checks that AppAliveWork counts alive days in DownloadRecordStore under its workTag. The first
 * test relies on the run the app's start enqueued. The second test seeds the record straight into
 * the "records" MMKV store and runs the worker twice through TestServers' WorkManager. One seeded
 * record is two days old and gains a day; the other is freshly stamped and gains none.
 */
package com.tz.gg.appproxy.wk

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.common.lib.core.storage.kv.DownloadRecordStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class AppAliveWorkTest {

    /**
     * Null while no record exists, so awaitMain keeps polling until the first run writes 1.
     */
    private fun count(): Int? = DownloadRecordStore.findRecord(AppAliveWork.workTag)?.count

    @Test
    fun theStartSchedulesTheWorkThatCountsTheFirstAliveDay() {
        // the app's start (ProxyBootstrap) enqueued the worker; its first run records day 1
        assertTrue(TestServers.awaitMain { count() == 1 })
    }

    @Test
    fun aRecordFromBeforeTheNextDaysMarkAddsADayAndOneFromNowDoesNot() {
        // Waits for the run enqueued at start, so that it has finished before the record is seeded
        // and cannot change it afterwards.
        assertTrue(TestServers.awaitMain { count() == 1 })
        val workManager = TestServers.workManager(RuntimeEnvironment.getApplication())
        fun runOnce() {
            val request = OneTimeWorkRequestBuilder<AppAliveWork>().build()
            workManager.enqueue(request)
            // Polls the request's state until SUCCEEDED, so count() is read only after the worker
            // has written.
            assertTrue(TestServers.awaitMain { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED })
        }
        val records = MMKV.mmkvWithID("records")
        // Writes under workTag + ".count" and ".time", the keys that findRecord reads back, as
        // count() going from 4 to 5 shows.
        records.encode(AppAliveWork.workTag + ".count", 4)
        // 2 * 24 * 3600 * 1000 = 172,800,000 ms, so the stored time is two days back and the next
        // day's mark has passed.
        records.encode(AppAliveWork.workTag + ".time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        runOnce()
        assertEquals(5, count())
        // the record is now stamped with the current time: the next day's mark is still ahead
        runOnce()
        assertEquals(5, count())
    }
}
