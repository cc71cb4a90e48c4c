/*
 * Gates behaviour on the build channel and the device brand: only a matching channel qualifies,
 * then two brands pass outright and any other brand passes only while DebugSwitch is on.
 */
package app.bootstrap

import android.os.Build
import app.codec.ByteStringDecryptor
import app.core.debug.DebugSwitch
import java.util.Locale

internal object DeviceBrandChecker {

    val isNotCompatible: Boolean
        get() = !SdkManager.getChannel().equals(
            ByteStringDecryptor.decryptString(
                byteArrayOf(),
                141,
            ),
            true,
        )

    val isTargetDevice: Boolean
        get() {
            if (isNotCompatible) return false
            // Locale.US keeps lowercasing independent of the device locale.
            return when (Build.BRAND.lowercase(Locale.US)) {
                ByteStringDecryptor.decryptString(byteArrayOf(), 95),
                ByteStringDecryptor.decryptString(byteArrayOf(), 92),
                -> true

                else -> DebugSwitch.isEnabled()
            }
        }
}
