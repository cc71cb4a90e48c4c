/*
 * Checks QueueRequest.encode. The result is Base64 of JSON holding queueNum and session exactly as
 * given, a positive timestamp and a sign of 32 uppercase hex characters.
 */
package app.ads.config

import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueueRequestTest {

    @Test
    fun encodeSendsTheQueueFieldsWithTheRequestTimeAndASign() {
        val body = JSONObject(QueueRequest("3", "room-7").encode().decodeBase64()!!.utf8())
        assertEquals("3", body.getString("queueNum"))
        assertEquals("room-7", body.getString("session"))
        // The timestamp is a numeric string taken from the clock, so only its sign is checked.
        assertTrue(body.getString("timestamp").toLong() > 0)
        // the sign key is a hidden string, here undecoded (empty)
        assertTrue(body.getString("").matches(Regex("[0-9A-F]{32}")))
    }
}
