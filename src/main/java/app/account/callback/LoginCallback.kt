package app.account.callback

/** Answers a social login or user-details request with its result (null: no signed-in user). */
interface LoginCallback {
    fun onResult(result: LoginResult?)
}
