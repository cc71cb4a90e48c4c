/*
 * Drives a new-user lucky award around an award view and keeps a reward state persisted in
 * settings. On start it shows a guide dialog only while the state reads 0, and closes that dialog
 * automatically after ten seconds. It then listens to the view: code 0 opens the luck-packet
 * dialog, code 1 may chain a notice dialog and a follow-up dialog, and closing hides the view.
 * Dialog results change the state through the presenter's post, and state -1 disables the flow.
 */
package app.talvoza.flow

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.animation.fly.DateUtils
import app.bootstrap.LogDispatcher
import app.coroutines.CoroutineBuilders
import app.coroutines.IoDispatchers
import app.dialog.result.DialogCoroutines
import app.talvoza.dialog.LuckyFollowUpDialog
import app.talvoza.dialog.LuckyNoticeDialog
import app.talvoza.dialog.RewardRequestFactory
import app.settings4.SettingsStore
import app.timer.CountdownTimer
import app.ui.dialog.LuckyDialogBuilder
import app.ui.dialog.listener.DialogListener
import app.ui.dialog3.ContextFragments
import com.dn.cxs.common.widgets.LuckyNewUserAwardView
import com.dn.cxs.step.guide.LuckyComponent
import common.util.DimensionUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import lifecycle.scope.ScopeProvider

class TalvoZaFlow(
    private val activity: FragmentActivity,
    private val awardView: LuckyNewUserAwardView
) : FlowBase(activity) {

    override val order: Int
        get() = 3

    /**
     * Stays enabled until the award is closed or the follow-up dialog finishes, since both of
     * those set state -1.
     */
    override val isEnabled: Boolean
        get() = rewardState != -1

    // 0 means the state has not been read from the settings yet
    var rewardState: Int = 0
        get() {
            // While the cached value is 0, every get queries settings again, so a stored 0 is
            // re-read on each access.
            if (field == 0) field = SettingsStore.getInstance().getLuckyAwardState()
            return field
        }
        set(value) {
            // Writes to settings before caching, so the persisted value and the field match after
            // each assignment.
            SettingsStore.getInstance().setLuckyAwardState(value)
            field = value
        }

    override fun start() {
        super.start()
        // The guide shows only when the state reads 0. States 1, 2 or -1 skip it, but the view
        // listener below is still attached.
        if (rewardState == 0) {
            val builder = LuckyDialogBuilder()
            builder.setTarget(awardView)
            builder.setDialogId(204)
            builder.setBottomMargin(DimensionUtils.dp(activity, 8))
            builder.setCancelable(false)
            builder.setCanceledOnTouchOutside(true)
            builder.setComponent(LuckyComponent())
            builder.setClickListener(DialogClickListener())
            builder.setListener(object : DialogListener {
                override fun onShow() {
                    LogDispatcher.logMessage("Z_new_goodluck_show")
                }

                override fun onDismiss() {
                    // Any dismissal, whether by the user or the ten-second timer, stores state 1,
                    // so later starts skip the guide.
                    rewardState = 1
                    awardView.onGuideDismissed()
                }

            })
            val dialog = builder.build(ContextFragments.asHost(activity))
            dialog.show(activity)
            // After ten seconds AutoDismissRunnable logs the automatic close and dismisses the
            // dialog.
            CountdownTimer(ContextFragments.asHost(activity))
                .schedule(TimeUnit.SECONDS, 10, AutoDismissRunnable(dialog))
        }
        awardView.setTalvoZaListener(object : LuckyNewUserAwardView.TalvoZaListener {
            override fun onRewardClick(i: Int) {
                // Codes: 0 opens the luck-packet dialog, 1 runs the four-day check, and any other
                // value does nothing.
                if (i != 0) {
                    if (i == 1) {
                        // Runs on the main dispatcher in the activity's scope and compares the
                        // stored award time with now.
                        CoroutineBuilders.launchDefault(
                            ScopeProvider.scopeOf(
                                activity
                            ), IoDispatchers.main(), null, { scope, _ ->
                            val timeMillis = System.currentTimeMillis()
                            // after four days the notice dialog and then the follow-up dialog are shown
                            if (DateUtils.daysBetween(
                                    SettingsStore.getInstance().getLuckyAwardTime(),
                                    timeMillis
                                ) >= 4
                            ) {
                                // Shows the notice dialog from an IO-dispatched coroutine in the
                                // same scope; its trailing block then posts the follow-up dialog.
                                CoroutineBuilders.launchDefault(
                                    scope as CoroutineScope,
                                    IoDispatchers.io(),
                                    null, { _, _ ->
                                    DialogCoroutines.launchCoroutine(
                                        LuckyNoticeDialog().withHost(
                                            ContextFragments.getFragmentManager(activity),
                                            LuckyNoticeDialog.tag
                                        ),
                                        null,
                                        null
                                    ) {
                                        // The follow-up dialog is posted through the presenter
                                        // instead of being launched inline in the notice callback.
                                        service.post(Runnable {
                                            DialogCoroutines.launchCoroutine(
                                                LuckyFollowUpDialog().withHost(
                                                    ContextFragments.getFragmentManager(activity),
                                                    LuckyFollowUpDialog.tag
                                                ),
                                                null,
                                                null
                                            ) {
                                                // After the follow-up dialog, state -1 disables the
                                                // flow and the view is hidden, as in onRewardClose.
                                                rewardState = -1
                                                awardView.visibility = View.GONE
                                            }
                                        })
                                    }
                                }, 2, null)
                            }
                        }, 2, null)
                    }
                } else {
                    showGetLuckPacketDialog()
                }
            }

            override fun onRewardClose() {
                rewardState = -1
                awardView.visibility = View.GONE
            }

        })
    }

    /**
     * Builds a reward request from the stored withdraw-video setting and shows it under the tag
     * NewGetLuckPacketDialog.
     */
    fun showGetLuckPacketDialog() {
        val withdrawVideo1 = SettingsStore.getInstance().getWithdrawVideo1()
        val request = RewardRequestFactory.create(withdrawVideo1)
        val requestHost = request.withHost(ContextFragments.getFragmentManager(activity), "NewGetLuckPacketDialog")
        DialogCoroutines.launchCoroutine(requestHost, null, null) {
            service.post(Runnable {
                // Only a result of -1 sets state 2 and switches the view to reward state 1; any
                // other result leaves both unchanged.
                if (it == -1) {
                    rewardState = 2
                    awardView.updateRewardState(1)
                }
            })
        }
    }
}
