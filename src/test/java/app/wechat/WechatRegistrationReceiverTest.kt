/*
 * Checks that the manifest registers WechatRegistrationReceiver, and only it, for the refresh
 * action used here, and that the receiver handles that broadcast without throwing.
 */
package app.wechat

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WechatRegistrationReceiverTest {

    @Test
    fun weChatsRefreshBroadcastReachesTheReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val refresh = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.packageName)
        // The package-restricted query reads the app's manifest, so this fails if the receiver or
        // its intent filter is missing.
        val receivers = app.packageManager.queryBroadcastReceivers(refresh, 0).map { it.activityInfo.name }
        assertEquals(listOf(WechatRegistrationReceiver::class.java.name), receivers)
        // Called directly; the test passes as long as onReceive returns.
        WechatRegistrationReceiver().onReceive(app, refresh)
    }
}
