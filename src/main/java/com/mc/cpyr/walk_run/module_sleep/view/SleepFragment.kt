/*
 * A sleep-tracking screen that binds SleepViewModel to its layout, shows an ad, and restyles the
 * action button each time the running state changes. Taps go straight to the ViewModel's
 * onStartClick. Long presses stop a running session, reading isRunning and startTimeMillis from
 * the ViewModel. Under three minutes the session stops at once with a message; otherwise a
 * countdown dialog runs first, and its result opens a dialog built from the start and end times.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.lib.android.ui.base.lifecycle.LifecycleTasks
import app.sdk.init.navigate
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ad.dialog4.AdManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.ui.dialog3.showMessage
import app.walk.core.module.R
import app.walk.core.module.sleep.databinding.SleepBinding
import app.ui.countdown.dialog.CountdownDialogFragment
import app.ui.countdown.dialog.ResultDialogFragment
import app.list.viewmodel.SleepViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/sleep/page/home")
class SleepFragment : BindingFragment<SleepBinding>() {

    /**
     * Lazy creation delays the ViewModel until first use, and NewInstanceFactory builds it through
     * its no-argument constructor, scoped to this fragment.
     */
    private val viewModel: SleepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SleepViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SleepBinding {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        return SleepBinding.inflate(inflater, container, false)
    }

    /**
     * Both branches build a rectangle with 24f corners and a left-to-right gradient; only the
     * colour source and the label differ.
     */
    private fun updateButtonState(isRunning: Boolean) {
        if (isRunning) {
            // 睡觉中：渐变按钮
            val builder = DrawableLoader.newBuilder(Shape.RECTANGLE)
            builder.cornerRadius(24f)
            builder.gradientColors(
                DrawableLoader.GradientAngle.LEFT_RIGHT,
                StringDecoder.decode(byteArrayOf(), 181),
                ByteStringDecryptor.decode(byteArrayOf(), 4),
                ""
            )
            binding.actionButton.background = builder.build()
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 5)
        } else {
            // 未睡觉：使用颜色资源的渐变按钮
            val builder = DrawableLoader.newBuilder(Shape.RECTANGLE)
            builder.cornerRadius(24f)
            // The idle state takes its gradient colours from resources rather than from decoded
            // values.
            builder.gradientColorRes(
                DrawableLoader.GradientAngle.LEFT_RIGHT,
                R.color.act_sleep__button_gradient_start,
                R.color.act_sleep__button_gradient_end,
                -1
            )
            binding.actionButton.background = builder.build()
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 36)
        }
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            requireContext().navigate(StringDecoder.decode(byteArrayOf(), 251))
        }
        loadAd()

        // Each emission first restyles the button and then calls tickTimer, so the timer follows
        // the latest state.
        viewModel.isRunning.observe(this) { isRunning ->
            updateButtonState(isRunning)
            // 睡觉状态变化时控制计时更新
            viewModel.tickTimer()
        }


        binding.actionButton.setOnClickListener { v ->
            viewModel.onStartClick(v)
        }

        // 长按：已停止则忽略；少于 3 分钟则提示并停止；否则弹倒计时并根据结果处理
        binding.actionButton.setOnLongClickListener { v ->
            if (viewModel.isRunning.value == false) return@setOnLongClickListener true
            // A null isRunning is not equal to false, so it falls through to the checks below like
            // a running session.
            val now = System.currentTimeMillis()
            val start = viewModel.startTimeMillis
            val elapsed = now - start
            // The threshold is 3 × 60 × 1000 = 180000 ms. A start 150000 ms ago stops here; one
            // 200000 ms ago opens the countdown.
            if (elapsed < 3 * 60 * 1000L) {
                // 少于 3 分钟：提示后停止计时
                showMessage(StringDecoder.decode(byteArrayOf(), 205))
                viewModel.onStopClick(binding.actionButton)
                return@setOnLongClickListener true
            }
            // >= 3 分钟：显示倒计时弹窗，收到结果后弹结果并停止
            val fragment = CountdownDialogFragment()
            // The result dialog is queued through LifecycleTasks, but onStopClick runs directly in
            // the same callback.
            fragment.showForResult(childFragmentManager, ByteStringDecryptor.decode(byteArrayOf(), 249)).subscribeBy {
                // 倒计时完成，显示结果弹窗
                LifecycleTasks.of(this).whenStarted {
                    val res = ResultDialogFragment.newInstance(viewModel.startTimeMillis, System.currentTimeMillis())
                    res.show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 73))
                }
                // 完成弹窗后继续停止计时（修改状态）
                viewModel.onStopClick(binding.actionButton)
            }
            // Every path returns true, which consumes the long press so no normal click follows
            // it.
            return@setOnLongClickListener true
        }
    }

    /**
     * Returning the same lazy instance gives the base class and the binding one shared ViewModel.
     */
    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    private fun loadAd() {
        // The ad is drawn into adContainer with this fragment passed in; the status callback does
        // nothing with the status.
        val adType = StringDecoder.decode(byteArrayOf(), 183)
        AdManager.showAd(adType, binding.adContainer, this,AdManager.createViewHolder()) { status ->
            // 广告状态回调
        }
    }

}
