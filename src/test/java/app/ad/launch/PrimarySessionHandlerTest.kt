/*
 * Exercises the handler that the app start registered in AdConfig. First onPrepare runs with a
 * page that implements LoadingHost, then onShare runs from a resumed activity. The first call is
 * checked by the setLoading calls it records, and the second by the activity it starts.
 */
package app.ad.launch

import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import app.ad.request.AdRequestInfo
import app.ad.scene.AdConfig
import app.ads.wrapper.AdManager
import app.share.model.ShareInfo
import app.ui.LoadingHost
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrimarySessionHandlerTest {

    @Test
    fun theNewsHandlerEndsThePagesLoadingWhenItsAdIsReadyAndOpensTheAdOnShare() {
        // the start registered the news handlers with the news ad config
        val handler = AdConfig.instance.getAd("")!!
        val states = mutableListOf<Boolean>()
        // A ContextWrapper over the application that also implements LoadingHost, so the handler
        // can treat it as a page while every setLoading value is recorded.
        val page = object : ContextWrapper(RuntimeEnvironment.getApplication()), LoadingHost {
            override fun setLoading(loading: Boolean) {
                states.add(loading)
            }
        }
        handler.onPrepare(page, AdRequestInfo("news"))
        // A single false: for this request the handler switched loading off once and never
        // switched it on.
        assertEquals(listOf(false), states)

        // With no loader, the ad page started below has nothing to fill.
        AdManager.getInstance().value = null
        val resumed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        handler.onShare(resumed, ShareInfo())
        val intent = shadowOf(resumed).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)
        // Runs the started page through setup to destroy, so the ad that onShare opened ends
        // inside this test.
        Robolectric.buildActivity(AdActivity::class.java, intent).setup().destroy()
    }
}
