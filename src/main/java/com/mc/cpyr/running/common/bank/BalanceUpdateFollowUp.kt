package com.mc.cpyr.running.common.bank

/** The step after the wait: the balance update itself (BalanceUpdateSuspend), under the name the listener adds. */
internal typealias BalanceUpdateFollowUp = BalanceUpdateSuspend
