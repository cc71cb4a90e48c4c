package app.rpg.repository

import androidx.room.RoomDatabase

/** Rebuilds the database when no migration fits: the chat database ships none. */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.o00OOooo(): RoomDatabase.Builder<T> = fallbackToDestructiveMigration()

/** Lets queries run on the main thread (the name the app's other database builder gives it). */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.o0ooO(): RoomDatabase.Builder<T> = allowMainThreadQueries()
