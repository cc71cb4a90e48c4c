package app.cache.file

import app.cache.info.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScannerTest {

    @Test
    fun theScanListsTheFilesUnderTheCacheFolder() {
        val dir = File(FileUtils.cacheDirPath(), "downloads").apply { mkdirs() }
        val file = File(dir, "game.apk").apply { writeBytes(ByteArray(2048)) }
        // AppItem is filled in the order (label, package, path, time, icon, size, size text), as its callers read it
        val item = FileScanner.scanCacheFiles().single { it.category == file.path }
        assertEquals("game.apk", item.packageName)
        assertEquals("", item.label)
        assertEquals(2048L, item.size)
    }
}
