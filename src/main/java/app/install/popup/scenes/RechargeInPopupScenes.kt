package app.install.popup.scenes

import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.codec.ByteStringHelperB
import app.popup.manager.PopupScene
import app.startup.PopupIds
import kotlinx.coroutines.delay

class RechargeInPopupScenes : PopupScene() {

    override fun getId() = PopupIds.RECHARGE_IN

    override fun createSceneInfo(): Prompt {
        val prompt = Prompt(
            3,
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 4),
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 238),
            "",
            ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 80),
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 48),
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 235),
            ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 205),
            ""
        )
        prompt.selectedIndex = 13
        prompt.extra = ""
        return prompt
    }


    override fun getScenePolicy(): Section = Section(
        ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 75), "", listOf(

            Step(ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 37)) {
                delay(700)
                true
            },
            Step(ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 126)) {
                sceneInfo.apply {
                    icon = ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 239)
                    footer = ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 172)
                }
                delay(700)
                true
            },
            Step(ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 82)) {
                delay(700)
                true
            },

        )
    )

}
