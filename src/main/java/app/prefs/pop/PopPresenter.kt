/*
 * Turns calls to its numbered show methods into log events for whichever pop type was last set.
 * The only state is the shared popType field, written by setPopType and read by every show method,
 * so setPopType has to run before a show call for that call to report anything. Each show method
 * builds an event name from a decoded prefix, the type's value and a decoded suffix. For the
 * answer type it passes that name with a one-entry parameter map to broadcast; for every other
 * non-empty type it passes only the name to dispatch.
 */
package app.prefs.pop

import com.mc.cpyr.running.common.gen.pop.PopType

import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

// Reports pop events for the current pop type; answer pops carry an extra parameter.
object PopPresenter {
    /**
     * Starts as EMPTY, so until setPopType is called with another type every show method returns
     * without logging.
     */
    private var popType: PopType = PopType.EMPTY

    fun showPopOne() {
        // EMPTY is checked first, so no strings are decoded and nothing is logged for it.
        if (popType == PopType.EMPTY) return
        // Only ANSWER takes the broadcast path; the decoded key and value of its single parameter
        // differ per show method.
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            // popType.value sits between the two decoded parts, so one show method produces a
            // different event name for each pop type.
            LogDispatcher.broadcast(ByteStringDecryptor.decryptString(bArr, 45) + popType.value + StringDecoder.decodeString(bArr, 249), mapOf(StringDecoder.decodeString(bArr, 189) to ByteStringDecryptor.decryptString(bArr, 218)))
        } else {
            var bArr = byteArrayOf()
            // Non-answer types report only the composed name through dispatch, with no parameters.
            LogDispatcher.dispatch(ByteStringDecryptor.decryptString(bArr, 238) + popType.value + StringDecoder.decodeString(bArr, 43))
        }
    }

    fun showPopTwo() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 232) + popType.value + StringDecoder.decodeString(bArr, 107), mapOf(StringDecoder.decodeString(bArr, 220) to StringDecoder.decodeString(bArr, 46)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(ByteStringDecryptor.decryptString(bArr, 233) + popType.value + ByteStringDecryptor.decryptString(bArr, 83))
        }
    }

    fun showPopThree() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 249) + popType.value + ByteStringDecryptor.decryptString(bArr, 173), mapOf(StringDecoder.decodeString(bArr, 227) to ByteStringDecryptor.decryptString(bArr, 209)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(StringDecoder.decodeString(bArr, 110) + popType.value + StringDecoder.decodeString(bArr, 131))
        }
    }

    fun showPopFour() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 33) + popType.value + StringDecoder.decodeString(bArr, 20), mapOf(ByteStringDecryptor.decryptString(bArr, 1) to ByteStringDecryptor.decryptString(bArr, 64)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(StringDecoder.decodeString(bArr, 157) + popType.value + ByteStringDecryptor.decryptString(bArr, 98))
        }
    }

    fun showPopFive() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 190) + popType.value + ByteStringDecryptor.decryptString(bArr, 111), mapOf(StringDecoder.decodeString(bArr, 179) to StringDecoder.decodeString(bArr, 209)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(StringDecoder.decodeString(bArr, 89) + popType.value + ByteStringDecryptor.decryptString(bArr, 29))
        }
    }

    fun showPopSix() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 246) + popType.value + StringDecoder.decodeString(bArr, 210), mapOf(StringDecoder.decodeString(bArr, 76) to StringDecoder.decodeString(bArr, 144)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(StringDecoder.decodeString(bArr, 134) + popType.value + ByteStringDecryptor.decryptString(bArr, 242))
        }
    }

    /**
     * Replaces the type for all later show calls until the next call; passing EMPTY silences every
     * show method.
     */
    fun setPopType(type: PopType) {
        popType = type
    }

    fun showPopSeven() {
        if (popType == PopType.EMPTY) return
        if (popType == PopType.ANSWER) {
            var bArr = byteArrayOf()
            // Same pattern as the other show methods, differing only in the decoder numbers that
            // select its prefix, suffix and parameter strings.
            LogDispatcher.broadcast(StringDecoder.decodeString(bArr, 50) + popType.value + ByteStringDecryptor.decryptString(bArr, 101), mapOf(ByteStringDecryptor.decryptString(bArr, 53) to StringDecoder.decodeString(bArr, 203)))
        } else {
            var bArr = byteArrayOf()
            LogDispatcher.dispatch(ByteStringDecryptor.decryptString(bArr, 32) + popType.value + StringDecoder.decodeString(bArr, 116))
        }
    }
}
