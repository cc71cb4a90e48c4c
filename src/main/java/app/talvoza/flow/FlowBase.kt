/*
 * Base for flows that have an order and an enabled flag, track a running state, and share a reward
 * presenter created lazily. start marks the flow running; finish marks it finished and posts
 * FinishRunnable through that presenter.
 */
package app.talvoza.flow

import android.content.Context
import app.presenter.RewardPresenter
import com.dn.cxs.step.flow.RunningState

abstract class FlowBase(context: Context) {
    private val serviceLazy = lazy(ServiceLazyInitializer(context))
    val service: RewardPresenter
        get() = serviceLazy.value
    abstract val order: Int
    abstract val isEnabled: Boolean

    var state = RunningState.NONE
        private set

    open fun start() {
        state = RunningState.RUN
    }

    fun finish() {
        state = RunningState.FINISH
        service.post(FinishRunnable)
    }

}
