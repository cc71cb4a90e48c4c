/*
 * Base type for a popup scene: a subclass must build its Prompt in createSceneInfo, and may
 * override the display, enablement, priority, id, policy and fragment-factory hooks, which default
 * to not showing, enabled, priority 0 and fixed fragment types.
 */
package app.popup.manager

import androidx.fragment.app.Fragment
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.network.func.Mapper
import app.popup.scenes.PopupScenesPreFragment
import app.scenes.popup.result.PopupScenesResultFragment
import app.startup.PopupIds
import app.ui.list.ListFragment

abstract class PopupScene {

    /**
     * Holds the Prompt after the first read of sceneInfo, so createSceneInfo runs at most once per
     * instance unless two threads read it at the same time.
     */
    private var cachedSceneInfo: Prompt? = null

    /**
     * Suspends, and returns whether a popup was shown; the base version never shows one.
     */
    open suspend fun show(args: Any? = null): Boolean = false

    open fun isEnabled(args: Any? = null): Boolean = true

    open fun getPriority(): Int = 0

    open fun findFragment(entry: Mapper<Fragment, Boolean>): Fragment = PopupScenesResultFragment.fragmentNewInstance(entry)

    open fun findFragmentFromBack(entry: Mapper<Fragment, Boolean>): Fragment =
        PopupScenesPreFragment.newInstance(entry)

    open fun findFragmentWhere(entry: Mapper<Fragment, Boolean>): Fragment = ListFragment.newInstance(entry)

    open fun getId() = PopupIds.DEFAULT_ID

    open fun getScenePolicy(): Section? = null

    fun eventKey(): String = sceneInfo.eventKey

    protected abstract fun createSceneInfo(): Prompt

    /**
     * Built lazily on first access; eventKey and the manager's registration both go through here.
     */
    val sceneInfo: Prompt
        get() {
            return cachedSceneInfo ?: createSceneInfo().also { cachedSceneInfo = it }
        }
}
