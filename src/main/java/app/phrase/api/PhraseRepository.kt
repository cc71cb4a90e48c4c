/*
 * Declares phrase lookups returning an ArticleInfo, a list of strings or the latest entry, plus a
 * suspending answer check.
 */
package app.phrase.api

import app.article.model.ArticleInfo

interface PhraseRepository {
    suspend fun checkAnswer(id: String?, answer: String?): Boolean?
    fun queryPhrase(type: Int, id: String, key: String, fallback: Float): ArticleInfo?
    fun queryPhrases(type: Int, id: String, index: Int, fallback: Float): List<String?>?
    fun getPhraseDao(): ArticleInfo?

    companion object
}
