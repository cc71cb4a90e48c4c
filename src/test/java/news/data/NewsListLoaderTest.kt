/*
 * Calls NewsListLoader.loadNewsList with a keyword and a count under two app configs, each
 * published as a Resource through AdConfig's observers. With an AppInfo that carries a credential,
 * the request reaches the content SDK and comes back with status -1, message "no fill" and no
 * data. Before any AppInfo arrives, the loader returns Resource.ERROR with no data.
 */
package news.data

import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.share.model.AppInfo
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsListLoaderTest {

    @Test
    fun hotListAsksTheBaiduContentLoaderWithTheAppsCredential() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val appInfo = AppInfo("app").apply {
            credential = Gson().fromJson("""{"appid":"baidu-app"}""", AppInfo.AppCredential::class.java)
        }
        AdConfig.get().observers.o00o0OOO(Resource.success(appInfo))

        val result = runBlocking { NewsListLoader().loadNewsList("weather", 2) }

        // No Baidu server fills here: the SDK's error code comes back through the content listener
        assertEquals(-1, result.status)
        assertEquals("no fill", result.message)
        assertNull(result.data)
    }

    @Test
    fun hotListFailsBeforeTheAppConfigArrives() {
        // Publishing a fresh resource replaces any AppInfo that an earlier test left in the shared
        // observers.
        AdConfig.get().observers.o00o0OOO(Resource.create())

        val result = runBlocking { NewsListLoader().loadNewsList("weather", 2) }

        assertEquals(Resource.ERROR, result.status)
        assertNull(result.data)
    }
}
