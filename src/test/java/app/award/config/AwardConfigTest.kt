/*
 * Tests AwardConfig's random award type and its daily click count stored through
 * DownloadRecordStore. load subscribes with oO00OOO and waits on a latch for up to five seconds,
 * so asynchronous reads finish before the assertions. An error also releases the latch and leaves
 * the item null.
 */
package app.award.config

import app.award.model.AwardItem
import app.common.lib.core.storage.kv.DownloadRecordStore
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AwardConfigTest {

    private fun load(config: AwardConfig, key: String): AwardItem? {
        var item: AwardItem? = null
        val done = CountDownLatch(1)
        config.loadAwardList(key).oO00OOO({ item = it; done.countDown() }, { done.countDown() })
        done.await(5, TimeUnit.SECONDS)
        return item
    }

    /** An award type is one of red packet, gift bag and gold, each picked at times. */
    @Test
    fun picksTheWeightedAwardTypes() {
        val config = AwardConfig()
        // Two hundred draws make it very likely that every weighted type appears at least once.
        val picked = (1..200).map { config.getAwardType() }.toSet()
        assertEquals(GameAwardType.values().toSet(), picked)
    }

    /** The clicks left today are kept; a record from an earlier day starts again at 50. */
    @Test
    fun keepsTheClicksLeftForTheDay() {
        val config = AwardConfig()
        val stored = CountDownLatch(1)
        // A count of 12 stored today is read back unchanged.
        config.loadAward("award", AwardItem(count = 12))!!.oO00OOO({ stored.countDown() }, { stored.countDown() })
        stored.await(5, TimeUnit.SECONDS)
        assertEquals(12, load(config, "award")?.count)

        val written = CountDownLatch(1)
        // A record with a timestamp far in the past is written straight to the store. Reading it
        // resets the count to 50.
        DownloadRecordStore.getDao().put("award", "{\"count\":3,\"enabled\":true,\"timestamp\":1000}")
            .oO00OOO({ written.countDown() }, { written.countDown() })
        written.await(5, TimeUnit.SECONDS)
        assertEquals(50, load(config, "award")?.count)
    }
}
