package app.media.contract

import app.media.model.Album

/** Reads albums of the junk database by id. */
interface AlbumLoader {
    fun loadAlbums(ids: List<String>): List<Album>
}
