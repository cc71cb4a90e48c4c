package app.net.run.repository

import app.net.run.response.UserInfo

/** The user's details that the withdraw server gave last. */
object UserCache {
    @Volatile
    var user: UserInfo? = null
        private set

    fun save(user: UserInfo?) {
        this.user = user
    }
}
