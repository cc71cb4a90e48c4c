/*
 * Pins ConfigCodeChecker's classification in plain JUnit. Of codes 0 to 8, only 3, 4, 5, 6 and 8
 * are supported types; single values are checked for level, mode and state; 42 maps to
 * FAIL_CONNECT_ERROR; and the four CFGTYPE values map to 0 to 3 in order.
 */
package sdk.config.kinetic

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigCodeCheckerTest {
    private val checker = ConfigCodeChecker()

    @Test
    fun eachResultCodeFallsInItsClass() {
        assertEquals((3..6).toList() + 8, (0..8).filter { checker.isSupportedType(it) })
        assertTrue(checker.isSupportedLevel(2))
        assertTrue(checker.isSupportedMode(1))
        assertTrue(checker.isSupportedState(0))
        assertFalse(checker.isSupportedState(7))
        assertEquals(CFGCODE.FAIL_CONNECT_ERROR, 42.toCfgCode())
        assertEquals(listOf(0, 1, 2, 3), CFGTYPE.values().map { it.toCfgTypeIndex() })
    }
}
