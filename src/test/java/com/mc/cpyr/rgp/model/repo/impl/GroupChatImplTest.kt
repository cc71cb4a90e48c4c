/*
 * Runs GroupChatImpl against the shared service API and a fresh in-memory Room AppDataBase. The
 * session list comes from the message server. The database-backed counts and search should come
 * back as ValueHolderPair holders rather than throwing. Each call takes only the first value its
 * flow emits.
 */
package com.mc.cpyr.rgp.model.repo.impl

import androidx.room.Room
import app.common.core.base.util.state.ValueHolder
import app.redpack.api.ServiceHolder
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class GroupChatImplTest {

    private fun repository(): GroupChatImpl {
        // The property is read only for its side effect, before ServiceHolder.api is used below.
        TestServers.local
        // DatabaseProvider opens AppDataBase under a hidden (empty) name, which Room refuses: in memory here
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java).build()
        return GroupChatImpl(ServiceHolder.api, db)
    }

    @Test
    fun listsTheMessageServersSessions() {
        val sessions = runBlocking { repository().fetchCharacters().first() }
        // The cast fails the test with a ClassCastException if the flow emitted any other kind of
        // holder, so it also checks for the success case.
        assertEquals(listOf("group-1"), (sessions as ValueHolder.ValueHolderNonNull).data.map { it.sessionId })
        assertEquals("Group 1", sessions.data[0].sessionName)
    }

    @Test
    fun aDatabaseThatCannotOpenGivesErrorHoldersNotACrash() {
        // the schema's SQL is hidden (empty), so SQLite refuses to create the tables
        val repository = repository()
        runBlocking {
            val marked = repository.countBetween(1, 1).first()
            assertTrue(marked is ValueHolder.ValueHolderPair)
            // The pair's message carries the failure's text, and the test checks only that it
            // names SQLiteException.
            assertTrue(marked.message!!.contains("SQLiteException"))
            assertTrue(repository.countByName("group-1").first() is ValueHolder.ValueHolderPair)
            assertTrue(repository.searchItems("group-1", 0, 1, 30).first() is ValueHolder.ValueHolderPair)
        }
    }
}
