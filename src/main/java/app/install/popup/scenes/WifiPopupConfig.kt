/*
 * Wi-Fi popup that asks the connectivity service whether the active network uses Wi-Fi. isEnabled
 * and the single step each call isOnWifi again and cache nothing, so the footer reports the
 * connection at the moment the step runs.
 */
package app.install.popup.scenes

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ad.dao.Prompt
import app.ad.dao.Section
import app.ad.dao.Step
import app.common.context.AppContextHolder
import app.main.R
import app.popup.manager.PopupScene
import app.startup.PopupIds
import kotlinx.coroutines.delay

/** Wi-Fi popup: enabled while the active network is Wi-Fi; its step checks the connection again. */
class WifiPopupConfig : PopupScene() {

    override fun getId(): Int = PopupIds.WIFI

    override fun isEnabled(args: Any?): Boolean = isOnWifi()

    override fun getScenePolicy(): Section = Section(
        sceneText(R.string.scenes_wifi_title), "", listOf(
            Step(sceneText(R.string.scenes_wifi_check)) {
                sceneInfo.footer = sceneText(if (isOnWifi()) R.string.scenes_wifi_safe else R.string.scenes_wifi_none)
                delay(700)
                true
            })
    )

    override fun createSceneInfo(): Prompt = Prompt(
        2, "wifi", sceneText(R.string.scenes_wifi_title), "", "",
        "", "", sceneText(R.string.scenes_wifi_check), ""
    ).apply { selectedIndex = PopupIds.WIFI }

    private fun isOnWifi(): Boolean {
        val manager = AppContextHolder.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When no capabilities come back, the answer is false. Otherwise only the Wi-Fi transport
        // flag decides, so a network on any other transport also gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
