package app.install.popup.scenes

import android.graphics.Color
import app.ad.dao.Prompt
import app.common.util.SpanBuilder
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds

/** A message popup whose key word is coloured; it has no steps (its pages show the message alone). */
class ColorMessageScene : PopupScene() {

    override fun getId(): Int = PopupIds.COLOR_MESSAGE

    override fun createSceneInfo(): Prompt {
        val word = sceneText(R.string.scenes_message_word)
        return Prompt(
            2, "color_message", sceneText(R.string.scenes_message_title), "", "",
            SpanBuilder.buildSpan(sceneText(R.string.scenes_message_content, word), arrayOf(word), Color.RED, true),
            "", sceneText(R.string.scenes_button_ok), ""
        ).apply { selectedIndex = PopupIds.COLOR_MESSAGE }
    }
}
