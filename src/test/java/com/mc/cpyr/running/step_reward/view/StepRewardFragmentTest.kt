package com.mc.cpyr.running.step_reward.view

import android.content.Intent
import app.ui.container.ContainerActivity
import com.alibaba.android.arouter.exception.HandlerException
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StepRewardFragmentTest {

    /**
     * The route opens the step reward page in the container activity; the page asks ARouter for the
     * step provider at a hidden path, which is empty undecoded, and ARouter refuses it.
     */
    @Test
    fun theRouteOpensThePageWhichStopsAtTheHiddenStepProviderPath() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/step/reward/main")
        val refused = assertThrows(HandlerException::class.java) {
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        }
        assertTrue(refused.stackTrace.any { it.className == StepRewardFragment::class.java.name && it.methodName == "bindHeader" })
    }
}
