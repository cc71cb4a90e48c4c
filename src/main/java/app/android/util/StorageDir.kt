/*
 * Builds the package-specific storage path under the app directory. It creates that folder if it
 * is missing, then returns the folder path with a decoded suffix appended.
 */
package app.android.util

import app.bootstrap.SdkManager
import app.codec.StringCipher
import app.codec.StringDecoder
import java.io.File

object StorageDir {
    init {
        StringDecoder.decode(byteArrayOf(), 208)
    }

    fun getStoragePath(): String {
        val home = FileUtils.joinWithAppDir(SdkManager.getPackageName()) + StringDecoder.decode(byteArrayOf(), 191)
        val dir = File(home)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return home + StringCipher.decode(byteArrayOf(), 42)
    }
}
