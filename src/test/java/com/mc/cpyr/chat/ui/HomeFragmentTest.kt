package com.mc.cpyr.chat.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.MessageRecord
import app.container.full.FullContainerActivity
import app.message.viewmodel.MessageViewModel
import app.rpg.repository.HomeRepository
import com.chat.module.home.R
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import polling.ply.PollingService
import server.TestChatStore
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun openHome(): HomeFragment {
        TestChatStore.useInMemoryStore()
        runBlocking { HomeRepository.get().login("wx-1", "", "Tester").collect() }
        assertTrue(TestServers.awaitMain { HomeRepository.get().userInfo.value != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/chat/fragment/conversationList")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun RecyclerView.layOut() {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun routeOpensTheChatHomeOnTheServersSession() {
        val page = openHome()
        val state = page.getBindingOf().stateLayout
        // the IM client runs and the server's first session is shown
        assertTrue(TestServers.awaitMain { state.loadingView.visibility == View.GONE })
        assertTrue(PollingService.launcher.isRunning)
        assertEquals(View.GONE, state.errorView.visibility)
        assertEquals("group-1", page.requireSessionId())
    }
}
