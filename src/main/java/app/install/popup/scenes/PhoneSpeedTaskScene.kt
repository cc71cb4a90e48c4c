/*
 * Speed-up popup whose content is the percentage of memory in use, read through
 * RamPopupScene.readUsedPercent when show runs. Its first step ends background apps and pauses 700
 * ms; its second reads the percentage again, so the footer shows the figure after the apps were
 * ended.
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

/** Phone speed-up asked for by its flow: its amount (drawn coloured, code 23) is the share of memory in use; ends background apps. */
class PhoneSpeedTaskScene : PopupScene() {

    override fun getId(): Int = PopupIds.PHONE_SPEED

    override suspend fun show(args: Any?): Boolean {
        // show always returns true, and the content is the bare number as text, for example "72".
        sceneInfo.content = RamPopupScene.readUsedPercent().toString()
        return true
    }

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_speed_title), "", listOf(
            Step(sceneText(R.string.scenes_step_kill_apps)) {
                AppTaskManager.killBackgroundApps()
                delay(700)
                true
            },
            Step(sceneText(R.string.scenes_step_done)) {
                sceneInfo.footer = sceneText(R.string.scenes_ram_used, RamPopupScene.readUsedPercent())
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        2, "phone_speed", sceneText(R.string.scenes_speed_title), "", sceneText(R.string.scenes_not_now),
        "", "", sceneText(R.string.scenes_button_boost), ""
    ).apply { selectedIndex = PopupIds.PHONE_SPEED }
}
