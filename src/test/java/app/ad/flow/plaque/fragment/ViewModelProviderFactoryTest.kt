/*
 * Checks ViewModelProviderFactory through a ViewModelProvider on a ComponentActivity. The factory
 * creates PlaqueAdViewModel, the activity's store returns that same instance on a second lookup,
 * and another class is refused.
 */
package app.ad.flow.plaque.fragment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelProviderFactoryTest {

    /**
     * A ViewModel the factory does not know, used only to trigger the refusal.
     */
    class OtherViewModel : ViewModel()

    @Test
    fun theFactoryMakesThePlaqueViewModelOnlyAndTheProviderKeepsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity, ViewModelProviderFactory())
        val model = provider[PlaqueAdViewModel::class.java]
        assertSame(model, provider[PlaqueAdViewModel::class.java])
        /**
         * runCatching keeps the failure as a value so its type can be checked. An unknown class is
         * signalled by IllegalArgumentException.
         */
        val refused = runCatching { provider[OtherViewModel::class.java] }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }
}
