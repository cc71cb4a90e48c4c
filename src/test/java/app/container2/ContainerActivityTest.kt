/*
 * Puts a Fragment object into SettingsStore under "Contain:Fragment" and checks that
 * ContainerActivity shows that very instance, tagged with its class name.
 */
package app.container2

import androidx.fragment.app.Fragment
import app.settings3.SettingsStore
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    @After
    fun clear() {
        // Overwrites the stored fragment after each test, so no later test in the process finds
        // this one.
        SettingsStore.getInstance().putSetting("Contain:Fragment", "")
    }

    @Test
    fun showsTheFragmentFromTheSettings() {
        val fragment = Fragment()
        SettingsStore.getInstance().putSetting("Contain:Fragment", fragment)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // assertSame requires the identical instance, not a new fragment of the same class.
        assertSame(fragment, activity.supportFragmentManager.findFragmentByTag(Fragment::class.java.name))
    }
}
