/*
 * Provides a navigator for a popup-style ad. Building the provider loads TextTable texts. navigate
 * zeroes the nav state's range, selects position 17, refreshes with false and then marks the state
 * loaded. createFragment fills a PopupSceneConfig from the flow path, the spec and the remote
 * click config's ad tag, and wraps it in an AdPFragment. The ad tag's title decides whether a
 * fragment is made at all: without a title, an error is reported and null is returned.
 */
package app.flow.ad.provider

import androidx.fragment.app.Fragment
import ad.config.ConfigManager
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.nav.entry.FlowRouteSpec
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.popup.scene.flow.PopupSceneConfig
import app.text.TextTable
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment

class FlowAdProvider : Navigator {
    init {
        TextTable.loadTexts()
    }

    override fun navigate(navState: NavState) {
        navState.setRange(0x00, 0x00, 0x00, 0x00)
        navState.position = 17
        navState.selected = true
        navState.refresh(false)
        navState.loaded = true
    }

    override fun createFragment(spec: FlowPathSpec): Fragment? {
        val path = spec.toFlowPath()
        val adTag = ConfigManager.getRemoteConfig()?.clickConfig?.adTag
        // If the config, click config or ad tag is missing, the priority falls back to 5 and the
        // title and subtitle become blank, so the title check below fails.
        val priority: Int = adTag?.priority ?: 5
        val title: String = adTag?.title ?: ""
        val subtitle: String = adTag?.subtitle ?: ""
        if (title.isEmpty()) {
            FlowRouteSpec.instance.buildFlowSpec()
                .error(StringDecoder.decodeString(byteArrayOf(), 0x9d))
            return null
        }
        val flowTitle = spec.enabled
        val config = PopupSceneConfig(100, flowTitle, spec.flowTitle).apply {
            stepAd1 = path.getStepAdName(1)
            stepAd2 = path.getStepAdName(2)
            stepAd3 = path.getStepAdName(3)
            stepAd4 = path.getStepAdName(4)
            from = path.from
                flowKey = path.flowKey
            params = path.param
            showAutomatically = spec.isEnabled
            this.titleText = title
            this.subtitleText = subtitle
            this.priority = priority
        }
        // Integer callbacks from the fragment go to EmptyIntConsumer, which ignores them.
        return AdPFragment.newInstance(config, EmptyIntConsumer)
    }
    object EmptyIntConsumer : AdCallback<Int> {
        override fun accept(type: Int) {}
    }
    class Holder {

    }
}
