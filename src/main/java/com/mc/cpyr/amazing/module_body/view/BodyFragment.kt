/*
 * A routed fragment binds a PageViewModel to its layout and keeps a two-option radio group in step
 * with the view model's pagesCount. On submit, it packs the chosen option and three numeric inputs
 * into a PageCounts and passes it to refreshCounts. It also styles the title text and requests an
 * ad into the ad container, and the handler for that ad ignores every status. Every step in
 * initView reads binding, so it relies on inflateBinding having run first.
 */
package com.mc.cpyr.amazing.module_body.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ad.dialog4.AdManager
import app.animation.fly.SpanFormatter
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.main.module.ui.body.R
import app.main.module.ui.body.databinding.RewardDialogBinding
import app.ui.model.PageCounts
import app.ui.viewmodel.PageViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus

@Route(path = "/body/page/home")
class BodyFragment : BindingFragment<RewardDialogBinding>() {
    /**
     * Lazy creation means initView and obtainViewModel share one instance, scoped to this
     * fragment. NewInstanceFactory builds PageViewModel through its no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageViewModel::class.java) }

    override fun initView() {

        // 绑定ViewModel
        binding.setViewModel(viewModel)
        // 设置标题文本样式
        initTitle()
        // 加载广告
        loadAdBanner()

        // 观察选中类型并同步单选按钮
        viewModel.pagesCount.observe(this, object: Observer<Int?> {
            // Only 1 and 2 map to a button; null or any other number leaves the current check
            // untouched.
            override fun onChanged(value: Int?) {
                when(value) {
                    1 -> {
                        binding.optionGroup.check(R.id.firstOption)
                    }
                    2 -> {
                        binding.optionGroup.check(R.id.secondOption)
                    }
                }
            }
        })

        binding.titleBar.setBackClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Back finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        })
        binding.submitButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // This stays null when nothing, or an unlisted button, is checked, so PageCounts
                // then gets a null type.
                var callType: Int? = null
                with(binding.optionGroup) {
                    when(checkedRadioButtonId) {
                        R.id.firstOption -> {
                            callType = 1
                        }
                        R.id.secondOption -> {
                            callType = 2
                        }
                    }
                }

                // toIntOrNull gives null for blank, non-numeric or out-of-range text: "12" becomes
                // 12, while "" or "abc" become null.
                val bean = PageCounts(
                    callType,
                    binding.firstInput.text.toString().toIntOrNull(),
                    binding.secondInput.text.toString().toIntOrNull(),
                    binding.thirdInput.text.toString().toIntOrNull()
                )

                viewModel.refreshCounts(bean)
            }
        })
    }

    /** 设置标题文本样式 */
    private fun initTitle() {
        // 标题文本颜色
        val titleTextColor = ByteStringDecryptor.decode(byteArrayOf(), 21)
        // 标题文本内容
        val titleRawText = ByteStringDecryptor.decode(byteArrayOf(), 15)

        // 处理标题文本
        binding.titleText.setText(
            SpanFormatter.colorWordsStyled(
                titleRawText,
                arrayOf(),
                Color.parseColor(titleTextColor),
                false
            )
        )
    }

    /** 加载广告 */
    private fun loadAdBanner() {
        // 广告位ID
        val adUnitId = StringDecoder.decode(byteArrayOf(), 4)

        AdManager.showAd(
            adUnitId, binding.adContainer, this,
            AdManager.createViewHolder(), AdStatusHandler
        )
    }

    /** 广告状态回调，不做处理 */
    object AdStatusHandler: (AdStatus) -> Unit {
        /**
         * The body is empty, so every reported AdStatus is dropped and the screen does not react
         * to ad outcomes.
         */
        override fun invoke(status: AdStatus) {
        }
    }

    /**
     * False keeps the root unattached, because the fragment framework adds the returned view to
     * the container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding =
        RewardDialogBinding.inflate(inflater, container, false)

    /**
     * The base class receives the same lazily created instance used by the observers above.
     */
    override fun obtainViewModel(): BaseViewModel = viewModel


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
