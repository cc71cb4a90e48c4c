package app.chat.feature.data.model.entity

import app.rpg.repository.HomeRepository
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Who else grabbed from a red packet: the senders of the chat's stored messages. */
class RecordRepository(private val repository: HomeRepository) {

    /** Up to [count] different senders of the chat's stored messages. */
    fun loadRecords(count: Int): Flow<RecordResult> = flow {
        val dao = (repository.chatRepository() as GroupChatImpl).db.getChatDao()
        val records = dao.findByLimit(count)
            .filter { it.name.isNotEmpty() }
            .distinctBy { it.name }
            .map { RecordItem(it.head, it.name) }
        emit(RecordResult.success(records))
    }.catch { e -> emit(RecordResult.failure(e)) }.flowOn(Dispatchers.IO)
}
