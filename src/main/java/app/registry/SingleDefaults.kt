package app.registry

import app.common.lib.core.storage.kv.AsyncValue
import io.reactivex.rxjava3.core.Single

/** The value, or [value] when it cannot be had. */
fun <T : Any> Single<T>.withDefault(value: T): AsyncValue<T> = AsyncValue(onErrorReturnItem(value))
