/*
 * Supplies the SessionStore singleton through a no-argument function object.
 */
package app.rpg.repository

import app.redpack.session.SessionStore

internal object ConfigProviderLambda : () -> SessionStore {
    override fun invoke(): SessionStore = SessionStore
}
