/*
 * Low-battery popup. isEnabled reads BatteryMonitor's state live each time, show puts the current
 * level into the cancel text, and the single step ends background apps and pauses 700 ms without
 * setting a footer.
 */
package app.install.popup.scenes

import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.ad.lifecycle.BatteryMonitor
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds
import app.system.AppTaskManager
import kotlinx.coroutines.delay

/** Low-power reminder (in the random pick): enabled at 20 % or less while not charging; its step ends background apps. */
class PowerReminderPopupScenes : PopupScene() {

    override fun getId(): Int = PopupIds.POWER_REMINDER

    override suspend fun show(args: Any?): Boolean {
        sceneInfo.cancelText = sceneText(R.string.scenes_battery_level, BatteryMonitor.getState().level)
        return true
    }

    override fun isEnabled(args: Any?): Boolean {
        val state = BatteryMonitor.getState()
        // Any charging value other than 1 counts as not charging, and level 0 is left out. Level
        // 15 while not charging enables the popup; level 0, level 21 or charging 1 do not.
        return state.charging != 1 && state.level in 1..20
    }

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_power_title), "", listOf(
            Step(sceneText(R.string.scenes_step_kill_apps)) {
                AppTaskManager.killBackgroundApps()
                delay(700)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        1, "power_reminder", sceneText(R.string.scenes_power_title), "", "",
        "", sceneText(R.string.scenes_power_saved), sceneText(R.string.scenes_button_optimize), ""
    ).apply { selectedIndex = PopupIds.POWER_REMINDER }
}
