/*
 * Tests that `DocumentScanner` walks a granted documents tree and reports, for each album group,
 * the entries found under the album's folder. `TreeProvider` serves a fixed in-memory tree through
 * document queries. The test registers that provider under the authority "test.docs" and stores
 * the tree URI in the app's preferences. It then calls `deliver` and checks the single `Section`
 * handed to the callback.
 */
package app.media.scan

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import app.common.context.AppContextHolder
import app.media.model.Album
import app.menu.model.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentScannerTest {

    /** A documents tree: each document's MIME type, size and children. */
    class TreeProvider : ContentProvider() {
        /**
         * Maps each directory id to its children's ids. Any id that is a key counts as a
         * directory, so "/pkg/cache/tmp" with an empty list is an empty folder, not a file.
         */
        private val dirs = mapOf(
            "root" to listOf("/pkg", "/other"),
            "/pkg" to listOf("/pkg/cache"),
            "/pkg/cache" to listOf("/pkg/cache/a.log", "/pkg/cache/tmp"),
            "/pkg/cache/tmp" to emptyList(),
            "/other" to emptyList()
        )
        /**
         * Only "a.log" has a size. Every other document reports 0, so the album under "/pkg/cache"
         * totals 100.
         */
        private val sizes = mapOf("/pkg/cache/a.log" to 100L)

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val id = DocumentsContract.getDocumentId(uri)
            // With no projection, the cursor has only the document id column.
            val columns = projection ?: arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
            val cursor = MatrixCursor(columns)
            // A children query lists the directory's children, and an unknown id gives no rows.
            // Any other URI gives one row for the document itself: the children of "/pkg/cache"
            // give two rows, "/pkg/cache/a.log" and "/pkg/cache/tmp".
            val rows = if (uri.lastPathSegment == "children") dirs[id].orEmpty() else listOf(id)
            for (doc in rows) {
                cursor.addRow(columns.map { column ->
                    when (column) {
                        DocumentsContract.Document.COLUMN_DOCUMENT_ID -> doc
                        DocumentsContract.Document.COLUMN_MIME_TYPE ->
                            if (doc in dirs) DocumentsContract.Document.MIME_TYPE_DIR else "text/plain"
                        // The display name is the last path segment, so "/pkg/cache/a.log" is
                        // named "a.log".
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME -> doc.substringAfterLast('/')
                        DocumentsContract.Document.COLUMN_SIZE -> sizes[doc] ?: 0L
                        else -> 0
                    }
                })
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun scanFindsTheFilesOfEachAlbumUnderItsFolder() {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.init(context)
        // The provider is a documents provider, so its documents' URIs are document URIs
        val component = ComponentName(context, TreeProvider::class.java)
        val info = ProviderInfo().apply { authority = "test.docs"; name = component.className; packageName = context.packageName }
        // Attaches the created provider to the `ProviderInfo`, so queries to "test.docs" reach
        // this instance.
        Robolectric.buildContentProvider(TreeProvider::class.java).create(info)
        shadowOf(context.packageManager).addOrUpdateProvider(info)
        // The filter on `DocumentsContract.PROVIDER_INTERFACE` is what lets the package manager
        // resolve the provider as a documents provider.
        shadowOf(context.packageManager).addIntentFilterForProvider(component, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        // The granted tree, kept under the store's (hidden, undecoded) names
        val treeUri = DocumentsContract.buildTreeDocumentUri("test.docs", "root")
        // `clear()` drops earlier entries, so the store holds only the tree URI. `commit()` writes
        // synchronously before the scan reads it.
        context.getSharedPreferences("", 0).edit().clear().putString("", treeUri.toString()).commit()

        val sections = mutableListOf<Section>()
        // Scanning starts at the album's folder "/pkg/cache", so "/other" and "/pkg" itself are
        // not listed as entries.
        val album = Album("1", "/pkg/cache", null)
        DocumentScanner().deliver(mapOf("pkg" to listOf(album)), { sections.add(it) }, 3)

        // One group key with one album gives exactly one section.
        assertEquals(1, sections.size)
        val section = sections[0]
        assertEquals("pkg", section.subtitle)
        // The file and the empty folder inside the album's folder; their sizes add up
        assertEquals(listOf("a.log", "tmp"), section.entries!!.map { it.title }.sorted())
        // The section id carries the summed size: 100 for "a.log" plus 0 for the empty "tmp"
        // folder.
        assertEquals(100L, section.id)
    }
}
