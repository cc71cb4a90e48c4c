/*
 * Tests two config paths: errors turned into report params holding just the error's code or
 * message, and a brand list read from server params, stored lowercased and emptied when the value
 * is not a list.
 */
package ad.config

import ad.config.model.PreferencesUtils
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import com.tz.gg.appproxy.config.ApiResponseException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    @Test
    fun anErrorIsReportedWithItsCode() {
        // An HTTP 404 and an API error with code 500 are each expected to give one param holding
        // the code as text.
        val http = HttpException(Response.error<Any>(404, "".toResponseBody(null)))
        assertEquals(listOf("404"), toErrorParams(http).values.toList())
        assertEquals(listOf("500"), toErrorParams(ApiResponseException("", 500, "")).values.toList())
        assertEquals(listOf("m"), ofMessage("m").values.toList())
    }

    @Test
    fun theEnabledBrandsComeFromTheServerParamsLowercased() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local.setConfig("""{"params":{"":"[\"HUAWEI\",\"Xiaomi\"]"}}""")
        // runBlocking waits for the forced config request, so the stored keys can be read right
        // after it; "HUAWEI" and "Xiaomi" are expected back as "huawei" and "xiaomi".
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        assertEquals(listOf("huawei", "xiaomi"), PreferencesUtils().getEnabledKeys())
        // A value that is not a JSON list is expected to leave an empty list, not the brands
        // stored by the earlier request.
        TestServers.local.setConfig("""{"params":{"":"not a list"}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        assertEquals(emptyList<String>(), PreferencesUtils().getEnabledKeys())
    }
}
