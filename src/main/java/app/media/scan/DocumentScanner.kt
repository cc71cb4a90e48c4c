/*
 * Walks a storage tree that the user granted through the document provider and reports media files
 * as MediaEntry objects through a callback. deliver drives it: for each folder key it calls
 * scanAlbums, which finds the top-level directory whose document id matches that folder.
 * scanFolders then matches subdirectories to albums by document-id prefix, and scanTree walks each
 * matched album directory depth first. The running flag is checked at every level, so clearing it
 * stops the walk early. The cancelled flag is consumed at the start of deliver.
 */
package app.media.scan

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.android.util.TreeUriStore
import app.common.context.AppContextHolder
import app.base.android.core.ui.icon.loader.FolderIcons
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.media.model.Album
import app.menu.model.MediaEntry
import app.menu.model.ResultCallback
import app.menu.model.Section
import app.ui.holder.text.TextResolver
import shared.util.function.callback.Callback

/**
 * Scanning is synchronous: every callback fires before the calling scan method returns, so callers
 * can read collected results straight away.
 */
class DocumentScanner : ScanSource() {
//--------------------------------------------------------------------------
// Document files
//--------------------------------------------------------------------------
    fun scanTreeUri(
        context: Context,
        prefix: String,
        uri: Uri,
        folder: String,
        album: Album,
        onTrackAdded: ResultCallback<String, MediaEntry>
    ) {
        val tree = System.currentTimeMillis()
        val root = DocumentFile.fromTreeUri(context, uri)
        // The walk starts only when the provider can resolve the URI; scanTree then resolves the
        // same URI again itself.
        root?.let {
            scanTree(context, prefix, uri, folder, album, onTrackAdded)
        }
    }

    fun scanAlbums(
        context: Context,
        albums: List<Album>,
        folder: String,
        onTrackAdded: ResultCallback<String, MediaEntry>
    ) {
        // Without a stored tree URI nothing is reported and the callback is never called.
        if (!TreeUriStore.hasTreeUri(context)) return
        // An exception anywhere in the walk is logged and swallowed, so entries already passed to
        // the callback are kept.
        try {
            val root = DocumentFile.fromTreeUri(context, TreeUriStore.treeUri) ?: return
            root.getUri()?.let { scanRoot(context, it, folder, albums, onTrackAdded) }
        } catch (e: Exception) {
            Log.d(StringDecoder.decryptString(byteArrayOf(), 209), StringDecoder.decryptString(byteArrayOf(), 60) + e.message)
        }
    }

    /**
     * The name is added by string concatenation, so a null name becomes the text "null" after the
     * prefix.
     */
    fun rootedPath(name: String?): String = ByteStringDecryptor.decryptString(byteArrayOf(), 228) + name
    fun rootPath(): String = StringDecoder.decryptString(byteArrayOf(), 188)

    /**
     * Recurses depth first, passing each child's document id as the prefix for the next level.
     */
    fun scanTree(
        context: Context,
        prefix: String,
        uri: Uri,
        folder: String,
        album: Album,
        onTrackAdded: ResultCallback<String, MediaEntry>
    ) {
        // Because the flag is checked on every recursive call, a stop takes effect before the next
        // directory is listed.
        if (!running.get()) return
        val dir = DocumentFile.fromTreeUri(context, uri) ?: return
        val subFolders = dir.listFiles()
        // An empty directory is reported as an entry of its own
        val hasNoChildren = subFolders == null || subFolders.isEmpty()
        // An empty directory still yields one entry, built from the directory's own name, length
        // and URI.
        if (dir.isDirectory() && hasNoChildren) {
                onTrackAdded.onResult(folder, newTrack(7,
                    7,
                    folder,
                    album.folder,
                    dir.getName(),
                    TextResolver.resolveText(album).orEmpty(),
                    dir.length(),
                    uri
                ))
        }
        // The return comes before the loop, so a directory with, say, 21 subdirectories has none
        // of its direct files reported either.
        if (hasTooManyFolders(subFolders)) return
        for (file in subFolders) {
            val id = DocumentsContract.getDocumentId(file.getUri())
            if (file.isFile()) {
                // Track count and position fall back to 0 when the album leaves them unset.
                val track = newTrack(
                    album.trackCount?:0,
                    album.position?:0,
                    folder,
                    album.folder,
                    file.getName(),
                    TextResolver.resolveText(album).orEmpty(),
                    file.length(),
                    file.getUri()
                )
                onTrackAdded.onResult(folder, track)
            } else scanTree(context, id, file.getUri(), folder, album, onTrackAdded)
        }
    }

    // Directories with more than 20 subdirectories are not descended into
    fun hasTooManyFolders(files: Array<DocumentFile>?) = (files?.count { it.isDirectory() } ?: 0) > 20

