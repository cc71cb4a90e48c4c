/*
 * Checks how AppCfgState maps codes set on it to running, success and failure, using a
 * ConfigChecker stub in which each method accepts exactly one code.
 */
package com.tz.gg.appproxy

import app.config.ConfigChecker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppCfgStateTest {

    /** codes: 0 failed, 1 running, 2 success, 3 expired */
    private val codes = object : ConfigChecker {
        override fun isSupportedType(type: Int) = type == 0
        override fun isSupportedMode(mode: Int) = mode == 1
        override fun isSupportedState(state: Int) = state == 2
        override fun isSupportedLevel(level: Int) = level == 3
    }

    @Test
    fun successCountsSuccessOrExpired() {
        val state = AppCfgState(codes)
        // A fresh state, before any set, answers false to all three questions.
        assertFalse(state.isSuccess() || state.isRunning() || state.isFailure())
        state.set(1)
        assertTrue(state.isRunning())
        state.set(2)
        assertTrue(state.isSuccess())
        state.set(3)
        assertTrue(state.isSuccess())
        // Setting 0 after 3 shows that success does not persist: the last code set decides the
        // answer.
        state.set(0)
        assertTrue(state.isFailure())
        assertFalse(state.isSuccess())
    }
}
