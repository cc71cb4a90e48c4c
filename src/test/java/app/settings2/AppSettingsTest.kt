/*
 * Round-trips a boolean flag and a long counter through AppSettings.instance, with MMKV replaced
 * by the ShadowMMKV configured on the class.
 */
package app.settings2

import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class AppSettingsTest {

    @Test
    fun keepsFlagsAndCounters() {
        val settings = AppSettings.instance
        settings.flagOne = true
        assertTrue(settings.flagOne)
        settings.counterA = 7L
        assertEquals(7L, settings.counterA)
    }
}
