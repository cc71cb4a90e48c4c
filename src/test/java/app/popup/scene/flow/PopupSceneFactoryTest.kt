package app.popup.scene.flow

import ad.config.model.RemoteConfig
import android.os.Looper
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

    private fun host(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun flowSlotOpensThePopupPageWhoseStepsRunToTheEndAndCloseItsHost() {
        // The slot's label is the flow's source; the first source (a hidden string, undecoded: "") is scene 25
        val spec = FlowPathSpec(RemoteConfig.AdSlot(), "popup_flow")
        val fragment = PopupSceneFactory().createFragment(spec)

        assertTrue(fragment is PopupScenesFragment)
        val config = fragment!!.requireArguments().getParcelable<PopupSceneConfig>(PopupScenesFragment.argumentKey)!!
        assertEquals(25, config.sceneType)
        assertEquals("popup_flow", config.sceneKey)

        // No scene, no step ad named: every step goes on, the run ends and the page closes its host
        val host = host(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun unknownSourceMakesNoPage() {
        val slot = RemoteConfig.AdSlot().apply { label = "no_such_source" }
        assertNull(PopupSceneFactory().createFragment(FlowPathSpec(slot, "popup_flow")))
    }
}
