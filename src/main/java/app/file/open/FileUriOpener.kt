/*
 * Opens a local file in another app with a view intent and a decoded MIME type. The path may be
 * given as a file: URI, in which case it is first turned into an absolute path. It is then wrapped
 * in a FileProvider content URI on API 24 and later, or a plain file URI before that.
 */
package app.file.open

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import java.io.File

class FileUriOpener : OpenFileService {
    fun getFileUri(context: Context, path: String): Uri {
        // The authority is the package name plus a decoded suffix and must match a FileProvider
        // declared for this app.
        return if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), 245),
                File(path)
            )
        } else {
            Uri.fromFile(File(path))
        }
    }

    override fun openFile(context: Context, filePath: String) {
        Logger.info(ByteStringDecryptor.decryptString(byteArrayOf(), 168) + filePath)
        var localFilePath: String? = filePath
        try {
            val fileUri = Uri.parse(localFilePath)
            // toFile throws unless the scheme is file, so a plain path lands in the catch and is
            // used unchanged.
            val file = fileUri.toFile()
            if (file != null) {
                localFilePath = file.absolutePath
            }
        } catch (ignored: Exception) {
        }

        val viewIntent = Intent(ByteStringDecryptor.decryptString(byteArrayOf(), 206))
        viewIntent.setDataAndType(getFileUri(context, localFilePath!!), StringDecoder.decode(byteArrayOf(), 255))
        // Assigning flags replaces all earlier flags, so NEW_TASK must be added afterwards.
        viewIntent.flags = 1
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Nothing is caught here; if no app can handle the intent, the exception reaches the
        // caller.
        context.startActivity(viewIntent)
    }
}
