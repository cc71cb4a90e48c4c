package app.install.popup.scenes

import android.graphics.Color
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.cache.factory.EntryFactory
import app.codec.ByteStringHelperB
import app.common.util.FileUtils
import app.common.util.SpanBuilder
import app.media.model.CleanItem
import app.media.source.MediaSource
import app.popup.manager.PopupScene
import app.startup.PopupIds
import kotlinx.coroutines.delay

/**
 * 微信清理弹窗
 * 加载可清理项并累计其大小，超过阈值时显示清理提示
 */
class WechatCleanPopupScenes : PopupScene() {


    private var cleanableBytes = 0L
    private val sceneStore: MediaSource by lazy {
        EntryFactory.createPrimary()
    }
    private val items = mutableListOf<CleanItem>()

    companion object {
        private const val MIN_CLEANABLE_SIZE = 20 * 1024 * 1024 // 20MB

        init {
            // 类加载时调用一次解码器
            ByteStringHelperB.StringDecoder.decode(ByteArray(0), 131)
        }
    }

    override fun getId(): Int
        = PopupIds.WECHAT_CLEAN

    override fun getScenePolicy(): Section
        {
            // 自定义步骤：执行清理动作
            val actions =
                mutableListOf<Step>().apply {
                    add(
                        Step(
                            name = ByteStringHelperB.StringDecoder.decode(ByteArray(0),12),
                            interaction = {
                                items.forEach { data ->
                                    sceneStore.accepts(block = data)
                                    cleanableBytes -= data.id
                                }
                                delay(700L)
                                true
                            }
                        )
                    )
                    add(
                        Step(
                            name = ByteStringHelperB.StringDecoder.decode(ByteArray(0),238),
                            interaction = {
                                delay(700L)
                                true
                            }
                        )
                    )
                    add(
                        Step(
                            name = ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),140),
                            interaction = {
                                delay(700L)
                                true
                            }
                        )
                    )
                }
            return Section(
                ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),204),
                "",
                actions
            )
        }

    override suspend fun show(arg: Any?): Boolean {
        return try {
            items.clear()
            cleanableBytes = 0L
            sceneStore.load {
                items.add(it)
                cleanableBytes += it.id
            }
            sceneInfo.summary = buildCleanSummary()
            sceneInfo.notice = buildCleanMessage()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun isEnabled(arg: Any?): Boolean {
        return cleanableBytes > MIN_CLEANABLE_SIZE
    }

    override fun createSceneInfo(): Prompt {
        return Prompt(
            1,
            ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),98),
            ByteStringHelperB.StringDecoder.decode(ByteArray(0),101),
            "",
            ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),151),
            buildCleanSummary(),
            ByteStringHelperB.StringDecoder.decode(ByteArray(0),19),
            ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),8),
            buildCleanMessage()
        ).apply {
            style = 11
            title2 = ""
        }
    }

    /**
     * 构建弹窗提示文案
     */
    private fun buildCleanSummary(): CharSequence {
        val sizeStr =
            FileUtils.formatSizeValue(cleanableBytes) + FileUtils.formatSizeUnit(cleanableBytes)
        val fullText = ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),152) + sizeStr + ByteStringHelperB.StringDecoder.decode(ByteArray(0),66)

        return SpanBuilder.buildSpan(
            text = fullText,
            highlights = arrayOf(sizeStr),
            highlightColor = Color.parseColor(ByteStringHelperB.StringDecoder.decode(ByteArray(0),190)),
            bold = true
        )
    }

    private fun buildCleanMessage(): CharSequence {
        val sizeStr =
            FileUtils.formatSizeValue(cleanableBytes) + FileUtils.formatSizeUnit(cleanableBytes)
        val fullText = ByteStringHelperB.StringDecoder.decode(ByteArray(0),61) + sizeStr + ByteStringHelperB.ByteStringDecryptor.decryptString(ByteArray(0),221)

        return SpanBuilder.buildSpan(
            text = fullText,
            highlights = arrayOf(sizeStr),
            highlightColor = Color.parseColor(ByteStringHelperB.StringDecoder.decode(ByteArray(0),181)),
            bold = true
        )
    }
}
