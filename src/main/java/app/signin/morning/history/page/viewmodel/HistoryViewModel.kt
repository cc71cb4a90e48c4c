package app.signin.morning.history.page.viewmodel

import app.feed.model.Section
import app.list.repository.ListRepository
import io.reactivex.rxjava3.core.Single

/** The get-up-early history: the kept sign-in record (an empty one while none is kept). */
class HistoryViewModel {

    private val repository by lazy { ListRepository() }

    internal fun loadHistory(): Single<Section> = Single.create { emitter ->
        repository.load().oO00OOO(
            { emitter.onSuccess(it ?: Section(ArrayList(), false)) },
            { emitter.onError(it) }
        )
    }
}
