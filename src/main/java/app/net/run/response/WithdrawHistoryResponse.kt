package app.net.run.response

/** The user's past withdrawals, as the whole answer of the history call; nothing of the tree reads a record. */
class WithdrawHistoryResponse : ApiResponse<List<WithdrawHistoryResponse.Record>>() {
    class Record
}
