package app.media.scan

import android.net.Uri
import app.media.model.Album
import app.menu.model.MediaEntry
import app.menu.model.Section
import shared.util.function.callback.Callback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A source that scans the albums of each folder and hands on one [Section] a folder. [running] is set
 * while it scans; a set [cancelled] skips the next scan.
 */
abstract class ScanSource {
    val running = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)

    abstract fun deliver(dataList: Map<String, List<Album>>, onSectionAdded: Callback<Section>, total: Int)

    /** One found file: its name, the album's text and folder, the folder scanned, its size and its uri. */
    fun newTrack(
        rank: Int,
        index: Int,
        folder: String,
        albumFolder: String?,
        name: String?,
        albumText: String,
        size: Long,
        uri: Uri
    ) = MediaEntry(
        title = name.orEmpty(),
        rank = rank,
        index = index,
        subtitle = albumText,
        summary = albumFolder.orEmpty(),
        duration = size,
        path = folder,
        uri = uri
    )
}
