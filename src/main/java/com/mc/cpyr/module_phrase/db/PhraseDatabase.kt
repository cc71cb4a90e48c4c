/*
 * A Room database kept as one lazily built instance for the process. The first read of instance or
 * getDatabase() runs buildDatabase, and every later read returns that same object. The database
 * file is first copied from a bundled asset and is rebuilt destructively when no migration exists.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase

import app.common.context.AppContextHolder
import app.codec.StringDecoder
import app.article.repository.ArticleRepository

abstract class PhraseDatabase : RoomDatabase() {

    // 用于获取 DAO
    abstract fun phraseDao(): ArticleRepository

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads build the database
         * only once.
         */
        private val databaseLazy: Lazy<PhraseDatabase> = lazy { buildDatabase() }

        init {
            // 类加载时解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 252)
        }

        /**
         * 对外暴露的 Database 实例
         */
        val instance: PhraseDatabase get() = databaseLazy.value

        // 获取 Database 实例
        fun getDatabase(): PhraseDatabase = instance

        /**
         * 内部构建数据库实例
         */
        private fun buildDatabase(): PhraseDatabase {
            return Room.databaseBuilder(
                AppContextHolder.Holder.getAppContext().applicationContext,
                PhraseDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 227)
            ).apply {
                createFromAsset(StringDecoder.decode(byteArrayOf(), 151))
                fallbackToDestructiveMigration()
                allowMainThreadQueries()
            }.build()
        }
    }
}
