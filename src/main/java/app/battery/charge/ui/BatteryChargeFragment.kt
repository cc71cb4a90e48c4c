/*
 * Builds a charge screen that is driven from onActivityCreated. That method binds a view model
 * shared with the host activity, records a page-show event, runs a repeating title animation tied
 * to the view lifecycle, adds an ad child fragment when one is returned, and fills the range text
 * and icon from the first item the charge repository emits. After layout, the charge button starts
 * a ChargeController popup whose info text opens an exit dialog. PlayButtonClickListener disables
 * the button when it pulses the controller, and DismissEnabler enables it again after the popup is
 * dismissed.
 */
package app.battery.charge.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ad.scene.AdFragmentManager
import app.base.common.component.page.core.BaseActivity
import app.base.common.component.page.core.BaseBindingFragment
import app.base.common.component.page.core.exit.AppExitActivity
import app.text.TextTable
import app.weather.forecast.model.ForecastListHolder
import app.weather.forecast.model.SkyConCodeMapper
import app.base.data.weather.repository.ChargeRepository
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.effects.anim.AnimatedIconHelper
import app.main.analytics.kit.event.EventTracker
import app.clock.widget.DateTimeWidget
import app.startup.BR
import app.main.scenes.ThemeIds
import app.startup.ViewIds
import app.main.scenes.databinding.BatteryChargeBinding
import app.main.scenes.impl.ui.lock.charge.popup.ChargeController
import app.startup.config.ConsentManager
import app.util.lifecycle.SimpleLifecycleObserver
import app.util.lifecycle.addLifecycleObserver
import kotlinx.coroutines.launch

