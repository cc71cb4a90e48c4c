package app.main.data

import api.request.signing.ApiRequests
import app.activity.WithdrawResponse.WithdrawRecord

/** The withdraw history, as the coin server's history call returns it. */
class HistoryRepository {
    private val requests by lazy { ApiRequests() }

    suspend fun fetchHistory(): List<WithdrawRecord> = requests.fetchConfig().history.orEmpty()
}
