/*
 * Inflates the step reward page layout through DataBindingUtil in an activity context. It checks
 * that the generated binding's field refers to the same view that a lookup by id finds.
 */
package com.mc.cpyr.running.step_reward

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.main.R
import app.module.running.reward.ui.databinding.StepRewardViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepRewardBinderMapperTest {

    /** The step reward page's layout binds through this module's mapper (its page stops before it is read). */
    @Test
    fun stepRewardPageBindsThroughTheModuleMapper() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        val binding = DataBindingUtil.inflate<StepRewardViewBinding>(inflater, R.layout.step_reward_page, null, false)
        // assertSame compares identity, so the binding field must be the inflated view itself and
        // not another instance.
        assertSame(binding.root.findViewById(R.id.step_count_text), binding.stepCountText)
    }
}
