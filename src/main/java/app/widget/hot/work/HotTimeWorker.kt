/*
 * Builds a job that redraws the hot widgets and computes a delay that lasts until the next whole
 * minute.
 */
package app.widget.hot.work

import app.ad.scene.AdSceneTag
import app.codec.StringDecoder
import app.ui.holder.flag.DefaultFlagStore
import app.widget.hot.HotWidgetUpdater
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : DefaultFlagStore() {

    override suspend fun fetchFlag(): Boolean {
        AdSceneTag.debug(
            category = StringDecoder.decode(byteArrayOf(), 238),
            message = StringDecoder.decode(byteArrayOf(), 193)
        )
        // The widget update runs on Dispatchers.IO, and fetchFlag reports true even when update
        // returns false.
        withContext(Dispatchers.IO) {
            HotWidgetUpdater.update()
        }
        return true
    }

    override fun toDuration(retry: Int): Long {
        // The clamp keeps the second within 0 to 59, so the delay stays between 1 and 60 seconds.
        val currentSeconds = Calendar.getInstance().get(Calendar.SECOND).let {
            when {
                it < 0 -> 0
                it > 59 -> 59
                else -> it
            }
        }
        val surplusSeconds = 60 - currentSeconds
        AdSceneTag.debug(
            category = StringDecoder.decode(byteArrayOf(), 227),
            message = StringDecoder.decode(byteArrayOf(), 98) + currentSeconds +
                    StringDecoder.decode(byteArrayOf(), 132) + surplusSeconds
        )
        // Example: at second 45, surplusSeconds is 15 and the delay is 15000 ms. At second 0 the
        // delay is a full 60000 ms.
        return surplusSeconds * 1000L
    }
}
