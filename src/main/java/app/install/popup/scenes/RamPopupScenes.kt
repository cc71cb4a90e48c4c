/*
 * Memory boost popup with one step: it ends background apps, writes into the footer how many
 * entries killBackgroundApps returned, and pauses 700 ms. It overrides neither show nor isEnabled
 * and keeps no state.
 */
package app.install.popup.scenes

import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds
import app.system.AppTaskManager
import kotlinx.coroutines.delay

/** Memory boost asked for by its flow (not in the random pick): ends background apps and shows how many. */
class RamPopupScenes : PopupScene() {

    override fun getId(): Int = PopupIds.RAM_BOOST

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_ram_title), "", listOf(
            Step(sceneText(R.string.scenes_step_kill_apps)) {
                // The count comes straight from the returned list on each run, so nothing is kept
                // between runs.
                val ended = AppTaskManager.killBackgroundApps().size
                sceneInfo.footer = sceneText(R.string.scenes_apps_ended, ended)
                delay(700)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        2, "ram_boost", sceneText(R.string.scenes_ram_title), "", "",
        sceneText(R.string.scenes_ram_content), "", sceneText(R.string.scenes_button_boost), ""
    ).apply { selectedIndex = PopupIds.RAM_BOOST }
}
