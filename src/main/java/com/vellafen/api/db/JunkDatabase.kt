/*
 * Keeps albums in a version-1 SQLite file whose table is made on first open, and looks them up by
 * id through the loader; one lazily built instance serves the process, using the app context.
 */
package com.vellafen.api.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.common.context.AppContextHolder
import app.media.contract.AlbumLoader
import app.media.model.Album

/** The app's junk database: one table of albums (id, label, subtitle), read through [albumLoader]. */
class JunkDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "junk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE album (id TEXT PRIMARY KEY NOT NULL, label TEXT, subtitle TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun albumLoader(): AlbumLoader = object : AlbumLoader {
        override fun loadAlbums(ids: List<String>): List<Album> {
            // No ids: empty list, no query.
            if (ids.isEmpty()) return emptyList()
            // One placeholder per id, so ids are bound rather than spliced in: two ids give IN
            // (?,?).
            val marks = ids.joinToString(",") { "?" }
            readableDatabase.rawQuery(
                "SELECT id, label, subtitle FROM album WHERE id IN ($marks)", ids.toTypedArray()
            ).use { cursor ->
                val albums = ArrayList<Album>(cursor.count)
                // Rows come in the cursor's order, not the ids' order; unknown ids give no row and
                // a repeated id one row.
                while (cursor.moveToNext()) {
                    albums.add(Album(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
                return albums
            }
        }
    }

    companion object {
        private val lazyInstance by lazy { JunkDatabase(AppContextHolder.getContext()) }

        fun getInstance(): JunkDatabase = lazyInstance
    }
}
