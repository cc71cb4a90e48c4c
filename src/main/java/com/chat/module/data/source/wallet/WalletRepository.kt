package com.chat.module.data.source.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.rpg.repository.HomeRepository

/** The chat wallet: the signed-in user's red-ticket balance. */
object WalletRepository {

    private val balance: LiveData<Int> by lazy { HomeRepository.get().userInfo.map { it.redTicket } }

    fun balance(): LiveData<Int> = balance
}
