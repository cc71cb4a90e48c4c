/*
 * Tests FileTextStore's text writing and reading, and FileCache's recursive delete, against the
 * test application's files and cache folders.
 */
package app.android.util

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileTextStoreTest {

    @Test
    fun writesTextIntoNewFoldersReplacingWhatWasThere() {
        val context = RuntimeEnvironment.getApplication()
        AppHolder.init(context)
        val path = File(context.filesDir, "a/b/note.txt").path

        // The missing a/b folders are created along the way. The second write replaces the first,
        // so the file reads back as second.
        FileTextStore.writeText(path, "first")
        FileTextStore.writeText(path, "second")

        assertEquals("second", File(path).readText())
        assertNull(FileTextStore.readText(File(context.filesDir, "none.txt").path))
        // An empty path fails. So does a path whose parent is an existing plain file, because no
        // folder can be made there.
        assertFalse(FileTextStore.writeText("", "x"))
        File(context.filesDir, "plain").writeText("a file, not a folder")
        assertFalse(FileTextStore.writeText(File(context.filesDir, "plain/note.txt").path, "x"))
    }

    @Test
    fun deletesFoldersWithTheirFiles() {
        val context = RuntimeEnvironment.getApplication()
        val root = File(context.cacheDir, "tree")
        File(root, "x/y").mkdirs()
        File(root, "x/y/z.txt").writeText("z")

        // A non-empty tree is removed along with its nested folder and file. A null path returns
        // false.
        assertEquals(true, FileCache.delete(root.path))
        assertFalse(root.exists())
        assertFalse(FileCache.delete(null as String?))
    }
}
