/*
 * Checks that UpdateScheduler.schedule enqueues one work request, tagged with NetworkUpdate's
 * class name, carrying the requested delay.
 */
package app.update

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.android.util.AppHolder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class UpdateSchedulerTest {

    @Test
    fun theNetworkCheckIsEnqueuedAfterTheAskedDelay() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // The cast to WorkManagerImpl gives access to the work database, where the stored WorkSpec
        // holds the initial delay.
        val work = TestServers.workManager(app) as WorkManagerImpl

        UpdateScheduler.schedule(30)

        // single() fails if the tag matches zero requests or several.
        val info = work.getWorkInfosByTag(NetworkUpdate::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // An argument of 30 is stored as 30,000 ms, so schedule takes seconds.
        assertEquals(30_000L, work.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.initialDelay)
    }
}
