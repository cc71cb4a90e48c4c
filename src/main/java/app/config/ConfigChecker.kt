/*
 * Answers whether a given integer type, level, mode or state code is supported.
 */
package app.config

interface ConfigChecker {
    fun isSupportedType(type: Int): Boolean

    fun isSupportedLevel(level: Int): Boolean

    fun isSupportedMode(mode: Int): Boolean

    fun isSupportedState(state: Int): Boolean
}
