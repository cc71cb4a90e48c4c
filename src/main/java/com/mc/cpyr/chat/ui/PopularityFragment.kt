/*
 * Shows a popularity score with a description and an action button, and raises the score through a
 * reward ad. loadData shows a random placeholder score and observes the view model's record;
 * clicking either action view shows the ad, and when the ad closes startCountdownAnimation plays
 * the action animation, whose end calls refreshRecord. A valid record arriving on recordData then
 * goes through bindData, which writes the score and ratio and disables both action views.
 * Separately, initView rewrites the description whenever AdManagerHolder.floatData changes.
 */
package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ad.reward.AwardAdManager
import app.cache2.CacheManager
import app.ui.base.mvvm.BaseBindingFragment
import app.settings5.DefaultValues
import app.settings5.LayoutConstants
import app.settings5.ResourceIds
import app.chat.module.feature.databinding.FragmentPopularityBinding
import app.chat.viewmodel.AdManagerHolder
import app.chat.viewmodel.CacheRecord
import app.chat.viewmodel.DailyExpiryCache
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.view.ext.ViewPropertyHelper
import kotlin.random.Random

/**
 * 聊天界面-人气值
 *
 * **/
@Route(path = "/chat/fragment/popularity")
class PopularityFragment : BaseBindingFragment<FragmentPopularityBinding, DailyExpiryCache>() {

    override fun getLayoutId(): Int {
        return LayoutConstants.fragmentPopularity
    }

    override fun initView() {
        // Observed with the fragment as lifecycle owner, so values arrive only while it is at
        // least started; each value replaces whatever description is showing.
        AdManagerHolder.floatData.observe(this,object : Observer<Float> {
            override fun onChanged(value: Float) {
                binding.tvDescription.text=Html.fromHtml(
                    getString(ResourceIds.popularityLiveFormat,value, StringDecoder.decode(
                        byteArrayOf(), 245)))
            }
        })

    }

    /**
     * Appended to the log message in loadData.
     */
    private var popularityScore: Float = 0.0f

    /**
     * 开始播放动画
     */
    fun startCountdownAnimation() {
        // The value 0 is View.VISIBLE, so the action text becomes visible.
        ViewPropertyHelper.setViewVisibility(binding.tvAction, 0)
        binding.tvAction.text=StringDecoder.decode(
            byteArrayOf(), 239)
        binding.ivAction.start()
        // When the animation finishes, the record is refreshed, which feeds recordData and so
        // bindData for valid records.
        binding.ivAction.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

               }

                override fun onAnimationEnd(animation: Animator) {
                    viewModel.refreshRecord()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

    }

    fun bindData(record: CacheRecord) {
        binding.tvAction.text=StringDecoder.decode(
            byteArrayOf(), 180)
        ViewPropertyHelper.setTextColor(binding.tvAction, Color.parseColor(ByteStringDecryptor.decryptString(byteArrayOf(), 194)))
        ViewPropertyHelper.setBackgroundResource(binding.tvAction, DefaultValues.prefixPath)
        // Disabled views do not fire their click listeners, so the ad cannot be shown again once a
        // record is bound.
        binding.tvAction.isEnabled=false
        binding.ivAction.isEnabled=false
        // Only the final character of the formatted score is set to 40 px; the rest keeps the
        // view's text size.
        val spannableString = SpannableString(getString(ResourceIds.popularityValueFormat,record.score))
        //表示将字体大小设置为 40 像素
        spannableString.setSpan(AbsoluteSizeSpan(40), spannableString.length - 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPopularity.text = spannableString

        binding.tvDescription.text=Html.fromHtml(
            getString(ResourceIds.popularityRatioFormat,record.ratio, StringDecoder.decode(
                byteArrayOf(), 125)))
    }
    override fun createViewModel(): DailyExpiryCache {
        // Scoped to this fragment, so the same DailyExpiryCache instance is returned until the
        // fragment is destroyed for good.
        return ViewModelProvider(this).get(
            DailyExpiryCache::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    fun showAdFragment() {

        AwardAdManager.show2(childFragmentManager
        ) { adResultInfoEntity ->
            val status = adResultInfoEntity.status
            // Only a closed ad starts the animation; every other status is ignored.
            when (status) {
                AdStatus.CLOSE -> {
                    startCountdownAnimation()

                }
                else -> {
                }
            }
        }
    }

    override fun loadData() {
        CacheManager.clearCacheV()
        // Loading is requested before observing; LiveData still delivers its latest value once the
        // observer is active, and records whose valid flag is false are not bound.
        viewModel.loadRecord()
        viewModel.recordData.observe(this, object : Observer<CacheRecord> {
            override fun onChanged(value: CacheRecord) {
                if (value.valid){
                    bindData(value)
                }
            }
        })

        // 设置随机的初始人气值
        val spannableString = SpannableString(getString(ResourceIds.popularityValueFormat,Random.Default.nextInt(20, 40) + 200))
        //表示将字体大小设置为 40 像素
        spannableString.setSpan(AbsoluteSizeSpan(40), spannableString.length - 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This placeholder stays until bindData overwrites it; nextInt(20, 40) yields 20 to 39, so
        // the score is 220 to 239, e.g. 25 gives 225.
        binding.tvPopularity.text = spannableString
        Log.e(StringDecoder.decode(
            byteArrayOf(), 181),
            ByteStringDecryptor.decryptString(byteArrayOf(), 74) + popularityScore)
        // 点击后展示广告
        binding.ivAction.setOnClickListener {
            // Each click clears this cache before the ad is requested; both action views behave
            // the same.
            CacheManager.clearCacheK()
            showAdFragment()

        }

        // 点击后展示广告
        binding.tvAction.setOnClickListener {
            CacheManager.clearCacheK()
            showAdFragment()

        }


        binding.btnClose.setOnClickListener {
            // Ends the whole host activity, not just this fragment.
            requireActivity().finish()

        }
    }

}
