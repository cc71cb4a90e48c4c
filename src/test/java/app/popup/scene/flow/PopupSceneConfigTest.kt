package app.popup.scene.flow

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupSceneConfigTest {

    @Test
    fun aRecreatedPageKeepsTheFlowsStepAdsKeysAndTimes() {
        val config = PopupSceneConfig(17, true, "battery_flow").apply {
            stepAd1 = "reward"
            stepAd3 = "banner"
            from = "home"
            flowKey = "battery"
            params = mapOf("source" to "charge")
            delay = 5
            closeDelaySeconds = 8
            showAutomatically = true
        }
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = PopupSceneConfig.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(config, copy)
        assertEquals("reward", copy.stepAd1)
        assertEquals(null, copy.stepAd2)
        assertEquals("banner", copy.stepAd3)
        assertEquals("home", copy.from)
        assertEquals("charge", copy.params!!["source"])
        assertEquals(5, copy.delay)
        assertEquals(8, copy.closeDelaySeconds)
        assertEquals(true, copy.showAutomatically)
    }
}
