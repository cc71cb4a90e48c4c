/*
 * Checks that the ad-config warm-up started through ConfigHelper.refreshAdConfig waits for an app
 * page to resume. A one-slot config is posted to the session state, and the tracker singleton is
 * registered as the application's lifecycle callbacks. Then a plain Activity and an AppPage are
 * set up in that order. Before the AppPage the refresh gives null; after it the refresh hands back
 * a cancellable run. Each run is cancelled and the main looper drained before the next refresh is
 * asked for.
 */
package ad.session

import ad.platform.ConfigHelper
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import app.ad.request.AdKeyValue
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.api.ui.BaseActivity
import app.menu.model.Resource
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTrackerTest {

    /**
     * A minimal BaseActivity whose setup hooks do nothing, so setup() brings it to resume with no
     * app work.
     */
    class AppPage : BaseActivity() {
        override fun initData(savedInstanceState: Bundle?) {}
        override fun initView() {}
        override fun initListener() {}
        override fun initWindow() {}
    }

    /** The slot warm-up waits for the first resume of an app page; another activity's does not count. */
    @Test
    fun theFirstAppPageResumeLetsTheSlotWarmUpRun() {
        ServiceLocator.instance.session.adConfigState.post(
            Resource.success(AdSlotList(listOf(AdKeyValue("first_pos", "native", "first"))))
        )
        // as AdInitializer registers it
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppLifecycleTracker.companion.getInstance())

        Robolectric.buildActivity(Activity::class.java).setup()
        assertNull(ConfigHelper.refreshAdConfig())

        Robolectric.buildActivity(AppPage::class.java).setup()
        val warmUp = ConfigHelper.refreshAdConfig()
        assertNotNull(warmUp)
        warmUp!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // once the first has ended, a later refresh runs again
        ConfigHelper.refreshAdConfig()!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
