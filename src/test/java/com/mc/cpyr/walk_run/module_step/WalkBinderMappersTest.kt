package com.mc.cpyr.walk_run.module_step

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.features.fitness.modules.sleep.databinding.SleepMainBinding
import app.features.fitness.modules.step.databinding.StepViewBinding
import app.main.R
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkBinderMappersTest {

    private val inflater by lazy {
        LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    private fun inflate(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    @Test
    fun stepPageBindsThroughTheStepModuleMapper() {
        val binding = inflate(R.layout.step) as StepViewBinding
        assertSame(binding.root.findViewById(R.id.stepCountText), binding.stepCountText)
    }

    @Test
    fun sleepPageBindsThroughTheSleepModuleMapper() {
        val binding = inflate(R.layout.sleep) as SleepMainBinding
        assertSame(binding.root.findViewById(R.id.timeText), binding.timeText)
    }

    @Test
    fun stepModuleMapperRefusesARootWithoutItsTag() {
        val mapper = DataBinderMapperImpl()
        val root = View(inflater.context)
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, root, R.layout.step) }
        root.tag = "layout/step_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.step) }
        assertNull(mapper.getDataBinder(null, root, R.layout.sleep))
    }
}
