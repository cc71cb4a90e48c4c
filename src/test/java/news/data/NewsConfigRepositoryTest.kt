package news.data

import app.android.util.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class NewsConfigRepositoryTest {

    @Test
    fun theConfigComesFromTheServerOnceAndThenFromTheKeptCopy() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val repository = NewsConfigRepository()
        TestServers.local.setConfig("""{"params":{"tt-news":"{\"app\":\"1\"}"}}""")
        assertEquals("""{"app":"1"}""", runBlocking { repository.getTTConfig("tt-news") })

        TestServers.local.setConfig("""{"params":{"tt-news":"{\"app\":\"2\"}"}}""")
        assertEquals("""{"app":"1"}""", runBlocking { repository.getTTConfig("tt-news") })
        assertNull(runBlocking { repository.getTTConfig("other") })
    }
}
