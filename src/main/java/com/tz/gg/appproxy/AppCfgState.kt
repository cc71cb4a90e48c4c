/*
 * Holds a config state in an AtomicInteger that starts at -1. The injected ConfigChecker sorts the
 * current value into failure, running or success.
 */
package com.tz.gg.appproxy

import app.config.ConfigChecker
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(
    private val stateChecker: ConfigChecker
) : AtomicInteger(-1) {

    fun isFailure() = stateChecker.isSupportedType(get())

    fun isRunning() = stateChecker.isSupportedMode(get())

    fun isSuccess(): Boolean {
        // Reading once makes both checks test the same value, even if another thread changes it in
        // between.
        val state = get()
        return stateChecker.isSupportedState(state) || stateChecker.isSupportedLevel(state)
    }

    // Narrowing conversions of the current value, required by kotlin.Number
    override fun toByte(): Byte = get().toByte()

    override fun toChar(): Char = get().toChar()

    override fun toShort(): Short = get().toShort()
}
