/*
 * Defines a popup scene that gives the popup manager base class a fragment, a section of timed
 * steps and a prompt. The fragment is built with a callback that stores the reported step in type
 * and then passes the fragment and back flag on to the finder. getScenePolicy wraps the steps from
 * buildSmartTasks in a Section, and createSceneInfo builds the Prompt, decoding its text fields
 * each time it is called.
 */
package app.install.popup.scenes

import androidx.fragment.app.Fragment
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.codec.ByteStringCipher
import app.codec.ByteStringDecoder
import app.menu.model.ResultCallback
import app.popup.manager.PopupScene
import app.startup.PopupIds
import app.system.AppTaskManager
import app.ui.fingerpay.fragment.FingerPayFragment
import kotlinx.coroutines.delay

class BatteryLevelPopupScenes : PopupScene() {

    override fun getId() = PopupIds.BATTERY_LEVEL

    // Set from the step value reported by the fragment callback.
    var type: Int = 1

    override fun findFragmentFromBack(finder: ResultCallback<Fragment, Boolean>): Fragment {
        // The lambda runs only when the fragment reports back, so type changes after the fragment
        // is in use, not when newInstance returns.
        return FingerPayFragment.newInstance { fragment, back, step -> type = step; finder.onResult(fragment, back) }
    }

    override fun getScenePolicy(): Section {

        val planSteps = mutableListOf<Step>()
        if (type == 2) {
            planSteps.addAll(buildSmartTasks())
        } else {
            planSteps.addAll(buildSmartTasks())
        }

        return Section(
            title = ByteStringDecoder.decode(byteArrayOf(), 82),
            note = "",
            steps = planSteps
        )
    }

    /**
     * Each step's suspend block returns true after a fixed 700 ms delay, and the first kills
     * background apps before waiting, so each step takes at least 700 ms.
     */
    fun buildSmartTasks(): List<Step> = buildList {
        add(
            Step(ByteStringCipher.decode(byteArrayOf(), 2), suspend {
                AppTaskManager.killBackgroundApps()
                delay(700)
                true
            })
        )
        add(
            Step(ByteStringCipher.decode(byteArrayOf(), 22), suspend {
                delay(700)
                true
            })
        )
    }

    override fun createSceneInfo(): Prompt {
        return Prompt(
            id = 5,
            uiKey = ByteStringCipher.decode(byteArrayOf(), 238),
            desKey = ByteStringCipher.decode(byteArrayOf(), 200),
            des = "",
            cancel = ByteStringDecoder.decode(byteArrayOf(), 31),
            confirm = ByteStringDecoder.decode(byteArrayOf(), 79),
            note = ByteStringCipher.decode(byteArrayOf(), 51),
            cancelLock = ByteStringDecoder.decode(byteArrayOf(), 96),
            title = ByteStringCipher.decode(byteArrayOf(), 107),
        ).apply {
            // These are set through apply after construction, so they replace whatever values the
            // constructor left.
            selectedIndex = 17
            description = ""
        }
    }

}
