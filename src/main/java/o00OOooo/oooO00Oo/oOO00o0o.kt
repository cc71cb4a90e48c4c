package o00OOooo.oooO00Oo

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's database builder under the names the app's databases call it by. */
object oOO00o0o {

    /** Room.databaseBuilder: a database file of this name. */
    @JvmStatic
    fun <T : RoomDatabase> o00OOO0(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    class Builder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {

        /** Fills a new database from this asset file. */
        fun o0OOoo(assetPath: String): Builder<T> = apply { builder.createFromAsset(assetPath) }

        /** Rebuilds the database when no migration fits. */
        fun OOOO0O0(): Builder<T> = apply { builder.fallbackToDestructiveMigration() }

        /** Lets queries run on the main thread. */
        fun o0ooO(): Builder<T> = apply { builder.allowMainThreadQueries() }

        fun oooOOoOo(): T = builder.build()
    }
}
