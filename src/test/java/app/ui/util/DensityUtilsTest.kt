/*
 * Checks that DensityUtils.dpToPx scales by screen density only, ignoring the font scale.
 */
package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DensityUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun aLargerSystemFontLeavesLayoutSizesAlone() {
        RuntimeEnvironment.setFontScale(1.3f)
        // xhdpi is a density of 2, so 10 dp gives 20 px; scaling by the 1.3 font scale as well
        // would give 26.
        assertEquals(20, DensityUtils.dpToPx(RuntimeEnvironment.getApplication(), 10f))
    }
}
