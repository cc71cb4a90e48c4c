/*
 * Opens a URL string. Most schemes go to another app through an implicit intent, while two decoded
 * schemes, and any URI whose launch fails, go to the injected consumer instead. openUrl returns 0
 * when another app took the URI. It returns 1 for empty or unparseable input or a matching scheme,
 * and 2 when the launch threw. The context and logger are fetched from static holders on every
 * call.
 */
package app.file.open

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.log.Logger
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2

class ExternalLauncher(val uriConsumer: o000O0_2<Uri>) {
    fun openUrl(url: String): Int {
        // Empty input returns 1 without reaching the consumer.
        if (url.length == 0) {
            return 1
        }

        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            // An unparseable url also returns 1 and never reaches the consumer.
            getLogger().warn(ByteStringDecryptor.decryptString(byteArrayOf(), 127) + url)
            return 1
        }

        getLogger().debug(StringDecoder.decode(byteArrayOf(), 62) + url)

        // 0 when another app took the uri, otherwise the uri goes to the consumer
        var status = 1
        if (!uri!!.scheme.equals(StringDecoder.decode(byteArrayOf(), 204), true) &&
            !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 21), true)
        ) {
            val context = getContext()
            val intent = Intent(ByteStringDecryptor.decryptString(byteArrayOf(), 215))
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 20))
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 94))
            intent.data = uri
            // Set before launching so that only a thrown exception turns it into 2 and routes the
            // uri to the consumer.
            status = 0
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                getLogger().error(StringDecoder.decode(byteArrayOf(), 38) + url)
                status = 2
            }
        }
        if (status != 0) {
            uriConsumer.accept(uri)
        }

        return status
    }

    fun getContext(): Context {
        return AppContextHolder.get()
    }

    /**
     * Compares the scheme with two decoded values, ignoring case; a null uri gives false.
     */
    fun hasMatchingScheme(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        return uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 86), true) ||
            uri.scheme.equals(ByteStringDecryptor.decryptString(byteArrayOf(), 70), true)
    }

    fun getLogger(): Logger.AdLoader {
        return Logger.forTag(ByteStringDecryptor.decryptString(byteArrayOf(), 75))
    }
}
