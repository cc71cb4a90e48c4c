/*
 * Tests that only one load runs per slot at a time: a second loader on the same slot is answered
 * ERROR at once, while the first, with no fill, ends with a failed load and then its end once the
 * main looper runs.
 */
package ad.loader.session

import ad.pool.cache.ApiAdLoader
import android.os.Looper
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadControllerTest {

    @Test
    fun oneLoadAtATimePerSlotAndANoFillEndsEmpty() {
        val slot = AdKeyValue("plaque_pos", "plaque", "plaque")
        val first = mutableListOf<AdStatus>()
        val second = mutableListOf<AdStatus>()
        ApiAdLoader(AdRequestInfo("plaque_pos"), slot, AdCallback { first.add(it.status) }).load()
        ApiAdLoader(AdRequestInfo("plaque_pos"), slot, AdCallback { second.add(it.status) }).load()
        // This is checked before idling, so the second answer must come synchronously from load.
        assertEquals(listOf(AdStatus.ERROR), second)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), first)
    }
}
