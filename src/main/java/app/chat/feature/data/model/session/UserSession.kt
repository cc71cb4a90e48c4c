package app.chat.feature.data.model.session

import app.rpg.repository.HomeRepository

/** The signed-in user, as the red-packet pages show them. */
object UserSession {

    class User(val avatar: String, val nickname: String?)

    /** The signed-in user, or null before a sign-in. */
    fun currentUser(): User? {
        val info = HomeRepository.get().userInfo.value ?: return null
        if (!info.isLoggedIn()) return null
        return User(info.headUrl, info.nickName)
    }
}
