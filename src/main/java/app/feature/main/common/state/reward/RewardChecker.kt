package app.feature.main.common.state.reward

import app.ad.launch.state.AnimationLauncherState

/** Whether a reward dialog can be shown now: the current page is in front. */
object RewardChecker {

    fun isReady(): Boolean = AnimationLauncherState.isReady()
}
