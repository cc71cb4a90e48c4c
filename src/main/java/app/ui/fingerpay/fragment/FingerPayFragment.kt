/*
 * Fills a popup screen from the activity-scoped PopupScenesViewModel's ad controller and reports
 * which button the user tapped. bindData styles the amount, title and buttons, then places a
 * finger overlay over the confirm button once that button has a layout. The overlay view is kept
 * so onDestroyView can remove it. Each button click reports a state code to the callback given in
 * newInstance, which is then cleared, and broadcasts an event built from the view model's extras.
 */
package app.ui.fingerpay.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.tz.scenes.utils.FingerHelper

import app.ad.delay.PopupScenesViewModel
import app.ad.lifecycle.BatteryMonitor
import app.base.BaseBindingFragment
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.databinding.FragmentFingerBinding
import app.menu.model.FragmentCallback
import app.text.TextTable

import support.lifecycle.ViewModelProvider
import support.view.ViewTreeUtils

class FingerPayFragment : BaseBindingFragment<FragmentFingerBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the same view model instance with
     * anything else that reads it from that activity.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Created on first use, which is either the overlay placement in bindData or removeFromParent
     * in onDestroyView.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            ByteStringDecryptor.decrypt(byteArrayOf(), 222),
            ByteStringDecryptor.decrypt(byteArrayOf(), 13),
            true,
            this
        )
    }

    /**
     * Holds whatever showAt returned. It stays null until the overlay is placed, and that null is
     * what removeFromParent receives if placement never happened.
     */
    private var contentView: View? = null

    /**
     * Only newInstance assigns this. A fragment built through the no-argument constructor keeps it
     * null, so notifyResult does nothing for it.
     */
    private var resultListener: FragmentCallback<Fragment, Boolean, Int>? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 46)
        }

        fun newInstance(listener: FragmentCallback<Fragment, Boolean, Int>): FingerPayFragment {
            val fragment = FingerPayFragment()
            fragment.resultListener = listener
            return fragment
        }
    }

    /**
     * Labels and visibility are set before the click handlers are attached.
     */
    override fun onActivityCreated() {
        super.onActivityCreated()
        bindData()
        bindListener()
    }

    private fun bindData() {
        val amountType = viewModel.adController.popupStyle().amountType()
        val amountText = viewModel.adController.popupStyle().amountText()
        // 根据类型展示不同金额数字样式
        when (amountType) {
            // Type 17 appends the current battery level and a percent sign. Type 23 wraps the
            // amount in a prefix and a unit. Any other type shows the text unchanged.
            17 -> applyPercentAmount(amountText)
            23 -> applyColorAmount(amountText)
            else -> binding.amountView.text = amountText
        }
        // 金额icon
        binding.amountImage.setImageResource(viewModel.adController.amountIcon())
        // 展示弹窗结果title
        binding.titleView.text = viewModel.adController.popupStyle().title()
        // 展示确认按钮文案
        binding.confirmButton.text = viewModel.adController.popupStyle().confirmText()
        // 是否展示取消按钮
        val notNowText = viewModel.adController.popupStyle().cancelText()
        // TextUtils.isEmpty is true for both null and an empty string, and in either case the
        // button is hidden.
        if (TextUtils.isEmpty(notNowText)) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = notNowText
        }
        // 弹出手指展示
        if (ViewTreeUtils.isLaidOut(binding.confirmButton) && !binding.confirmButton.isLayoutRequested) {
            if (isVisible) {
                contentView = fingerHelper.showAt(binding.rootLayout, binding.confirmButton, dp = 130f)
            }
        } else {
            binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes the overlay placement run for only one
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        contentView = fingerHelper.showAt(binding.rootLayout, binding.confirmButton, dp = 130f)
                    }
                }

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(contentView)
    }

    /**
     * The second span runs from the end of the prefix through one character past the amount. With
     * a one-character prefix and amount "5.00", it covers indices 1 to 6, which is the amount plus
     * the unit's first character.
     */
    private fun applyColorAmount(string: CharSequence) {
        val pre = StringDecoder.decode(byteArrayOf(), 150)
        val unit = ByteStringDecryptor.decrypt(byteArrayOf(), 162)
        val ssb = SpannableString("$pre$string$unit")
        // 前缀字符颜色
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor(ByteStringDecryptor.decrypt(byteArrayOf(), 255))),
            1,
            3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 字符颜色 数字
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor(ByteStringDecryptor.decrypt(byteArrayOf(), 184))),
            pre.length,
            pre.length + string.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.amountView.text = ssb

    }

    /**
     * The span starts right after the text. For text "Level " (6 characters) and level 35, it
     * covers indices 6 to 9, which is "35%".
     */
    private fun applyPercentAmount(string: CharSequence) {
        val per = "%"
        val percentNumber = BatteryMonitor.getState().level
        val ssb = SpannableString("$string$percentNumber$per")
        // 字符颜色 百分比 和 百分数字
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 48))),
            string.length,
            string.length + percentNumber.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.amountView.text = ssb
    }

    private fun bindListener() {
        binding.confirmButton.setOnClickListener {
            // The result is reported before the ad controller dismisses the popup.
            notifyResult(1)
            dismissDialog()
            // The extras are copied into a new map, so the added key is not written into
            // viewModel.extras.
            val params = viewModel.extras.toMutableMap()
            params[ByteStringDecryptor.decrypt(byteArrayOf(), 187)] = StringDecoder.decode(byteArrayOf(), 129)
            LogDispatcher.broadcast(TextTable.eventName(), params)
        }

        binding.cancelButton.setOnClickListener {
            notifyResult(2)
            resetState()
            val params = viewModel.extras.toMutableMap()
            params[ByteStringDecryptor.decrypt(byteArrayOf(), 24)] = ByteStringDecryptor.decrypt(byteArrayOf(), 97)
            LogDispatcher.broadcast(TextTable.eventName(), params)
        }
    }

    // 回调结果后只通知一次
    fun notifyResult(state: Int) {
        // Clearing the listener right after invoking it means repeated clicks report only the
        // first state.
        resultListener?.invoke(this, true, state)
        resultListener = null
    }

    private fun dismissDialog() {
        viewModel.adController.dismiss()
    }


    private fun resetState() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFingerBinding {
        return FragmentFingerBinding.inflate(inflater, container, false)
    }
}
