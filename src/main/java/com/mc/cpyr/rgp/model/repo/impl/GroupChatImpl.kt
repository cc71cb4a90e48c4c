/*
 * Implements RpgRepository on top of a remote RedPackApi and a local chat DAO taken from
 * AppDataBase. The Flow-returning methods are cold and run on Dispatchers.IO. They emit
 * ValueHolderNonNull on success, and ValueHolderPair with a message on an empty result or any
 * upstream exception, so collectors get failures as values. setPlayerName instead posts a request
 * through RxJava and, on an ok response, stamps each queued message with its response's time
 * bounds before saving it. The remaining non-flow methods read and rewrite stored records on the
 * caller's thread. countByName builds on getMsgListForSession, so the two share its empty-list
 * rule.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.common.core.base.util.state.ValueHolder
import app.common.core.base.util.state.ValueHolder.ValueHolderNonNull
import app.common.core.base.util.state.ValueHolder.ValueHolderPair
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ad.reward.FeatureFlags
import app.redpack.model.data.core.entity.ListUtils
import app.ads.config.MessageRecord
import app.ads.config.QueueRequest
import app.ads.config.SessionInfo
import app.rpg.repository.flow.api.RpgRepository
import app.redpack.api.RedPackApi
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GroupChatImpl(
    val api: RedPackApi,
    val db: AppDataBase,
) : RpgRepository {

    /**
     * The request runs once per collection, not when this method is called; null entries in the
     * response list are dropped.
     */
    override suspend fun fetchCharacters(): Flow<ValueHolder<List<SessionInfo>>> = flow<ValueHolder<List<SessionInfo>>> {

        val data = api.getGroupSession(ListUtils().build())
        // If hasData() passes while data is null, the !! throws and the catch below turns that
        // into a ValueHolderPair.
        if (data.isOk && data.hasData()) emit(ValueHolderNonNull(data.data!!.filterNotNull())) else emit(
            ValueHolderPair(
                StringDecoder.decode(byteArrayOf(), 3)
            )
        )

    }.catch { e -> emit(ValueHolderPair(e.toString())) }.flowOn(
        Dispatchers.IO
    )

    /**
     * Only a count above zero counts as success, so countBetween(1, 5) returning 0 emits a
     * ValueHolderPair and callers cannot tell zero from an error except by its message.
     */
    override suspend fun countBetween(s: Int, l: Int): Flow<ValueHolder<Int>> = flow<ValueHolder<Int>> {

        val number = db.getChatDao().countBetween(s, l)
        if (number > 0) emit(ValueHolderNonNull(number)) else emit(ValueHolderPair(ByteStringDecryptor.decode(byteArrayOf(), 62)))

    }.catch { e -> emit(ValueHolderPair(e.toString())) }.flowOn(
        Dispatchers.IO
    )

    /**
     * Because getMsgListForSession reports an empty list as a failure, a session with no messages
     * yields a ValueHolderPair rather than a count of 0. The failure holder's toString() text is
     * passed on as the new message.
     */
    override suspend fun countByName(sessionId: String): Flow<ValueHolder<Int>> =
        getMsgListForSession(sessionId).map { result ->
            if (result is ValueHolderNonNull) ValueHolderNonNull(result.data.size) else ValueHolderPair<Int>(result.toString())
        }

    override fun setPlayerName(name: String) {

        // Nothing is sent until subscribeBy below subscribes; both subscribing and observing use
        // the io scheduler, so the DAO writes in onNext run off the caller's thread.
        val subscribe =
            api.sendMessage(QueueRequest(ByteStringDecryptor.decode(byteArrayOf(), 179), name).encode()).subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()
            )

        subscribe.subscribeBy(onError = { t: Throwable ->
            if (DebugLog.isLoggable(1)) {
                val logger = Logger.tag(ByteStringDecryptor.decode(byteArrayOf(), 23) + GroupChatImpl::class.java.simpleName)
                val error = ByteStringDecryptor.decode(byteArrayOf(), 52) + t.message
                logger.error("$error")
            }
        }, onNext = { data: GroupMsgResponseWrap ->

            if (data.isOk && data.hasData()) {

                // Null responses are skipped, and a response whose queue is null writes nothing.
                data.data?.filterNotNull()?.forEach { response ->

                    response.queue?.also { list ->

                        list.forEach { res ->
                            res.minMsgTime = response.minMsgTime
                            // Every message in a queue gets its enclosing response's bounds, so a
                            // response with minMsgTime 100 and maxMsgTime 200 stamps 100 and 200
                            // on each queued message before it is saved.
                            res.maxMsgTime = response.maxMsgTime
                        }

                        val dao = db.getChatDao()
                        // saveAll takes a vararg, so the list is spread into an array, giving one
                        // DAO call per response.
                        dao.saveAll(*list.toTypedArray())

                        if (DebugLog.isLoggable(1)) Logger.tag(
                            StringDecoder.decode(byteArrayOf(), 227) + GroupChatImpl::class.java.simpleName
                        )
                            .debug(ByteStringDecryptor.decode(byteArrayOf(), 204).toString())
                    }

                }

            }

        })

    }


    /**
     * Returns null without writing when nothing is stored. Otherwise the latest record gets
     * notifyState = 1 in place and is written back with insert, so the returned object already
     * shows the change.
     */
    override fun getStorage(): MessageRecord? {
        val sessionInfo = db.getChatDao().getLatest() ?: return null
        sessionInfo.apply { notifyState = 1 }
            .also { db.getChatDao().insert(sessionInfo) }

        return sessionInfo
    }

    override fun setOfflineMode(show: Boolean) {

        // With show false the method only logs and stores nothing.
        if (!show) {
            if (DebugLog.isLoggable(1)) Logger.tag(ByteStringDecryptor.decode(byteArrayOf(), 173) + GroupChatImpl::class.java.simpleName)
                .debug(StringDecoder.decode(byteArrayOf(), 187).toString())
            return
        }

        val dao = db.getChatDao()
        val type = MsgType.NEW_PACKET
        // Existing records are looked up by the NEW_PACKET type value, which also becomes the type
        // of the record built below.
        val collection = dao.findByKey(type.type)

        // Stores a new-packet message only when the flag is on and none is stored yet
        if (FeatureFlags.isEnabled() && collection.isNullOrEmpty()) {
            if (DebugLog.isLoggable(1)) Logger.tag(StringDecoder.decode(byteArrayOf(), 120) + GroupChatImpl::class.java.simpleName)
                .debug(StringDecoder.decode(byteArrayOf(), 189).toString())

            val messageRecord = MessageRecord(
                0,
                ByteStringDecryptor.decode(byteArrayOf(), 9),
                ByteStringDecryptor.decode(byteArrayOf(), 2),
                StringDecoder.decode(byteArrayOf(), 235),
                type.type,
                StringDecoder.decode(byteArrayOf(), 198),
            )

            db.getChatDao().saveAll(messageRecord)

        }

    }

    /**
     * Every stored record for user gets isRead = 1 and is written back. True is emitted even when
     * nothing matched, and if the DAO throws partway, records updated before the throw stay
     * updated.
     */
    override fun checkAchievement(user: String): Flow<ValueHolder<Boolean>> = flow<ValueHolder<Boolean>> {

        db.getChatDao().findByName(user).forEach { record ->
            record.apply { isRead = 1 }.also { db.getChatDao().insert(it) }
        }
        emit(ValueHolderNonNull(true))

    }.catch { e -> emit(ValueHolderPair(e.toString())) }.flowOn(
        Dispatchers.IO
    )

    suspend fun getMsgListForSession(name: String): Flow<ValueHolder<List<MessageRecord>>> =
        flow<ValueHolder<List<MessageRecord>>> {

            val dao = db.getChatDao()
            val list = dao.findByName(name)

            if (list.isNotEmpty()) emit(ValueHolderNonNull(list)) else emit(
                ValueHolderPair(ByteStringDecryptor.decode(byteArrayOf(), 209))
            )

        }.catch { e -> emit(ValueHolderPair(e.toString())) }.flowOn(
            Dispatchers.IO
        )

    override suspend fun searchItems(
        query: String,
        role: Int,
        filter: Int,
        type: Int,
    ): Flow<ValueHolder<List<MessageRecord>>> = flow<ValueHolder<List<MessageRecord>>> {

        val dao = db.getChatDao()
        // A filter of 1 uses dao.query, which ignores role; any other value uses queryRange with
        // role.
        val list = if (filter == 1) {
            dao.query(query, type)
        } else {
            dao.queryRange(query, role, type)
        }

        if (list.isNotEmpty()) {

            // Ascending by msgTime; sortedWith is stable, so records with equal times keep the
            // DAO's order.
            val items = list.sortedWith(compareBy { it.msgTime })
            if (DebugLog.isLoggable(1)) Logger.tag(StringDecoder.decode(byteArrayOf(), 218) + FlowCollector::class.java.simpleName)
                .debug(items.toString())

            emit(ValueHolderNonNull(items))
        } else {
            emit(ValueHolderPair(StringDecoder.decode(byteArrayOf(), 92)))
        }

    }.catch { e -> emit(ValueHolderPair(e.toString())) }.flowOn(
        Dispatchers.IO
    )

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 64)
        }
    }

}
