/*
 * Tests `WeatherInterceptor.rewriteRequest` without sending any request. A weather API request has
 * its query replaced by a single "value" parameter. That parameter holds URL-safe Base64 of a JSON
 * object with the original parameters plus platform, channel, lsn and timestamp. Requests to the
 * amap host gain a key parameter, and other hosts come back as the same object and are not
 * intercepted.
 */
package app.net.weather

import com.google.gson.JsonParser
import java.util.Base64
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherInterceptorTest {

    private val interceptor = WeatherInterceptor()

    @Test
    fun signsTheWeatherApiParamsIntoOneValue() {
        // No call is made: the request is only rewritten.
        val request = Request.Builder().url("http://192.168.1.38/v1/forecast?lat=30.5&lng=120.1").build()
        val signed = interceptor.rewriteRequest(request).url
        assertEquals(setOf("value"), signed.queryParameterNames)
        // Decodes with the URL-safe Base64 decoder, then parses JSON; lat and lng keep their
        // string forms, "30.5" and "120.1".
        val params = JsonParser.parseString(String(Base64.getUrlDecoder().decode(signed.queryParameter("value")))).asJsonObject
        assertEquals("30.5", params["lat"].asString)
        assertEquals("120.1", params["lng"].asString)
        assertEquals("android", params["platform"].asString)
        assertTrue(params.has("channel") && params.has("lsn") && params.has("timestamp"))
        // No added parameter has an empty name.
        assertTrue(params.keySet().none { it.isEmpty() })
    }

    @Test
    fun amapGetsTheKeyAndOtherHostsPassUnchanged() {
        val amap = Request.Builder().url("https://restapi.amap.com/v3/ip?ip=1").build()
        assertEquals(setOf("ip", "key"), interceptor.rewriteRequest(amap).url.queryParameterNames)
        val other = Request.Builder().url("http://127.0.0.1:8080/v1/forecast?lat=1").build()
        // `assertSame` shows the very same request object is returned, not a rebuilt copy.
        assertSame(other, interceptor.rewriteRequest(other))
        assertEquals(false, interceptor.shouldIntercept(other))
    }
}
