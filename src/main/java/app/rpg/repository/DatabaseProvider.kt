/*
 * Builds the Room AppDataBase on the application context, exposed as a function object through a
 * shared companion instance; each invoke runs the builder again.
 */
package app.rpg.repository

import androidx.room.Room
import app.common.context.AppContextHolder.AppContext
import app.codec.ByteStringDecryptor
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

internal class DatabaseProvider : () -> AppDataBase {

    companion object {
        val instance = DatabaseProvider()
    }

    override fun invoke(): AppDataBase {

        return Room.databaseBuilder(
            AppContext.getApplication(),
            AppDataBase::class.java,
            ByteStringDecryptor.decryptString(byteArrayOf(), 126)
        )
            .o00OOooo()
            .o0ooO()
            .build()
    }
}
