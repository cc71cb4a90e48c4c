/*
 * Checks that RepositoryHolder.fetch reads, from the shared JunkDatabase, only the album rows
 * whose ids it is given, along with their label and subtitle.
 */
package app.api.repository

import android.content.ContentValues
import com.vellafen.api.db.JunkDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryHolderTest {

    @Test
    fun fetchReadsTheAskedAlbumsWithTheirLabels() {
        val db = JunkDatabase.getInstance().writableDatabase
        for ((id, label, subtitle) in listOf(Triple("a", "Camera", "photos"), Triple("b", "Music", ""), Triple("c", "Other", null))) {
            db.insert("album", null, ContentValues().apply {
                put("id", id)
                put("label", label)
                put("subtitle", subtitle)
            })
        }
        // The row with id c is left out. Results are sorted by id so the assertions do not depend
        // on the order fetch returns, and the empty subtitle comes back as an empty string.
        val albums = RepositoryHolder.getInstance().fetch(listOf("a", "b")).sortedBy { it.id }
        assertEquals(listOf("Camera", "Music"), albums.map { it.label })
        assertEquals(listOf("photos", ""), albums.map { it.subtitle })
    }
}
