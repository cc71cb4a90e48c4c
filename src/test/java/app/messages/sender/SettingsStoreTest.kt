/*
 * Checks that `SettingsStore` returns the int, long and flag values just written. It runs on the
 * MMKV shadow, and `reset()` clears the shadow first so no earlier test's values remain.
 */
package app.messages.sender

import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class SettingsStoreTest {

    @Test
    fun keepsWhatIsSet() {
        ShadowMMKV.reset()
        val store = SettingsStore.instance
        store.setFirstInt(3)
        assertEquals(3, store.getFirstInt())
        store.setFirstLong(90L)
        assertEquals(90L, store.getFirstLong())
        store.setFirstFlag(true)
        assertTrue(store.getFirstFlag())
    }
}
