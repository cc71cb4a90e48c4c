/*
 * Checks that PrefsEditor, applied to an editor of AppStore.prefs, stores its key and value, and
 * that AppStore.gson serialises a list as plain JSON.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStoreTest {

    @Test
    fun prefsEditorWritesIntoTheAppStore() {
        AppStore.prefs.edit().also(PrefsEditor("token", "abc")).apply()
        assertEquals("abc", AppStore.prefs.getString("token", null))
        assertEquals("[1]", AppStore.gson.toJson(listOf(1)))
    }
}
