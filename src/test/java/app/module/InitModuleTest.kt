/*
 * Checks that an `InitModule` created while screen adaptation is not ready defers `init` until
 * `AdaptManager.init` runs. It then runs `init` only once, even though `AdaptManager.init` is
 * called twice. Readying adaptation also starts `ScreenAdapter` and sets the AutoSize adapt
 * listener.
 */
package app.module

import org.robolectric.RuntimeEnvironment
import app.autosize.AdaptManager
import app.screen.adapt.core.density.ScreenAdapter
import me.jessyan.autosize.AutoSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InitModuleTest {

    private class CountingModule : InitModule() {
        /**
         * Counts calls to `init`, so the test can see both the deferral and that a second ready
         * does not repeat it.
         */
        var runs = 0
        override fun init() {
            runs++
        }
    }

    @Test
    fun runsInitOnceScreenAdaptationIsReady() {
        val context = RuntimeEnvironment.getApplication()
        // as before the start's AdSdk sets adaptation up (off outside debug) and readies it
        AdaptManager.instance.adaptEnabled = true
        AdaptManager.instance.readyState.value = false
        val module = CountingModule()
        module.create(context)
        // Idling the main looper runs any posted work, so `runs` staying 0 shows that `create`
        // alone does not call `init` while `readyState` is false.
        ShadowLooper.idleMainLooper()
        assertEquals(0, module.runs)

        AdaptManager.instance.init(context)
        // A second `init` call must not run the module again: `runs` stays 1 below.
        AdaptManager.instance.init(context)
        ShadowLooper.idleMainLooper()

        assertEquals(1, module.runs)
        assertTrue(ScreenAdapter.getInstance().isStarted)
        assertTrue(AutoSizeConfig.getInstance().onAdaptListener != null)
    }
}
