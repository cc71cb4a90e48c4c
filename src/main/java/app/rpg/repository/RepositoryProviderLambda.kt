/*
 * Acts as a no-argument supplier that returns ServiceHolder.api as a RedPackApi.
 */
package app.rpg.repository

import app.redpack.api.RedPackApi
import app.redpack.api.ServiceHolder

internal object RepositoryProviderLambda : () -> RedPackApi {
    override fun invoke(): RedPackApi = ServiceHolder.api
}
