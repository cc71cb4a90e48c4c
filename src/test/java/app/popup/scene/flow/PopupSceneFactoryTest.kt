/*
 * Checks PopupSceneFactory. A flow slot becomes a PopupScenesFragment whose parcelable
 * PopupSceneConfig carries scene 25 and the flow key; when hosted with no scene or step ad named,
 * it runs every step and finishes its activity. The config's later-set fields survive a Bundle
 * round trip through a Parcel, and a slot labelled with an unknown source gives no fragment.
 */
package app.popup.scene.flow

import ad.config.model.RemoteConfig
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.nav.state.FlowPathSpec
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupSceneFactoryTest {

    /**
     * Builds a resumed FragmentActivity and adds the fragment with commitNow, so the fragment is
     * attached before the test idles the main looper.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun flowSlotOpensThePopupPageWhoseStepsRunToTheEndAndCloseItsHost() {
        // The slot's label is the flow's source; the first source (a hidden string, undecoded: "") is scene 25
        val spec = FlowPathSpec(RemoteConfig.AdSlot(), "popup_flow")
        val fragment = PopupSceneFactory().createFragment(spec)

        assertTrue(fragment is PopupScenesFragment)
        // The config is read back from the fragment's arguments under
        // PopupScenesFragment.argumentKey; a missing entry fails at the !! rather than at an
        // assertion.
        val config = fragment!!.requireArguments().getParcelable<PopupSceneConfig>(PopupScenesFragment.argumentKey)!!
        assertEquals(25, config.sceneType)
        assertEquals("popup_flow", config.sceneKey)

        // No scene, no step ad named: every step goes on, the run ends and the page closes its host
        val host = host(fragment)
        // Idling the main looper runs the posted step callbacks; before that, the host would not
        // yet be finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun thePageConfigOutlivesTheFragmentsSavedState() {
        // The constructor takes scene type 25, a flag and the key; the fields set in apply are the
        // ones the round trip below must keep.
        val config = PopupSceneConfig(25, true, "popup_flow").apply {
            stepAd2 = "step_two"
            flowKey = "flow_key"
            params = mapOf("from" to "home")
            showAutomatically = true
            closeDelaySeconds = 7
        }
        // Writing the arguments Bundle into a Parcel and reading it back from position 0 mimics
        // saved state. A field that PopupSceneConfig does not write comes back changed and fails
        // the checks below.
        val parcel = Parcel.obtain()
        parcel.writeBundle(PopupScenesFragment.newInstance(config).requireArguments())
        parcel.setDataPosition(0)
        // PopupSceneConfig's class loader is passed so the restored Bundle can rebuild that class
        // when getParcelable reads it.
        val restored = parcel.readBundle(PopupSceneConfig::class.java.classLoader)!!
            .getParcelable<PopupSceneConfig>(PopupScenesFragment.argumentKey)!!
        parcel.recycle()

        assertEquals("step_two", restored.stepAd2)
        assertEquals("flow_key", restored.flowKey)
        assertEquals(config.params, restored.params)
        assertTrue(restored.showAutomatically)
        assertEquals(7, restored.closeDelaySeconds)
    }

    @Test
    fun unknownSourceMakesNoPage() {
        // The slot's label picks the flow source, and a label the factory does not know makes
        // createFragment return null rather than throw.
        val slot = RemoteConfig.AdSlot().apply { label = "no_such_source" }
        assertNull(PopupSceneFactory().createFragment(FlowPathSpec(slot, "popup_flow")))
    }
}
