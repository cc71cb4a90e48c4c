/*
 * Maps between raw integers and the kinetic API's CFGCODE and CFGTYPE enums, for the code checker
 * and the size getters in SdkConfigImpl.
 */
package sdk.config.kinetic

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

internal fun Int.toCfgCode(): CFGCODE {
    // Codes 0 to 8 map one to one. Any other value, negatives included, falls back to
    // FAIL_CONNECT_ERROR.
    return when (this) {
        0 -> CFGCODE.SUCCESS
        1 -> CFGCODE.FAIL_TASKING
        2 -> CFGCODE.FAIL_EXPIRES
        3 -> CFGCODE.FAIL_NET
        4 -> CFGCODE.FAIL_CONNECT_ERROR
        5 -> CFGCODE.FAIL_CONFIG_ERROR
        6 -> CFGCODE.FAIL_APIGET
        7 -> CFGCODE.FAIL_DEBUG
        8 -> CFGCODE.FAIL_ADFLAG
        else -> CFGCODE.FAIL_CONNECT_ERROR
    }
}

internal fun CFGTYPE.toCfgTypeIndex(): Int {
    // The when is used as an expression over an enum, so it must stay exhaustive, and a new
    // CFGTYPE constant fails compilation until it gets an index here.
    return when (this) {
        CFGTYPE.CTYPE_MM -> 0
        CFGTYPE.CTYPE_AD -> 1
        CFGTYPE.CTYPE_XYX -> 2
        CFGTYPE.CTYPE_GAME -> 3
    }
}
