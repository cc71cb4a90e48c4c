/*
 * Checks DeviceInfo.sign. It takes key/value pairs and returns Base64 of a JSON object that keeps
 * the non-empty pairs and adds an uppercase hex MD5 signature.
 */
package app.ad.reward

import app.bootstrap.SdkManager
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    @Test
    fun signSortsByKeyDropsEmptyValuesAndAddsTheUppercaseMd5() {
        // The keys are passed out of order and "c" has an empty value, so both the sorting and the
        // dropping are exercised.
        val signed = DeviceInfo.sign(mutableListOf("b" to "2", "c" to "", "a" to "1"))
        val json = JSONObject(signed.decodeBase64()!!.utf8())
        assertEquals("1", json.getString("a"))
        assertEquals("2", json.getString("b"))
        assertFalse(json.has("c"))
        // the separator, the excluded key and the sign key are hidden strings, here undecoded (empty)
        val expected = ("a=1b=2" + SdkManager.getAppKey()).encodeUtf8().md5().hex().uppercase()
        assertEquals(expected, json.getString(""))
    }
}
