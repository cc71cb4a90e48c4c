package app.net.run.response

/** One withdrawal option the withdraw server offers; nothing of the tree reads a field of it. */
class WithdrawListResponse
