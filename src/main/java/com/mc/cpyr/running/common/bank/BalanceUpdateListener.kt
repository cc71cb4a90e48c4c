/*
 * Serves as an (Int) -> Unit callback that, for result code -1, queues a BalanceUpdateWaiter and
 * then a BalanceUpdateFollowUp on a new TaskRunner and runs it in the lifecycle scope; the waiter
 * reads this listener's fields.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.activity.AdResult
import app.ad.dialog.LoadingDialogFragment
import app.state.StateHolder
import app.runner.TaskRunner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class BalanceUpdateListener(
    val scope: LifecycleCoroutineScope,
    val sessionId: String,
    val type: GoldType,
    val extras: Ref.ObjectRef<String>,
    val loadingDialog: LoadingDialogFragment,
    val source: String,
    val fetchExtra: LifecycleOwner,
) : (Int) -> Unit {

    /** The coin server's answer to the update, once the last step has it. */
    val sessionHolder = StateHolder<AdResult>()

    override fun invoke(code: Int) {
        onResultCode(code)
    }

    /**
     * Codes other than -1 are ignored; each -1 builds a fresh runner, so repeated calls start
     * separate runs.
     */
    fun onResultCode(code: Int) {
        if (code == -1) {
            val runner = TaskRunner.create()
            runner.add(BalanceUpdateWaiter(this))
            runner.add(BalanceUpdateFollowUp(this))
            scope.launch {
                runner.run()
            }
        }
    }
}
