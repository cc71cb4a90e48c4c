package server

import androidx.room.Room
import app.rpg.repository.HomeRepository
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import org.robolectric.RuntimeEnvironment

/**
 * The chat store for tests: the chat database is named by a hidden (here empty) string, which Room
 * refuses, so tests give the home repository's chat repository an in-memory database over the
 * local server instead.
 */
object TestChatStore {

    fun useInMemoryStore(): AppDataBase {
        val server = TestServers.local
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
            .allowMainThreadQueries().build()
        val repository = HomeRepository.get()
        val field = HomeRepository::class.java.getDeclaredField("chat\$delegate")
        field.isAccessible = true
        field.set(repository, lazyOf(GroupChatImpl(app.redpack.api.ServiceHolder.api, db)))
        check(server.baseUrl.isNotEmpty())
        return db
    }
}
