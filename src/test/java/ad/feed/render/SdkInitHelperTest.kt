package ad.feed.render

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkInitHelperTest {

    @Test
    fun initSdkPublishesTheContentSdksInitResult() {
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication(), """{"site":"1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The content SDK reaches no server, so its init fails and that is published.
        assertEquals(false, SdkInitHelper.initResult.value)
    }
}
