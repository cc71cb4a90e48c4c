package com.mc.cpyr.running.module_purse

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.R
import app.module.generated.res.layout.binding.PurseBinding
import app.module.running.reward.ui.databinding.StepRewardViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardsBinderMappersTest {

    private val inflater by lazy {
        LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    private fun inflate(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    @Test
    fun walletPageBindsThroughThePurseModuleMapper() {
        val binding = inflate(R.layout.fragment_purse) as PurseBinding
        assertSame(binding.root.findViewById(R.id.ad_container), binding.adContainer)
    }

    @Test
    fun stepRewardPageBindsThroughTheStepRewardModuleMapper() {
        val binding = inflate(R.layout.step_reward_page) as StepRewardViewBinding
        assertSame(binding.root.findViewById(R.id.step_count_text), binding.stepCountText)
    }
}
