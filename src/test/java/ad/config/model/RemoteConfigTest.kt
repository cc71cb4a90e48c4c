/*
 * Checks how Gson fills the remote config's limits and TTLs from string values, with defaults for
 * keys left unset, and that an encoded field name with no resolved name still maps to the plain
 * field.
 */
package ad.config.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteConfigTest {
    private val gson = Gson()

    @Test
    fun limitsAndTtlsComeFromTheConfigElseDefaults() {
        val config = gson.fromJson(
            """{"configKey":"0","adKey":"7","ttlKey":"30","sessionTimeout":"x"}""",
            RemoteConfig::class.java
        )
        assertEquals(1, config.interstitialLimit)   // at least 1
        assertEquals(7, config.adLimit)
        assertEquals(50, config.splashLimit)        // unset: fixed default
        assertEquals(30L, config.dataTtl)
        assertEquals(60L, config.adTtl)             // unset: the default TTL
        // The limit is expected to be 120 although the JSON gives sessionTimeout a non-numeric
        // value.
        assertEquals(120L, config.sessionTimeoutLimit)
        // The limit is also settable, and a set value is read back unchanged.
        config.splashLimit = 3
        assertEquals(3, config.splashLimit)
    }

    @Test
    fun encodedNamesWithoutAResolvedNameKeepTheFieldName() {
        val gson = com.google.gson.GsonBuilder().setFieldNamingStrategy(AnnotatedFieldNamingStrategy()).create()
        val list = gson.fromJson("""{"items":[{"dpId":"d1"}]}""", AdItemList::class.java)
        assertEquals("d1", list.items!!.single().dpId)
    }
}
