/*
 * Gives each analytics event its own function that sends one fixed event string through
 * LogDispatcher.broadcast. No function takes parameters or keeps state, so the caller picks the
 * event by picking the function. Each one is an expression body, so it returns whatever broadcast
 * returns.
 */
package app.analytics.events

import android.content.Context
import app.bootstrap.LogDispatcher
import app.common.context.AppContextHolder

/**
 * As a Kotlin object this is a single instance created on first use, so callers call TrackEvents
 * directly with no setup.
 */
object TrackEvents {

    // Kept for parity with the other trackers; no event here needs it.
    private val context: Context get() = AppContextHolder.currentContext()

    // --- app / pages ---
    fun trackAppHome() = LogDispatcher.broadcast("app_home")
    fun trackAppMine() = LogDispatcher.broadcast("app_mine")
    fun trackAppCheckIn() = LogDispatcher.broadcast("app_check_in")

    // --- home page ---
    fun trackHomeTopWithdrawButtonClick() = LogDispatcher.broadcast("home_top_withdraw_button_click")
    fun trackHomeTimeBoxRewardPop() = LogDispatcher.broadcast("home_time_box_reward_pop")
    fun trackHomeTimeBoxClick() = LogDispatcher.broadcast("home_time_box_click")
    fun trackTimeBoxRewardPopGet() = LogDispatcher.broadcast("time_box_reward_pop_get")
    fun trackTimeBoxRewardPopReceiveButtonClick() = LogDispatcher.broadcast("time_box_reward_pop_receive_button_click")
    fun trackHomeRewardNewPop() = LogDispatcher.broadcast("home_reward_new_pop")
    fun trackHomeRewardNewPopGoButtonClick() = LogDispatcher.broadcast("home_reward_new_pop_go_button_click")
    /**
     * The strings in this group keep the capital R in Redenvelope. Each string is sent exactly as
     * written, so changing its case gives a different event name.
     */
    fun trackHomeVideoRedenvelopeClick() = LogDispatcher.broadcast("home_video_Redenvelope_click")
    fun trackHomeVideoRedenvelopeReceiveButtonClick() = LogDispatcher.broadcast("home_video_Redenvelope_receive_button_click")
    fun trackHomeVideoRedenvelopeRewardPop() = LogDispatcher.broadcast("home_video_Redenvelope_reward_pop")
    fun trackHomeVideoRedenvelopeGetReward() = LogDispatcher.broadcast("home_video_Redenvelope_get_reward")
    fun trackHomeVideoRedenvelopeOnlyButtonClick() = LogDispatcher.broadcast("home_video_Redenvelope_only_button_click")
    fun trackHomeVideoRedenvelopeReady() = LogDispatcher.broadcast("home_video_Redenvelope_ready")

    // --- check-in page, wechat login ---
    fun trackCheckInRewardPop() = LogDispatcher.broadcast("check_in_reward_pop")
    fun trackCheckInRegulationPop() = LogDispatcher.broadcast("check_in_regulation_pop")
    fun trackCheckInRewardPopAgainAwardGet() = LogDispatcher.broadcast("check_in_reward_pop_again_award_get")
    /**
     * Unlike the strings around it, this one starts with a capital O.
     */
    fun trackOneDayCheckInSuccess() = LogDispatcher.broadcast("One_day_check_in_success")
    fun trackCheckInRewardClick() = LogDispatcher.broadcast("check_in_reward_click")
    fun trackCheckInRewardPopAgain() = LogDispatcher.broadcast("check_in_reward_pop_again")
    fun trackCheckInRewardReady() = LogDispatcher.broadcast("check_in_reward_ready")
    /**
     * This sits in the check-in group, but its string has no check_in prefix. It is placed here
     * under the header that also names wechat login.
     */
    fun trackLoginWechatSucceed() = LogDispatcher.broadcast("login_wechat_succeed")

    // --- mine page ---
    fun trackMineWithdrawButtonClick() = LogDispatcher.broadcast("mine_withdraw_button_click")
    /**
     * Insufficient is capitalised inside the string, both here and in the next function.
     */
    fun trackMineWithdrawTipsInsufficientBalance() = LogDispatcher.broadcast("mine_withdraw_tips_Insufficient_balance")
    fun trackMineWithdrawTipsInsufficientLevel() = LogDispatcher.broadcast("mine_withdraw_tips_Insufficient_level")
    fun trackMineWithdrawApplySucceed() = LogDispatcher.broadcast("mine_withdraw_apply_succeed")
    fun trackMineLoginWechatPop() = LogDispatcher.broadcast("mine_login_wechat_pop")
    fun trackMineLoginWechatPopLoginButtonClick() = LogDispatcher.broadcast("mine_login_wechat_pop_login_button_click")
}
