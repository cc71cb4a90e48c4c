/*
 * Lazy process-wide singleton that forwards album fetches to the one ApiRepository it owns.
 */
package app.api.repository

import app.media.model.Album

/**
 * 单例，把请求交给 [ApiRepository] 处理
 */
class RepositoryHolder : Repository {

  companion object {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val repositoryLazy = lazy { RepositoryHolder() }
    fun getInstance() = repositoryLazy.value
  }


  private val repository = ApiRepository()

  fun fetch(ids: List<String>): List<Album> {
    return repository.fetch(ids)
  }
}
