/*
 * Reads a stored tree Uri string from private SharedPreferences, whose file and key names are
 * decoded at runtime, and reports whether one is saved. treeUri uses the app-wide context from
 * AppContextHolder, while hasTreeUri uses the caller's context.
 */
package app.android.util

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import app.common.context.AppContextHolder.AppContext
import app.codec.ByteStringDecryptor

object TreeUriStore {

    val isAndroidROrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    val treeUri: Uri
        get() {
            val prefs: SharedPreferences =
                AppContext.getContext().getSharedPreferences(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 100),
                    Context.MODE_PRIVATE
                )
            // A missing entry parses the empty default into an empty Uri rather than null, so
            // hasTreeUri is the way to tell whether one was saved.
            return Uri.parse(prefs.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 20), ""))
        }

    fun hasTreeUri(context: Context): Boolean {
        val prefernces: SharedPreferences =
            context.getSharedPreferences(
                ByteStringDecryptor.decrypt(byteArrayOf(), 143),
                Context.MODE_PRIVATE
            )
        val uri = prefernces.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 224), "")
        // Null and empty strings both count as no saved Uri.
        return !(uri == null || uri.isEmpty())
    }
}
