/*
 * Exercises WallpaperPermissions on a real AppCompatActivity: requestIfNeeded, the settings
 * prompt's decline chain, showWallpaperFragment and requestPermissions. Each entry point answers
 * through an AdCallback that appends to answers. A test reads that sequence to see how a chain
 * ended, and reads the fragment manager to see which dialogs are still up. The main looper is
 * idled after each step so that fragment transactions and posted work have run.
 */
package app.sdk.init

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.menu.model.AdCallback
import app.settings2.AppSettings
import app.ui.R
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.OptionsDialogFragment
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperPermissionsTest {

    /**
     * Built per test instance, so each test starts from a fresh activity with no fragments.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val answers = mutableListOf<Boolean>()
    private val callback = AdCallback<Boolean> { answers.add(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails if no fragment or more than one fragment of that type is showing, so a
     * duplicated dialog is caught too.
     */
    private inline fun <reified T> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun theAgreementChainEndsAfterTwoDeclinedRetries() {
        // under the start the accept time's hidden key reads the start's own record (same undecoded
        // key), so the agreement counts as accepted and nothing is shown
        WallpaperPermissions.requestIfNeeded(activity, callback)
        idle()
        assertTrue(AppSettings.instance.counterD > 1000)
        assertEquals(listOf(true), answers)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        WallpaperPermissions.showSettingsPrompt(activity, callback)
        idle()
        // Runs two rounds of decline then cancel; after the second cancel the chain gives up and
        // answers false once.
        repeat(2) {
            // the options sheet's decline opens the confirm dialog; its cancel counts one retry
            shown<OptionsDialogFragment>().requireView().findViewById<View>(R.id.confirm_button).performClick()
            idle()
            shown<ConfirmDialogFragment>().requireView().findViewById<View>(R.id.cancel_button).performClick()
            idle()
        }
        // The true comes from requestIfNeeded, and the false from the settings prompt after its
        // retries ran out.
        assertEquals(listOf(true, false), answers)
        assertTrue(activity.supportFragmentManager.fragments.none { it is OptionsDialogFragment || it is ConfirmDialogFragment })
    }

    @Test
    fun theWallpaperPageShowsWhenNoWaitIsLeft() {
        // With no wait left, the page is added at once without idling, and the callback gets true.
        WallpaperPermissions.showWallpaperFragment(activity, callback)
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<WallPaperFragment>().size)
        assertEquals(listOf(true), answers)
    }

    @Test
    fun permissionsAreAskedForAndTheAnswerHandedOn() {
        val results = mutableListOf<Boolean>()
        val resultCallback = AdCallback<Boolean> { results.add(it) }
        // An empty permission array needs no request, so true arrives synchronously.
        WallpaperPermissions.requestPermissions(activity, emptyArray(), callback, resultCallback)
        assertEquals(listOf(true), results)

        // a denied permission: the request is answered false
        WallpaperPermissions.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), callback, resultCallback)
        // Robolectric records the request instead of showing a system dialog, and the test answers
        // it by hand.
        val request = shadowOf(activity).lastRequestedPermission
        // Delivering PERMISSION_DENIED through the activity is what gives the result callback
        // false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // a granted one: true
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        WallpaperPermissions.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), callback, resultCallback)
        assertEquals(listOf(true, false, true), results)
        // nothing to open first (no permission is the one handled apart), so the first callback says false
        assertEquals(listOf(false, false), answers)
    }
}
