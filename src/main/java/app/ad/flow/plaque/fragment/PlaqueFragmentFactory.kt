/*
 * Builds the pop-up scene fragment for a flow step by copying the flow path's step ad names,
 * origin, flow key and params into a PopupSceneConfig of scene type 100. The integer callback
 * handed to the fragment ignores every value.
 */
package app.ad.flow.plaque.fragment

import androidx.fragment.app.Fragment
import app.popup.scene.flow.PopupSceneConfig
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.menu.model.AdCallback
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment

class PlaqueFragmentFactory : Navigator {
    object IntegerNoopConsumer : AdCallback<Int> {
        override fun accept(integer: Int) {}
    }

    override fun navigate(state: NavState) {
        state.selected = true
        state.loaded = false
        state.refresh(true)
    }

    override fun createFragment(spec: FlowPathSpec): Fragment {

        val flowPath = spec.toFlowPath()
        // hidden holds flowSource.isLoaded and becomes the config's enabled flag.
        val hidden = spec.flowSource.isLoaded

        val config = PopupSceneConfig( sceneType = 100, enabled = hidden, sceneKey = spec.flowId)
        // Only steps 1 to 4 are copied.
        config.stepAd1 = flowPath.getStepAdName(1)
        config.stepAd2 = flowPath.getStepAdName(2)
        config.stepAd3 = flowPath.getStepAdName(3)
        config.stepAd4 = flowPath.getStepAdName(4)
        config.from = flowPath.from
        config.flowKey = flowPath.flowKey
        config.params = flowPath.param
        // Automatic showing follows spec.isEnabled.
        config.showAutomatically = spec.isEnabled
        val shouldSubmitPayload = IntegerNoopConsumer
        return AdPFragment.newInstance(config, shouldSubmitPayload)
    }
}