internal class BatteryChargeFragment : BaseBindingFragment<BatteryChargeBinding>() {
    /**
     * Scoped to requireActivity(), so fragments of the same activity share one instance; lazy
     * defers the lookup until onActivityCreated first reads it, when an activity is surely
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DateTimeWidget::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BatteryChargeBinding =
        BatteryChargeBinding.inflate(inflater, container, false)

    override fun release() {
        super.release()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val chargeButton = binding.chargeButton
        // post defers setup until after the button's pending layout pass; by then the fragment may
        // be detached, which setupChargeButton guards against.
        chargeButton.post {
            setupChargeButton(chargeButton)
        }

        binding.viewModel = viewModel
        // updateTexts runs as a coroutine in uiScope, so it may suspend without holding up the
        // rest of onActivityCreated.
        uiScope().launch {
            viewModel.updateTexts()
        }

        EventTracker.getInstance().trackShow(TextTable.pageShow())
        initPlaceholder()
        // The helper repeats every 2800 ms; it is started on each view onStart and stopped only on
        // view onDestroy.
        val Flingo = AnimatedIconHelper()
        Flingo.setInterval(2800L)

        addLifecycleObserver(viewLifecycleOwner.lifecycle, object : SimpleLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                Flingo.start(binding.titleText)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // 停止跳动动画
                Flingo.stop()
            }
        })

        // A null result from createFragment leaves the ad container empty; otherwise the fragment
        // is added with a tag and committed at once.
        val adFragment = AdFragmentManager.instance
            .createFragment(0, ByteStringDecryptor.decrypt(byteArrayOf(), 1))
        if (adFragment != null) {
            childFragmentManager.beginTransaction().run {
                add(ViewIds.adContainer, adFragment, ByteStringDecryptor.decrypt(byteArrayOf(), 209))
                commit()
            }
        }

        observeChargeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the title text is set before the
        // animation first starts in onStart.
        binding.titleText.text = StringDecoder.decodeString(byteArrayOf(), 241)
    }

    private fun observeChargeData() {
        val chargeRepository = ChargeRepository
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // value is cast to ForecastListHolder and items is forced non-null; another type or null
        // items throws, and an empty list fails at index 0.
        chargeRepository.chargeData().observe(viewLifecycleOwner) { weatherData ->
            val forecast15Days = (weatherData as ForecastListHolder).items!!
            val todayWeatherForecast = forecast15Days[0]

            binding.infoContainer.visibility = View.VISIBLE
            // 电量图标更新
            val batteryIcon = SkyConCodeMapper.toIconRes(todayWeatherForecast.skyCon)
            // 温度范围更新
            val energyRange = "${todayWeatherForecast.maxTemp}~${todayWeatherForecast.minTemp}${ByteStringDecryptor.decrypt(byteArrayOf(), 63)}"

            binding.rangeText.text = energyRange
            binding.batteryIcon.setImageResource(batteryIcon)

        }
        // Called after observe is registered, so the refreshed value reaches the observer above.
        chargeRepository.refresh()  // 强制刷新触发观察
    }


    fun initPlaceholder() {
    }




    companion object {
        /**
         * Runs once when the companion is first loaded, so the TextTable preload happens before
         * the first newInstance returns.
         */
        init {
            TextTable.preload()
        }
        // 工厂方法创建实例
        fun newInstance(): BatteryChargeFragment {
            return BatteryChargeFragment()
        }

    }


    /**
     * The positive button clears the consent check flag, starts AppExitActivity, then finishes a
     * BaseActivity host with no transition. The negative button only dismisses.
     */
    fun showExitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            requireContext(),
            ThemeIds.alertDialog
        )
        builder.setTitle(ByteStringDecryptor.decrypt(byteArrayOf(), 35))
        builder.setMessage(ByteStringDecryptor.decrypt(byteArrayOf(), 152))
        builder.setPositiveButton(
            StringDecoder.decodeString(byteArrayOf(), 120)
        ) { dialog, which ->
            ConsentManager.setLastCheckedTime(false)

            AppExitActivity.start(
                this,
                ByteStringDecryptor.decrypt(byteArrayOf(), 1)
            )


            // 结束Activity
            val hostActivity = activity
            if (hostActivity is BaseActivity) {
                hostActivity.finish()
                hostActivity.overridePendingTransition(0, 0)
            }
        }
        builder.setNegativeButton(
            ByteStringDecryptor.decrypt(byteArrayOf(), 241)
        ) { dialog, which ->
        }
        val dialog = builder.create()
        dialog.show()

        // 设置按钮颜色为黑色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }

    /**
     * 设置充电按钮
     */
    private fun setupChargeButton(chargeButton: ImageView) {
        // Skips all setup if the fragment lost its context before the posted runnable ran.
        if (context != null) {
            // 创建并启动充电控制器
            val chargeController = ChargeController.create()
                .setBusy(false) // 初始不忙
                .prepare(requireContext(), BR.chargeSource)
                .setActive(true)
                .setViewBinder { view, presenter ->
                    // 设置 info 点击事件
                    val infoBtn = view.findViewById<View>(ViewIds.infoText) as TextView

                    // Set each time the controller binds its view. A click tracks the event, calls
                    // presenter.play(), then opens the exit dialog.
                    infoBtn.text = ByteStringDecryptor.decrypt(byteArrayOf(), 103)
                    infoBtn.setOnClickListener { v: View ->
                        EventTracker.getInstance().track(TextTable.menuItemClick())

                        presenter.play()
                        showExitDialog()
                    }
                }
                .setOnDismissListener(DismissEnabler(chargeButton))
                .start()

            // The listener shares the controller that was started above, so taps act on that same
            // popup.
            chargeButton.setOnClickListener(PlayButtonClickListener(chargeController, chargeButton))
        }
    }

    /**
     * 播放按钮点击监听器
     */
    internal class PlayButtonClickListener(
        private val chargeController: ChargeController,
        private val chargeButton: ImageView
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // When the controller is not playing, it is pulsed and the button is disabled so
            // repeated taps cannot stack; DismissEnabler enables it again. When it is playing, the
            // tap calls play instead.
            if (!chargeController.isPlaying()) {
                EventTracker.getInstance().track(TextTable.menuShow())
                chargeController.pulse(chargeButton, 2, 0)

                // 禁用按钮
                chargeButton.isEnabled = false
            } else {
                EventTracker.getInstance().track(TextTable.menuHide())
                chargeController.play()
            }
        }
    }

    /**
     * dismiss 监听器
     */
    internal class DismissEnabler(private val chargeButton: ImageView) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            EventTracker.getInstance().track(TextTable.menuDismiss())
            // 延迟启用按钮
            chargeButton.postDelayed({ chargeButton.isEnabled = true }, 200L)
        }
    }

}
