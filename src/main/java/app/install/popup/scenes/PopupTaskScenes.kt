/*
 * Popup that counts the running processes of other apps and offers to end background apps. show
 * stores that count in taskCount and puts it in the cancel text; isEnabled reads the stored count,
 * and the step resets it to 0 after ending the apps.
 */
package app.install.popup.scenes

import android.app.ActivityManager
import android.content.Context
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.common.context.AppContextHolder
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds
import app.system.AppTaskManager
import kotlinx.coroutines.delay

/** Background-task popup (in the random pick): counts the other apps' running processes; enabled when there are any. */
class PopupTaskScenes : PopupScene() {

    /**
     * Starts at 0, so isEnabled is false until a show has counted at least one process.
     */
    private var taskCount = 0

    override fun getId(): Int = PopupIds.POPUP_TASK

    override suspend fun show(args: Any?): Boolean {
        val context = AppContextHolder.appContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Processes of this package, a and b give 2; a null list from the platform gives 0 through
        // orEmpty.
        taskCount = manager.runningAppProcesses.orEmpty().count { it.processName != context.packageName }
        sceneInfo.cancelText = sceneText(R.string.scenes_tasks_running, taskCount)
        return true
    }

    override fun isEnabled(args: Any?): Boolean = taskCount > 0

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_tasks_title), "", listOf(
            Step(sceneText(R.string.scenes_step_kill_apps)) {
                val ended = AppTaskManager.killBackgroundApps().size
                taskCount = 0
                sceneInfo.footer = sceneText(R.string.scenes_apps_ended, ended)
                delay(700)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        1, "popup_task", sceneText(R.string.scenes_tasks_title), "", "",
        "", "", sceneText(R.string.scenes_button_boost), ""
    ).apply { selectedIndex = PopupIds.POPUP_TASK }
}
