/*
 * Shows the step card: step count, distance, calories, a progress ring against the step goal, the
 * gold balance and shortcut buttons into other sections, all reached through one data binding. The
 * host must call setupViews once with a FragmentManager to wire clicks, the goal label and the
 * title fade. After that it pushes values through the WalkStepView setters. The scroll listener
 * then keeps changing the alpha of the title bar's background.
 */
package app.sport.walk.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import app.bootstrap.SdkManager
import app.bootstrap.LogDispatcher
import app.common.core.base.storage.prefs.SharedPrefs
import app.ui.binding3.WalkLayoutBinding
import app.sport.walk.home.ComponentBinding
import app.sport.walk.home.dialog.SetTargetStepDialog
import app.sport.walk.ui.contract.WalkStepView
import app.log.Logger
import app.sdk.init.Router
import app.sdk.init.RouteHelper
import app.common.context.AppContextHolder
import app.session.model.StepProvider
import app.messages.sender.MessageSender
import app.feature.main.home.module.reward.RewardHubActivity
import app.animation.fly.FlyAnimator
import app.animation.fly.SpanFormatter

import uikit.core.dialog.ext.onResult

/**
 * 步数卡片布局，展示步数、里程、卡路里及目标进度。
 */
class WalkStepLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr), WalkStepView {

