package com.mc.cpyr.running.module_purse.view

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.container.ContainerActivity
import com.mc.cpyr.running.common.bank.AppConfig
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurseFragmentTest {

    /**
     * The route opens the wallet page in the container activity: the tab the entry cards need is behind
     * a hidden name, so the cards are hidden and the two-entry menu is shown; the coins follow the level,
     * with a yuan value once there is a cent (its format and the text below a cent are hidden strings).
     */
    @Test
    fun theRouteOpensTheWalletPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/wallet/fm/home")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PurseFragment
        val content = page.requireBinding().content

        assertEquals(View.GONE, content.layoutCards.visibility)
        assertEquals(2, content.rvMenu.adapter!!.itemCount)

        AppConfig.getLevelLiveData().value = 50
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("50", content.tvCoin.text.toString())
        assertEquals("", content.tvCoinValue.text.toString())

        AppConfig.getLevelLiveData().value = 250000
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("250000", content.tvCoin.text.toString())
        assertNotEquals("", content.tvCoinValue.text.toString())
    }
}
