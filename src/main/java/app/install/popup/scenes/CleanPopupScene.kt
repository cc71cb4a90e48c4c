package app.install.popup.scenes

import android.graphics.Color
import app.ad.dao.Prompt
import app.ad.dao.Step
import app.cache.factory.EntryFactory
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.util.FileUtils
import app.common.util.NotificationBuilder
import app.menu.model.Section
import app.popup.manager.PopupScene
import app.startup.PopupIds
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.delay

/**
 * CLEAN_POPUP：扫描缓存并清理。
 */
class CleanPopupScene : PopupScene() {
    /**
     * Created lazily on first use. The same object both reports items through load and is handed
     * each item through accepts.
     */
    private val model by lazy { EntryFactory.createSecondary() }
    /**
     * Filled by show and consumed by the first policy step. cacheBytes holds the running total of
     * their sizes.
     */
    private val cleanItems = mutableListOf<Section>()
    private var cacheBytes = 0L

    override fun getId(): Int = PopupIds.CLEAN_POPUP

    /**
     * The message and note are built from cacheBytes as it is at creation time, which may still be
     * 0. show rebuilds both after scanning.
     */
    override fun createSceneInfo(): Prompt {
        return Prompt(
            1,
            StringDecoder.decryptString(byteArrayOf(), 179),
            ByteStringDecryptor.decryptString(byteArrayOf(), 241),
            "",
            StringDecoder.decryptString(byteArrayOf(), 210),
            buildCleanMessage(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 217),
            StringDecoder.decryptString(byteArrayOf(), 233),
            buildDetailText()
        ).apply {
            styleType = 19
            payTitle = ""
        }
    }

    override suspend fun show(gifProvider: Any?): Boolean {
        return try {
            // Reset before every scan so that repeated calls do not count the same items or bytes
            // twice.
            cleanItems.clear()
            cacheBytes = 0L
            // Each item that load passes back is recorded and its size is added to the total.
            model.load(object : Consumer<Section> {
                override fun accept(item: Section) {
                    cleanItems.add(item)
                    cacheBytes += item.size
                }
            })
            // Refreshes the texts, because they were built before this scan with the old total.
            sceneInfo.payMessage = buildCleanMessage()
            sceneInfo.note = buildDetailText()
            true
        } catch (e: Exception) {
            false
        }
    }

    // Only worth showing once more than 20 MB of cache has been found.
    override fun isEnabled(pageState: Any?): Boolean {
        // 20 * 1024 * 1024 = 20,971,520 bytes. The check is strict, so a total of exactly that
        // amount keeps the scene disabled.
        return cacheBytes > 20 * 1024 * 1024
    }

    override fun getScenePolicy(): app.ad.dao.Section {
        return app.ad.dao.Section(
            ByteStringDecryptor.decryptString(byteArrayOf(), 22), "", listOf(
            Step(ByteStringDecryptor.decryptString(byteArrayOf(), 89), interaction = suspend {
                // Hands every collected item to model.accepts and subtracts its size. After a
                // successful show this brings cacheBytes back to 0, so isEnabled turns false, but
                // cleanItems is not cleared.
                cleanItems.forEach {
                    model.accepts(it)
                    cacheBytes -= it.size
                }
                // Each step waits 700 ms and then reports success; the second and third steps do
                // nothing else.
                delay(700)
                true
            }),
            Step(ByteStringDecryptor.decryptString(byteArrayOf(), 181), interaction = suspend {
                delay(700)
                true
            }),
            Step(ByteStringDecryptor.decryptString(byteArrayOf(), 173), interaction = suspend {
                delay(700)
                true
            })
        ))
    }

    private fun buildCleanMessage(): CharSequence {
        // The number and unit are joined into one text, which is placed inside the full sentence
        // and also passed as the only entry in the array given to buildSpan.
        val size = "${FileUtils.formatNumber(cacheBytes) + FileUtils.formatUnit(cacheBytes)}"
        val full = ByteStringDecryptor.decryptString(byteArrayOf(), 52) + size +
            StringDecoder.decryptString(byteArrayOf(), 199)
        return NotificationBuilder.buildSpan(
            full,
            listOf(size).toTypedArray(),
            Color.parseColor(StringDecoder.decryptString(byteArrayOf(),234)),
            true
        )
    }

    private fun buildDetailText(): CharSequence {
        // Same size text as buildCleanMessage, framed by different surrounding strings and given a
        // different color argument.
        val size = "${FileUtils.formatNumber(cacheBytes) + FileUtils.formatUnit(cacheBytes)}"
        val full = ByteStringDecryptor.decryptString(byteArrayOf(), 163) + size +
            ByteStringDecryptor.decryptString(byteArrayOf(), 244)
        return NotificationBuilder.buildSpan(
            full,
            listOf(size).toTypedArray(),
            Color.parseColor(StringDecoder.decryptString(byteArrayOf(),101)),
            true
        )
    }

    companion object {
        init {
            // Decodes a string when the class is first loaded and discards the result.
            StringDecoder.decryptString(byteArrayOf(), 50)
        }
    }
}
