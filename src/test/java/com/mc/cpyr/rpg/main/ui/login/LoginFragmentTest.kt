/*
 * Opens the login page inside ContainerActivity through its route and drives it through its
 * binding. A tap without the agreement ticked shows one toast and starts nothing. With it ticked,
 * sign-in succeeds and the page then tries to navigate home. A WeChat tap with nobody signed in
 * shows a toast and leaves the page open.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.content.Intent
import android.os.Looper
import app.ui.container.ContainerActivity
import com.alibaba.android.arouter.exception.HandlerException
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    /** Opens the login route the way the app opens a routed page: in the container activity. */
    private fun open(): Pair<ContainerActivity, LoginFragment> {
        // The property is read only for its side effect, before the page starts.
        TestServers.local
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/rpg/fragment/login")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // Runs the posted tasks so the routed fragment is committed before findFragmentById looks
        // it up; the cast fails if another page was opened.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as LoginFragment
    }

    @Test
    fun signInNeedsTheAgreementThenSignsInAndGoesHome() {
        val (activity, page) = open()
        page.binding.loginButton.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // A null loadState shows that no sign-in request started; the toast came from the
        // agreement check alone.
        assertNull(page.viewModel.loadState.value)

        page.binding.agreementCheck.isChecked = true
        page.binding.loginButton.performClick()
        // signed in, the page goes to the home route: a hidden string, undecoded, which ARouter refuses
        val refused = runCatching { TestServers.awaitMain { activity.isFinishing } }.exceptionOrNull()
        assertTrue(refused is HandlerException)
        assertTrue(page.viewModel.loadState.value!!.isSuccess)
    }

    @Test
    fun weChatSignInWithNobodySignedInStaysOnThePage() {
        val (activity, page) = open()
        page.binding.agreementCheck.isChecked = true
        page.binding.wechatLoginButton.performClick()
        assertTrue(TestServers.awaitMain { ShadowToast.shownToastCount() > 0 })
        // Neither loginState nor finishing changes, so the failed WeChat sign-in only shows the
        // toast.
        assertNull(page.viewModel.loginState.value)
        assertFalse(activity.isFinishing)
    }
}