    /**
     * Inflated with attachToParent true, so the card's views become children of this
     * RelativeLayout as soon as it is constructed.
     */
    private val binding: WalkLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), ComponentBinding.walkStepLayout, this, true)

    override fun setupViews(fragmentManager: FragmentManager) {
        // When the SDK is disabled, the settings button keeps whatever visibility the layout XML
        // gives it.
        if (SdkManager.isEnabled()) {
            binding.walkSetting.visibility = View.VISIBLE
        }
        setupScrollFade()
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other users of the same background. Starting at 0 matches the scroll-top state.
        val background = binding.llTitle.background.mutate()
        background.alpha = 0 //0-255,0为全透明，255为不透明

        binding.walkSetting.setOnClickListener {
            Router.openLoginPage(context)
        }

        binding.goldView.setOnClickListener{
            MessageSender.send()
            RewardHubActivity.launch(context)
        }

        // These listeners are singleton objects that navigate with the application context, so
        // they hold no reference to this view.
        binding.walkInc.morning.setOnClickListener(MorningClickListener)
        binding.walkInc.sleep.setOnClickListener(SleepClickListener)
        binding.walkInc.sportClock.setOnClickListener(SportClockClickListener)
        binding.walkInc.bodyData.setOnClickListener(BodyDataClickListener)
        binding.walkInc.steep.setOnClickListener(SteepClickListener)

        // 步数目标的初始化
        val targetStepCount = SharedPrefs.getInt(
            "MAX_STEP", 10000)
        // The goal defaults to 10000 when "MAX_STEP" has never been saved. The progress ring does
        // not read this value; it divides by StepProvider.getReportInterval().
        binding.walkInc.tvMaxTxt.text = "目标步数${targetStepCount}步"


        // 步数目标设置的点击监听
        binding.walkInc.stepGoal.setOnClickListener {
            SetTargetStepDialog()
                .show(fragmentManager, "SetTargetStepDialog")
                .onResult {
                    // Only the label is refreshed with the value the dialog returns.
                    binding.walkInc.tvMaxTxt.text = "目标步数${it}步"
                }
        }
    }

    override fun getChildRootLyt(): RelativeLayout = binding.walkInc.walkRootLyt

    /**
     * 设置步数进度
     */
    override fun setStepProgress(stepProgress: Int) {
        // Turns steps into a percentage: 5000 steps with an interval of 10000 gives 50f. Float
        // division means a zero interval with positive steps gives Infinity, which the next line
        // caps to 100.
        val progress = (stepProgress * 100f / StepProvider.getReportInterval())
        Logger.log("步数值1:$progress,获取步数值:$stepProgress,最大值${StepProvider.getReportInterval()}")
        val currentValue = if (progress > 100f) 100f else progress
        binding.walkInc.progressView.setProgress(currentValue, 1000L)
        Logger.log("步数值:获取步数值:$stepProgress,最大值${StepProvider.getReportInterval()}")
    }

    /**
     * 数字滚动
     */
    override fun animateStepCount(stepCount: Int) {
        // Starts the count from the number on screen, or 0 if the text is not an integer. Going
        // from "1200" to 1500, the label counts up over one second.
        val currentValue = binding.walkInc.walkStepNumTv.text.toString().toIntOrNull() ?: 0
        // 创建 ValueAnimator
        ValueAnimator.ofInt(currentValue, stepCount).apply {
            // 动画时长
            duration = 1000
            // 添加更新监听器
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.walkInc.walkStepNumTv.text = value.toString()
            }
            // 启动动画
        }.start()
    }

    override fun onStepGoalChanged(newGoal: Int) {
    }

    override fun setKilometer(kilometer: String) {
        binding.walkInc.walkKilometer.text = "$kilometer"+"km\n"+"公里"
        // Replaces the plain text set just above. The "km\n公里" suffix is passed as the segment
        // SpanFormatter highlights in the dark colour.
        binding.walkInc.walkKilometer.text = SpanFormatter.highlightText(kilometer+"km\n公里", "km\n公里", 10, Color.parseColor("#233050"), false)
    }

    override fun setStepCount(step: String) {
        binding.walkInc.walkStepCount.text = step+"\n"+"步数"
        // Same pattern as setKilometer, with only the "步数" label passed as the highlighted
        // segment.
        binding.walkInc.walkStepCount.text = SpanFormatter.highlightText(step+"\n"+"步数", "步数", 10, Color.parseColor("#233050"), false)
    }

    fun getTitleType(): Int = 0

    override fun setCalories(calories: String) {
        binding.walkInc.walkCalories.text = calories+"cal\n"+"卡路里"
        // Same pattern again: the "cal\n卡路里" suffix is the highlighted segment.
        binding.walkInc.walkCalories.text = SpanFormatter.highlightText(calories+"cal\n"+"卡路里", "cal\n卡路里", 10, Color.parseColor("#233050"), false)
    }

    override fun openStepReport() {
        // Flies five items from the walk icon to the gold view's icon, drawn inside flyRoot.
        FlyAnimator.flyBatch(binding.flyRoot, binding.walkIcon, binding.goldView.getIconView(), 5, null)
    }

    override fun setRecords(data: List<Any>) {

    }

    override fun setHistoryRecords(data: List<Any>) {

    }

    override fun setUserGold(gold: Int) {
        binding.goldView.setUserGold(gold)
    }

    fun setWrite(isWrite: Boolean) {
    }

    fun setBlack(isBlack: Boolean) {
    }

    /**
     * Each shortcut listener logs its event and then routes to its section's home page.
     */
    object SportClockClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            LogDispatcher.onEvent("Z_home_sportsclock_click")
            RouteHelper.navigate(AppContextHolder.getAppContext(), "/movement/page/home")
        }
    }
    object BodyDataClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            LogDispatcher.onEvent("Z_home_bodydata_click")
            RouteHelper.navigate(
                AppContextHolder.getAppContext(),
                "/body/page/home"
            )
        }
    }
    object SleepClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            LogDispatcher.onEvent("Z_home_sleep_click")
            RouteHelper.navigate(AppContextHolder.getAppContext(), "/sleep/page/home")
        }
    }

    object SteepClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // Unlike the other shortcuts, this one routes without logging an event.
            RouteHelper.navigate(AppContextHolder.getAppContext(), "/steep/page/home")
        }
    }
    object MorningClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            LogDispatcher.onEvent("Z_home_morning_click")
            RouteHelper.navigate(AppContextHolder.getAppContext(), "/morning/page/signIn")
        }
    }

    /**
     * Lint is suppressed because View.setOnScrollChangeListener requires API 23.
     */
    @SuppressLint("NewApi")
    fun setupScrollFade() {
        // 为主布局添加滚动监听
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            Logger.log("滑动:高度1=" + scrollY)
            // 滚动位置在 0..310 之间时标题栏背景随滚动渐显
            if (scrollY or (310 - scrollY) >= 0) {
                // In Kotlin, infix `or` binds tighter than >=, so the check is a bitwise OR of the
                // two ints. It is non-negative only when both sign bits are clear, so the branch
                // runs only for scrollY from 0 to 310. At 400, 310 - 400 = -90 and the check
                // fails.
                Logger.log("滑动:高度2=" + scrollY)
                val background =  binding.llTitle.background.mutate()
                // scrollY 200 gives alpha 50; scrollY 310 gives 77.
                background.alpha = scrollY/4 //0-255,0为全透明，255为不透明
            } else if (scrollY >= 311) {
                // Negative scrollY matches neither branch, so the alpha is left as it was.
                Logger.log("滑动:高度3=" + scrollY)
                val background =  binding.llTitle.background.mutate()
                background.alpha = 255 //0-255,0为全透明，255为不透明
            }

        }
    }
}
