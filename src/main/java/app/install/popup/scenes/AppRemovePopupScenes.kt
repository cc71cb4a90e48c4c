/*
 * Offers to delete the folder a removed app left under Android/data on shared storage. show takes
 * the package name, checks that the folder is a directory and keeps it in leftover; the single
 * step then measures the folder, deletes it, clears leftover and puts the freed size in the
 * footer.
 */
package app.install.popup.scenes

import android.os.Environment
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds
import app.util.FileHelper
import kotlinx.coroutines.delay
import java.io.File

/** After an app is removed: its folder left on shared storage (show gets the package name); the step deletes it. */
class AppRemovePopupScenes : PopupScene() {

    /**
     * Set only by a show that found the folder. The step clears it, so running the step again
     * finds null, deletes nothing and reports 0.
     */
    private var leftover: File? = null

    override fun getId(): Int = PopupIds.APP_REMOVE

    override suspend fun show(args: Any?): Boolean {
        val packageName = args as? String
        if (packageName.isNullOrEmpty()) return false
        val folder = File(File(Environment.getExternalStorageDirectory(), "Android/data"), packageName)
        if (!folder.isDirectory) return false
        leftover = folder
        sceneInfo.cancelText = sceneText(R.string.scenes_leftover_found, packageName)
        return true
    }

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_leftover_title), "", listOf(
            Step(sceneText(R.string.scenes_step_delete)) {
                val folder = leftover
                // The files are summed before deletion, because nothing is left to measure
                // afterwards; if deletion fails, the footer shows 0 instead of this size.
                val size = folder?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
                val deleted = folder != null && FileHelper.delete(folder.path)
                leftover = null
                sceneInfo.footer = sceneText(R.string.scenes_freed, FileHelper.formatSize(if (deleted) size else 0L))
                delay(700)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        2, "app_remove", sceneText(R.string.scenes_leftover_title), "", "",
        "", "", sceneText(R.string.scenes_step_delete), ""
    ).apply { selectedIndex = PopupIds.APP_REMOVE }
}
