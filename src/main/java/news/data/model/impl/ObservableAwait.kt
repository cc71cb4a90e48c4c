package news.data.model.impl

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirst

/** The news server's answer: the first value its call emits, awaited. */
internal suspend fun <T : Any> Observable<T>.await(): T = awaitFirst()
