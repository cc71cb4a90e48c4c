/*
 * Checks when TaEvent enqueues its TAWork check in the test WorkManager. Both tests first serve a
 * config with empty params, request it and wait, then idle the main looper so that the settings
 * are in place. One test calls execute directly and reads the enqueued work's initial delay. The
 * other brings an activity to the front and advances the looper clock to find when the work
 * appears.
 */
package com.tz.scenes.impl.manager.event

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers
import androidx.fragment.app.FragmentActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaEventTest {

    @Test
    fun withTheIntervalPassedAndTheSwitchOffTheCheckIsEnqueuedIn15Seconds() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val work = TestServers.workManager(app) as WorkManagerImpl
        // With no params, TaEvent runs on whatever defaults it uses for missing keys.
        TestServers.local.setConfig("""{"params":{}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        shadowOf(Looper.getMainLooper()).idle()

        TaEvent.execute()

        // WorkManager tags each request with its worker's class name; single() fails if there are
        // zero or several such requests.
        val info = work.getWorkInfosByTag(TaEvent.TAWork::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // The initial delay is read from the stored WorkSpec, in ms: 15_000 is 15 seconds.
        assertEquals(15_000L, work.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.initialDelay)
    }

    @Test
    fun theAppComingToTheFrontReportsTheScenesSoTheCheckIsEnqueuedTenSecondsLater() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val work = TestServers.workManager(app) as WorkManagerImpl
        TestServers.local.setConfig("""{"params":{}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        shadowOf(Looper.getMainLooper()).idle()

        // setup() drives the activity to resumed, bringing the app to the front.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // idleFor advances the paused looper's clock. Nothing is enqueued at 9 s, but work is at
        // 10 s, so the delay is over 9 s and at most 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(0, work.getWorkInfosByTag(TaEvent.TAWork::class.java.name).get().size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val info = work.getWorkInfosByTag(TaEvent.TAWork::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
    }
}
