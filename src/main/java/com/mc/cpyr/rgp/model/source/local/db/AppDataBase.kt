/*
 * Declares the Room database type that hands out a RecordDao and runs one decoder call when its
 * companion loads.
 */
package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.RoomDatabase
import app.codec.StringDecoder
import app.cache.dao.RecordDao

abstract class AppDataBase : RoomDatabase() {
    companion object {
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 124)
        }
    }

    abstract fun getChatDao(): RecordDao
}