    /**
     * Only direct children of the tree root that are directories are considered, and only an exact
     * id match is scanned. For folder "Music", the child's id must equal rootPath() + "/Music".
     */
    fun scanRoot(
        context: Context,
        uri: Uri,
        folder: String,
        albums: List<Album>,
        onTrackAdded: ResultCallback<String, MediaEntry>
    ) {
        val root = DocumentFile.fromTreeUri(context, uri)
        val folders = root?.listFiles() ?: return
        for (file in folders) {
            if (!running.get()) return
            if (!file.isDirectory()) continue
            val id = DocumentsContract.getDocumentId(file.getUri())
            if (isMatchingPath(id, folder)) {
                Log.d(StringDecoder.decryptString(byteArrayOf(), 68), ByteStringDecryptor.decryptString(byteArrayOf(), 141) + folder)
                scanFolders(context, file.getUri(), folder, albums, onTrackAdded)
            }
        }
    }

    /**
     * Returns the first album, in list order, whose rooted path begins with the id, so an id
     * matches its own album and any ancestor directory of an album.
     */
    fun findAlbum(id: String, albums: List<Album>) = albums.find { rootedPath(
        TextResolver.resolveText(it)
    ).startsWith(id) }

    fun isMatchingPath(id: String, folder: String) = id == "${rootPath()}/$folder"

    /**
     * For each child, an album whose path starts with the child's id decides what happens. With no
     * such album the child is skipped. With a longer path the child is an ancestor and is searched
     * again. With an equal path the whole album tree is scanned. Example: an album at P/A/B
     * recurses into P/A, then scans P/A/B.
     */
    fun scanFolders(
        context: Context,
        uri: Uri,
        folder: String,
        albums: List<Album>,
        onTrackAdded: ResultCallback<String, MediaEntry>
    ) {
        // An exception stops the loop at this level only; a caller one level up continues with its
        // next child.
        try {
            val file = DocumentFile.fromTreeUri(context, uri) ?: return
            for (sub in file.listFiles()) {
                if (!running.get()) return
                Log.d(StringDecoder.decryptString(byteArrayOf(), 35), StringDecoder.decryptString(byteArrayOf(), 251) + sub.getName() + ByteStringDecryptor.decryptString(byteArrayOf(), 90) + sub.getUri() + StringDecoder.decryptString(byteArrayOf(), 180) + sub.isDirectory())
                val id = DocumentsContract.getDocumentId(sub.getUri())
                Log.d(ByteStringDecryptor.decryptString(byteArrayOf(), 247), StringDecoder.decryptString(byteArrayOf(), 157) + id)
                val album = findAlbum(id, albums) ?: continue
                if (id != rootedPath(TextResolver.resolveText(album))) {
                    Log.d(StringDecoder.decryptString(byteArrayOf(), 228), ByteStringDecryptor.decryptString(byteArrayOf(), 246) + album.label)
                    scanFolders(context, sub.getUri(), folder, albums, onTrackAdded)
                    continue
                }
                Log.d(ByteStringDecryptor.decryptString(byteArrayOf(), 207), StringDecoder.decryptString(byteArrayOf(), 182) + album.label + StringDecoder.decryptString(byteArrayOf(), 162))
                scanTreeUri(context, id, sub.getUri(), folder, album, onTrackAdded)
            }
        } catch (e: Exception) {
            Log.d(ByteStringDecryptor.decryptString(byteArrayOf(), 134), ByteStringDecryptor.decryptString(byteArrayOf(), 187) + e.message + "}")
        }
    }

    /**
     * Produces one Section per map entry, in the map's iteration order, and passes total through
     * unchanged.
     */
    override fun deliver(dataList: Map<String, List<Album>>, onSectionAdded: Callback<Section>, total: Int) {
        // A pending cancel is cleared and makes this call deliver nothing, so one cancel skips
        // exactly one call.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }
        running.set(true)
        val stop = System.currentTimeMillis()
        for ((folder: String, albums) in dataList) {
            if (!running.get()) return
            val results = ArrayList<MediaEntry>()
            var duration = 0L
            val startMs = System.currentTimeMillis()
            // The lambda appends each entry and adds its duration, before duplicates are removed.
            scanAlbums(AppContextHolder.getContext(), albums, folder) { label, track ->
                results.add(track)
                duration += track.duration
            }
            val color = FolderIcons.getIcon(AppContextHolder.getContext(), folder)
            val models = arrayListOf<MediaEntry>()
            // Keeps the first entry for each URI, so a file reached through more than one album
            // appears once.
            models.addAll(results.distinctBy { it.uri })
            Log.d(
                ByteStringDecryptor.decryptString(byteArrayOf(), 246),
                ByteStringDecryptor.decryptString(byteArrayOf(), 168) + folder + StringDecoder.decryptString(byteArrayOf(), 194) +
                        (System.currentTimeMillis() - startMs) + ByteStringDecryptor.decryptString(byteArrayOf(), 233) + duration
            )
            onSectionAdded.accept(Section(total, "", folder, color, duration, entries = models))
        }
        Log.d(StringDecoder.decryptString(byteArrayOf(), 78), StringDecoder.decryptString(byteArrayOf(), 139) + (System.currentTimeMillis() - stop) + ByteStringDecryptor.decryptString(byteArrayOf(), 4) + this)
    }

    companion object {
        init {
            StringDecoder.decryptString(byteArrayOf(), 8)
        }
    }
}
