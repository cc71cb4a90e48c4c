/*
 * Memory popup built around readUsedPercent, which PhoneSpeedTaskScene also calls. show caches the
 * percentage in usedPercent and puts it in the cancel text. isEnabled compares that cached value,
 * so it reflects the last show or step, not the memory right now. The steps end background apps,
 * pause 700 ms, then read the percentage again into the field and the footer.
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

/** Memory popup: shown (in the random pick) once more than 80 % of the memory is in use; its step ends background apps. */
class RamPopupScene : PopupScene() {

    private var usedPercent = 0

    override fun getId(): Int = PopupIds.RAM_POPUP

    override suspend fun show(args: Any?): Boolean {
        usedPercent = readUsedPercent()
        sceneInfo.cancelText = sceneText(R.string.scenes_ram_used, usedPercent)
        return true
    }

    /**
     * The test is strictly above 80, so 81 enables and 80 does not; before any show the value is
     * 0.
     */
    override fun isEnabled(args: Any?): Boolean = usedPercent > 80

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_ram_title), "", listOf(
            Step(sceneText(R.string.scenes_step_kill_apps)) {
                AppTaskManager.killBackgroundApps()
                delay(700)
                true
            },
            Step(sceneText(R.string.scenes_step_done)) {
                usedPercent = readUsedPercent()
                sceneInfo.footer = sceneText(R.string.scenes_ram_used, usedPercent)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        1, "ram_popup", sceneText(R.string.scenes_ram_title), "", "",
        sceneText(R.string.scenes_ram_content), "", sceneText(R.string.scenes_button_boost), ""
    ).apply { selectedIndex = PopupIds.RAM_POPUP }

    companion object {
        /** The share of the memory in use, in percent. */
        fun readUsedPercent(): Int {
            val manager = AppContextHolder.appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            // This guards the division. Multiplying by 100 before dividing keeps integer
            // precision: 4,000,000,000 total and 1,000,000,000 free give 75.
            if (info.totalMem <= 0L) return 0
            return ((info.totalMem - info.availMem) * 100 / info.totalMem).toInt()
        }
    }
}
