/*
 * Checks the clients built by `RetrofitFactory`. Every client shares one dispatcher and gets a 10
 * MiB cache. While adaptation is off, each client uses `NoProxySelector`, and the caller's builder
 * block is applied last.
 */
package app.network.http

import app.android.util.AppHolder
import app.autosize.AdaptManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    @Test
    fun clientsShareOneDispatcherAndCacheAndGoDirectWhileAdaptationIsOff() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        AdaptManager.instance.adaptEnabled = false
        // The `finally` block restores `adaptEnabled` even if `createClient` throws, so later code
        // sees it on.
        val client = try {
            RetrofitFactory.createClient { it.readTimeout(7, TimeUnit.SECONDS) }
        } finally {
            AdaptManager.instance.adaptEnabled = true
        }
        assertSame(RetrofitFactory.getDispatcher(), RetrofitFactory.createClient(null).dispatcher)
        assertSame(RetrofitFactory.getDispatcher(), client.dispatcher)
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        assertEquals(10L * 1024 * 1024, client.cache!!.maxSize())
        assertTrue(client.proxySelector is RetrofitFactory.NoProxySelector)
        // The lambda's 7 seconds becomes 7000 ms.
        assertEquals(7_000, client.readTimeoutMillis)
    }
}
