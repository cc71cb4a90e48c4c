/*
 * Sorts raw integer result codes by converting each with toCfgCode and comparing the CFGCODE it
 * gets. Five failure kinds count as a supported type. Expiry, tasking and success each answer one
 * other query.
 */
package sdk.config.kinetic

import app.config.ConfigChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE

internal class ConfigCodeChecker : ConfigChecker {
    override fun isSupportedType(code: Int): Boolean {
        // Unknown codes fall back to FAIL_CONNECT_ERROR, so 42 returns true here, while 7
        // (FAIL_DEBUG) returns false.
        return when (code.toCfgCode()) {
            CFGCODE.FAIL_NET,
            CFGCODE.FAIL_CONNECT_ERROR,
            CFGCODE.FAIL_CONFIG_ERROR,
            CFGCODE.FAIL_APIGET,
            CFGCODE.FAIL_ADFLAG -> true
            else -> false
        }
    }

    override fun isSupportedLevel(code: Int): Boolean = code.toCfgCode() == CFGCODE.FAIL_EXPIRES

    override fun isSupportedMode(code: Int): Boolean = code.toCfgCode() == CFGCODE.FAIL_TASKING

    override fun isSupportedState(code: Int): Boolean = code.toCfgCode() == CFGCODE.SUCCESS
}
