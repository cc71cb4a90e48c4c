/*
 * Refuses every query: each check returns false whatever value it is given.
 */
package app.locator.config

import app.config.ConfigChecker

class DisabledFeatures : ConfigChecker {
    override fun isSupportedType(type: Int): Boolean = false

    override fun isSupportedLevel(level: Int): Boolean = false

    override fun isSupportedMode(mode: Int): Boolean = false

    override fun isSupportedState(state: Int): Boolean = false
}
