/*
 * Declares the repository contract; most queries return flows of ValueHolder results, while the
 * setters and getStorage return directly.
 */
package app.rpg.repository.flow.api

import app.common.core.base.util.state.ValueHolder
import app.ads.config.MessageRecord
import app.ads.config.SessionInfo
import kotlinx.coroutines.flow.Flow

interface RpgRepository {
    suspend fun fetchCharacters(): Flow<ValueHolder<List<SessionInfo>>>
    suspend fun countBetween(min: Int, max: Int): Flow<ValueHolder<Int>>
    suspend fun countByName(name: String): Flow<ValueHolder<Int>>
    fun setPlayerName(name: String)
    /**
     * Returns a nullable MessageRecord, so callers must handle null.
     */
    fun getStorage(): MessageRecord?
    fun setOfflineMode(offline: Boolean)
    /**
     * Not suspend, unlike the other flow queries, so callable outside coroutines.
     */
    fun checkAchievement(level: String): Flow<ValueHolder<Boolean>>
    suspend fun searchItems(query: String, limit: Int, offset: Int, category: Int): Flow<ValueHolder<List<MessageRecord>>>
}
