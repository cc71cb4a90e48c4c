/*
 * Tests AppConfigManager against a local test server. It covers fetching the app config and the
 * auto config, keeping a stored copy, and publishing values to the readers that use them. Each
 * test sets the server's config before requesting it. Because the manager is a singleton, a kept
 * value stays readable in later tests unless a refresh is asked for. setUp initialises AppHolder
 * and WorkManager so the version check can enqueue work.
 */
package app.api.service

import ad.config.AdConfigReader
import ad.config.ConfigManager
import androidx.work.WorkInfo
import app.android.util.AppHolder
import app.version.delay.AppVersionsWorker
import app.version.delay.SixHourRetryWorker
import appconfig.model.impl.AppConfigImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {
    private val server = TestServers.local
    private val manager = AppConfigManager.getInstance()

    @Before
    fun setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.workManager(RuntimeEnvironment.getApplication())
    }

    @Test
    fun requestConfigFetchesKeepsAndPublishesTheServersConfig() = runBlocking {
        server.setConfig("""{"params":{"":"7200"}}""")
        assertTrue(manager.requestConfig(true))
        // One answer is published everywhere: the manager's kept value, AdConfigReader,
        // ConfigManager and the stored copy read by AppConfigImpl all give the server's value.
        assertEquals(mapOf("" to "7200"), manager.getConfigValue()!!.data!!.params)
        // getLongFourth returns the server's number in place of its 3600 default.
        assertEquals(7200L, AdConfigReader.getLongFourth(3600L))
        assertEquals("7200", ConfigManager.getString(""))
        assertEquals(mapOf("" to "7200"), AppConfigImpl().fetchUser().data!!.params)
    }

    @Test
    fun theKeptCopyIsReadFirstUnlessARefreshIsAsked() = runBlocking {
        server.setConfig("""{"params":{"":"1"}}""")
        manager.requestConfig(true)
        server.setConfig("""{"params":{"":"2"}}""")
        // Without a refresh the kept copy wins, so the server's newer value appears only after
        // requestConfig(true).
        manager.requestConfig(false)
        assertEquals("1", ConfigManager.getString(""))
        manager.requestConfig(true)
        assertEquals("2", ConfigManager.getString(""))
    }

    @Test
    fun onlyASuccessfulAnswerWithAConfigIsKept() = runBlocking {
        val storage = AppConfigImpl()
        // submitWithResult refuses both a bare new response and a successful response with no
        // config. Since nothing is stored, fetchUser then reports failure.
        assertFalse(storage.submitWithResult(app.api.model.ApiResponse.newResponse()))
        server.setConfig("{}")
        val empty = storage.fetchItem()
        assertTrue(empty.isSuccess)
        assertFalse(storage.submitWithResult(empty))
        assertFalse(storage.fetchUser().isSuccess)
    }

    @Test
    fun requestAutoConfigPublishesTheAutoConfig() = runBlocking {
        server.setAutoConfig("""{"bidConfig":{"coverUrl":"60"},"params":{}}""")
        assertTrue(manager.requestAutoConfig(true))
        assertEquals("60", manager.autoConfigLiveData.value!!.data!!.bidConfig!!.coverUrl)
    }

    @Test
    fun aNewConfigVersionTriggersTheConfigRefreshWorker() {
        server.autoConfigType = "auto"
        server.setConfig("""{"params":{"":"fresh"}}""")
        // With the server's autoConfigType set to auto, requestAppVersions leads to the new config
        // being published and SixHourRetryWorker being enqueued as unique work under its class
        // name. awaitMain polls because both happen asynchronously.
        assertTrue(runBlocking { manager.requestAppVersions() })
        assertTrue(TestServers.awaitMain { ConfigManager.getString("") == "fresh" })
        val work = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(TestServers.awaitMain {
            work.getWorkInfosForUniqueWork(SixHourRetryWorker::class.java.name).get().singleOrNull()?.state == WorkInfo.State.ENQUEUED
        })
    }

    @Test
    fun theAppVersionCheckRunsAtMostOncePerInterval() = runBlocking {
        val worker = AppVersionsWorker()
        // fetchFlag is true only on the first call within an interval, and toDuration(1) falls
        // between 1 and intervalMillis.
        assertTrue(worker.fetchFlag())
        assertFalse(worker.fetchFlag())
        assertTrue(worker.toDuration(1) in 1..worker.intervalMillis)
    }
}
