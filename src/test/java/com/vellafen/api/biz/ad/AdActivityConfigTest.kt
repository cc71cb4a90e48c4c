/*
 * Round-trips an AdActivity.AdConfig through a Parcel, the form it takes inside an Intent, and
 * checks that the ad unit id, title, description and both flags come back unchanged and in that
 * order.
 */
package com.vellafen.api.biz.ad

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdActivityConfigTest {

    @Test
    fun configKeepsTitleDescriptionAndFlagsThroughTheIntent() {
        val config = AdActivity.AdConfig("video").apply {
            title = "t"
            description = "d"
            closeable = true
            visible = false
        }
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinds the parcel so that CREATOR reads from the first written value.
        parcel.setDataPosition(0)
        val copy = AdActivity.AdConfig.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("video", "t", "d", true, false), listOf(copy.adUnitId, copy.title, copy.description, copy.closeable, copy.visible))
    }
}
