package app.common.lib.core.storage.kv

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

/** A value the record store computes off the caller's coroutine; [await] suspends for it. */
class AsyncValue<T : Any>(private val single: Single<T>) {

    suspend fun await(): T = single.awaitSingle()
}
