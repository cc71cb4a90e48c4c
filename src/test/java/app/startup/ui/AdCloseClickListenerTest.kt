/*
 * Checks that AdCloseClickListener toggles the popup built by AdLoadingFragmentHolder. The first
 * tap opens the popup and disables the ad image, and a second tap closes it. AdDismissListener
 * then re-enables the image once the main looper has run for 200 ms.
 */
package app.startup.ui

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import app.startup.R
import app.startup.popup.AdLoadingFragmentHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdCloseClickListenerTest {

    @Test
    fun tappingTheAdImageOpensThePopupAndTappingAgainClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adImage = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(adImage, 100, 100) })
        val popup = AdLoadingFragmentHolder.create()
        popup.setContentView(activity, R.layout.popup_exit_confirm)
        popup.setOnDismissListener(AdDismissListener(adImage))
        popup.build()
        adImage.setOnClickListener(AdCloseClickListener(popup, adImage))

        adImage.performClick()
        assertTrue(popup.isLoaded())
        assertFalse(adImage.isEnabled)

        // A fresh listener closes the popup too, so whether it is open is read from the popup, not
        // held in the listener.
        AdCloseClickListener(popup, adImage).onClick(adImage)
        assertFalse(popup.isLoaded())
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(adImage.isEnabled)
    }
}
