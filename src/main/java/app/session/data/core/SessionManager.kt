package app.session.data.core

import app.ads.config.UserInfo
import app.redpack.session.SessionStore

/** The signed-in red-pack session, read once from the session store. */
object SessionManager {

    private var session: UserInfo? = null

    fun prepare() {
        session = SessionStore.getSession()
    }

    fun isActive(): Boolean = session != null
}
