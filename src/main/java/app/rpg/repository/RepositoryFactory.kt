/*
 * Supplies a new HomeRepository on every invoke through a shared companion instance.
 */
package app.rpg.repository

internal class RepositoryFactory : () -> HomeRepository {

    companion object {
        val instance = RepositoryFactory()
    }

    override fun invoke(): HomeRepository = HomeRepository()
}
