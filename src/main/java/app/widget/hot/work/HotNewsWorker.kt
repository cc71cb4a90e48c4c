/*
 * Runs as a repeating job that fetches the latest hot news, stores the items in HotWidgetProvider
 * and then redraws the widget on the main thread.
 */
package app.widget.hot.work

import app.ad.scene.AdSceneTag
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.log
import app.news.loader.NewsService
import app.ui.holder.flag.DefaultFlagStore
import app.widget.config.WidgetConfig
import app.widget.hot.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsWorker : DefaultFlagStore() {
    /**
     * runCount is ignored, so every run waits the configured updateIntervalMillis.
     */
    override fun toDuration(runCount: Int): Long {
        return WidgetConfig.getInstance().updateIntervalMillis
    }

    override suspend fun fetchFlag(): Boolean {
        AdSceneTag.log(
            ByteStringDecryptor.decryptString(byteArrayOf(), 166),
            StringDecoder.decode(byteArrayOf(), 78)
        )
        
        // 获取最新热点数据并交给 HotWidgetProvider
        val response = NewsService.get().fetchNews()
        HotWidgetProvider.Companion.setItems(response.data)
        // 更新Widget UI
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyDataChanged()
        }
        
        // True is returned only after a fetch that completes; an exception from fetchNews
        // propagates before the items or the widget are touched.
        return true
    }
}
