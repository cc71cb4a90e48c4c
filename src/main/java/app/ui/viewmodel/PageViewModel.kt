/*
 * Feeds page counters to the UI. On construction it subscribes to the provider's data source and
 * copies the non-null fields of each emitted PageCounts into four o0Oo0Oo holders. refreshCounts
 * sends the given counts back through the provider and reports the outcome with one of two toasts.
 * Each subscription is passed to addJob.
 */
package app.ui.viewmodel

import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.pagelist.source.PageDataProvider
import app.ui.dialog3.ToastUtils
import app.ui.model.PageCounts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import o00OOooo.o0oooo0.o0Oo0Oo

class PageViewModel : BaseViewModel() {

    private val repositoryLazy = lazy { PageDataProvider() }
    val repository: PageDataProvider by repositoryLazy

    val pagesCount = o0Oo0Oo<Int>()
    val commentsCount = o0Oo0Oo<Int>()
    val likesCount = o0Oo0Oo<Int>()
    val sharesCount = o0Oo0Oo<Int>()

    private var counts: PageCounts? = null

    /**
     * Runs after the fields above are initialised, so the first access to the repository here
     * creates the provider.
     */
    init {
        observeCounts()
    }

    fun observeCounts() {
        addJob(
            repository.provideDataSource()
                .o0ooO(AndroidSchedulers.mainThread())
                .oO00OOO({ data ->
                    counts = data
                    // A null counter skips its holder, which then keeps its previous value.
                    counts?.pages?.let { pagesCount.o0ooo0o(it) }
                    counts?.comments?.let { commentsCount.o0ooo0o(it) }
                    counts?.likes?.let { likesCount.o0ooo0o(it) }
                    counts?.shares?.let { sharesCount.o0ooo0o(it) }
                }, {
                    // Errors from the data source are ignored.
                })
        )
    }

    fun refreshCounts(currentValue: PageCounts) {
        // If the request is null, the safe-call chain stays null and addJob receives null.
        val request = repository.requestDataFor(currentValue)
        val disposable = request
            ?.o0ooO(AndroidSchedulers.mainThread())
            ?.oO00OOO(
                { ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 31)) },
                { ToastUtils.showToast(ByteStringDecryptor.decrypt(byteArrayOf(), 51)) }
            )
        addJob(disposable)
    }
}
