/*
 * Defines a recharge popup scene. The title field holds a formatted estimate of the battery's
 * remaining time, taken once when the scene object is created. createSceneInfo builds the scene's
 * prompt and puts that estimate at the end of the banner summary. getScenePolicy returns a section
 * of two timed steps, and the first of them changes the icon on sceneInfo while it runs.
 */
package app.install.popup.scenes

import android.graphics.Color
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.ad.lifecycle.BatteryMonitor
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.span.SpanBuilder
import app.popup.manager.PopupScene
import app.startup.PopupIds
import kotlinx.coroutines.delay

/**
 * 充满出现
 */
class RechargeOutPopupScenes : PopupScene() {


    /***
     * 电池电量预估内容
     */
    @JvmField
    val title: String = BatteryMonitor.formatDuration(BatteryMonitor.estimateRemainingMillis())


    override fun getId(): Int {
        return PopupIds.RECHARGE_OUT
    }

    /**
     * Builds a mode 4 prompt from decoded text fields, with selectedIndex then set to 14; the
     * banner summary passes title to SpanBuilder as the part to highlight in a decoded color.
     */
    override fun createSceneInfo(): Prompt {
        return Prompt(
            mode = 4,
            ByteStringDecryptor.decryptString(byteArrayOf(), 49),
            title = StringDecoder.decryptString(byteArrayOf(), 186),
            summary = "",
            subtitle = StringDecoder.decryptString(byteArrayOf(), 36),
            bannerTitle = StringDecoder.decryptString(byteArrayOf(), 101),
            bannerSummary = SpanBuilder.build("${ByteStringDecryptor.decryptString(byteArrayOf(), 59)}$title", arrayOf("$title"), colorSpan =  Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 117))),
            icon = ByteStringDecryptor.decryptString(byteArrayOf(), 255),
            link = "",
        ).apply {
            selectedIndex = 14
        }
    }

    override fun getScenePolicy(): Section {
        // Each step's block suspends for 700 ms and returns true, so both steps together take at
        // least 1.4 seconds.
        val steps = mutableListOf<Step>().apply {
            add(Step(StringDecoder.decryptString(byteArrayOf(), 203)) {
                sceneInfo.icon = ByteStringDecryptor.decryptString(byteArrayOf(), 127)
                delay(700L)
                true
            })
            add(Step(StringDecoder.decryptString(byteArrayOf(), 210)) {
                delay(700L)
                true
            })
        }
        return Section(
            title = ByteStringDecryptor.decryptString(byteArrayOf(), 126),
            note = "",
            steps = steps
        )
    }



}
