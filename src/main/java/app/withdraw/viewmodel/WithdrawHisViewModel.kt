/*
 * Fetches the withdraw records from HistoryRepository as soon as the view model is created and
 * passes them to history.o00o0OOO. Calling loadHistory again starts a new fetch.
 */
package app.withdraw.viewmodel

import app.json.launchScoped
import app.ui.base.mvvm.BaseViewModel
import o00OOooo.o0oooo0.o0Oo0Oo
import app.main.data.HistoryRepository
import app.activity.WithdrawResponse.WithdrawRecord

class WithdrawHisViewModel : BaseViewModel() {
    private val repository by lazy { HistoryRepository() }

    val history = o0Oo0Oo<List<WithdrawRecord>>()

    init {
        loadHistory()
    }

    fun loadHistory() {
        launchScoped {
            val result = repository.fetchHistory()
            history.o00o0OOO(result)
        }
    }
}
