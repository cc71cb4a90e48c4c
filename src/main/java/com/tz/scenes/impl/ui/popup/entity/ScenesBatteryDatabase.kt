/*
 * Provides one shared Room database that exposes ItemDao, creating it on first request and
 * upgrading schema version 1 to 2 with a single migration. getDatabase holds the companion's lock
 * while it checks and fills the cached instance, so concurrent callers get the same object.
 * buildDatabase makes a new database on every call, using a file name decrypted at run time.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ad.dao.ItemDao
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun itemDao(): ItemDao

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        /**
         * When an existing version 1 file is opened, runs three SQL statements in this order, each
         * decoded at run time from bytes and a key.
         */
        val migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    StringDecoder.decode(
                        byteArrayOf(),
                        253
                    )
                )
                database.execSQL(
                    StringDecoder.decode(
                        byteArrayOf(), 17
                    )
                )
                database.execSQL(
                    StringDecoder.decode(
                        byteArrayOf(), 179
                    )
                )
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 32)
        }

        @Synchronized
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            if (instance == null) {
                instance = buildDatabase(context)
            }
            return instance!!
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context, ScenesBatteryDatabase::class.java,
                ByteStringDecryptor.decrypt(byteArrayOf(), 81)
            )
                .addMigrations(migration)
                .build()
        }
    }
}
