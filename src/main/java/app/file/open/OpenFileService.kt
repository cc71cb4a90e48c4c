/*
 * Opens files by path; Factory.create, also reachable as FACTORY, returns a new FileUriOpener on
 * each call.
 */
package app.file.open

import android.content.Context

interface OpenFileService {
    fun openFile(context: Context, filePath: String)

    object Factory {
        fun create(): OpenFileService {
            return FileUriOpener()
        }
    }

    companion object {
        val FACTORY = Factory
    }
}
