/*
 * Checks that PlaqueFragmentFactory builds an AdPFragment whose arguments carry a PopupSceneConfig
 * made from the flow path spec.
 */
package app.ad.flow.plaque.fragment

import ad.config.model.RemoteConfig
import app.nav.state.FlowPathSpec
import app.popup.scene.flow.PopupSceneConfig
import com.google.gson.Gson
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaqueFragmentFactoryTest {

    @Test
    fun plaquePopupIsTheInterstitialSequencePageForTheFlowAndItsSlotSwitch() {
        // The slot is parsed by Gson, so outNewsSw is set from the JSON string "1".
        val slot = Gson().fromJson("""{"outNewsSw":"1"}""", RemoteConfig.AdSlot::class.java)
        val page = PlaqueFragmentFactory().createFragment(FlowPathSpec(slot, "flow_7"))
        val config = (page as AdPFragment).requireArguments().getParcelable<PopupSceneConfig>("")!!
        // true matches the outNewsSw value of "1", and the last field is the spec's flow name
        // "flow_7", passed through unchanged.
        assertEquals(PopupSceneConfig(100, true, "flow_7"), config)
    }
}
