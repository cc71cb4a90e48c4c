/*
 * Provides a navigator that shows a banner ad fragment. Building the provider loads the banner
 * texts into TextTable. navigate zeroes the nav state's range and refreshes it. createFragment
 * logs a banner text and returns an AdFragment whose status events go to AdStatusConsumer, which
 * logs a text for show success, click and close.
 */
package app.flow.ad.banner

import androidx.fragment.app.Fragment
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.registry.nav.adflow.AdFragment
import app.menu.model.AdCallback
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.text.TextTable
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class FlowBannerProvider : Navigator {

    init {
        // This runs at construction, so the banner texts are loaded before either override runs on
        // this instance.
        TextTable.loadBannerTexts()
    }

    override fun navigate(navState: NavState) {
        navState.setRange(0x00, 0x00, 0x00, 0x00)
        navState.refresh(true)
    }

    override fun createFragment(spec: FlowPathSpec): Fragment? {
        LogDispatcher.log(TextTable.bannerText())
        val fragment =
            AdFragment.newInstance(
                ByteStringDecryptor.decryptString(byteArrayOf(), 0x77),
                AdStatusConsumer
            )
        return fragment
    }

    class Stub {

    }
    object AdStatusConsumer : AdCallback<AdStatus> {
        override fun accept(visibility: AdStatus?) {
            // A null status, or any status other than these three, falls to the empty branch and
            // logs nothing.
            when (visibility) {
                AdStatus.SHOW_SUCCESS -> LogDispatcher.log(TextTable.showSuccessText())
                AdStatus.CLICK -> LogDispatcher.log(TextTable.clickText())
                AdStatus.CLOSE -> LogDispatcher.log(TextTable.closeText())
                else -> {}
            }
        }
    }
}
