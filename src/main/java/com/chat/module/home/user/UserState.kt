package com.chat.module.home.user

import app.rpg.repository.HomeRepository

/** What the signed-in user may do on the chat home. */
object UserState {

    private val user get() = HomeRepository.get().userInfo.value

    /** A user is signed in. */
    fun isEnabled(): Boolean = user?.isLoggedIn() == true

    /** Nobody is signed in: packets cannot be opened. */
    fun isLimited(): Boolean = !isEnabled()

    /** The signed-in user has bound no WeChat account: a packet click is handed on to whoever binds one. */
    fun isIntercepted(): Boolean = user?.openId.isNullOrEmpty()
}
