/*
 * Runs HotNewsWorker's fetch on a background thread after setting up the app holder, an ad
 * credential and the widget status. It then checks the fetch result, the state the widget ends in
 * and the delay the worker gives for its next run.
 */
package app.widget.hot.work

import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.share.model.AppInfo
import com.google.gson.Gson
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HotNewsWorkerTest {

    @Test
    fun theRefreshHandsTheFetchedNewsToTheWidgetAndComesBackInTenMinutes() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val appInfo = AppInfo("app").apply {
            credential = Gson().fromJson("""{"appid":"baidu-app"}""", AppInfo.AppCredential::class.java)
        }
        // Calls o00o0OOO on AdConfig's observers with a success Resource wrapping appInfo; this
        // happens before the worker is created or started.
        AdConfig.get().observers.o00o0OOO(Resource.success(appInfo))
        HotWidgetProvider.setStatus(1)

        var flag: Boolean? = null
        val worker = HotNewsWorker()
        // fetchFlag is a suspend call, so runBlocking drives it on its own thread while awaitMain
        // keeps the main looper turning; flag stays null until the call returns.
        thread { flag = runBlocking { worker.fetchFlag() } }
        assertTrue(TestServers.awaitMain { flag != null })

        // no Baidu content fills here: the widget gets an empty list and shows its empty state
        assertEquals(true, flag)
        assertEquals(2, HotWidgetProvider.state.state)
        // toDuration(1) must equal ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
        assertEquals(10 * 60 * 1000L, worker.toDuration(1))
    }
}
