/*
 * Checks that LiveWallpaperService is the only wallpaper service the app's manifest exposes. It
 * also checks that the service can be created and hands out its engine.
 */
package app.wallpaper

import android.content.Intent
import android.service.wallpaper.WallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {

    @Test
    fun theSystemFindsTheWallpaperAndItMakesAnEngine() {
        val app = RuntimeEnvironment.getApplication()
        // Restricting the query to the app's own package counts only this app's manifest entries
        // for the wallpaper service action.
        val found = app.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), 0
        ).map { it.serviceInfo.name }
        assertEquals(listOf(LiveWallpaperService::class.java.name), found)
        val service = Robolectric.setupService(LiveWallpaperService::class.java)
        // A freshly set-up service has no dialog.
        assertNull(service.dialog)
        // onCreateEngine must return the service's own WallpaperEngine type.
        assertTrue(service.onCreateEngine() is LiveWallpaperService.WallpaperEngine)
    }
}
