/*
 * Serves phrase queries from the database DAO, choosing one of four DAO methods by a numeric type
 * code. The DAO is obtained lazily through getDao on first use, and checkAnswer runs its work on
 * the IO dispatcher.
 */
package app.phrase.impl

import app.animation.fly.DiagnosticLogger
import app.article.model.ArticleInfo
import app.article.repository.ArticleRepository
import app.codec.StringDecoder
import app.phrase.api.PhraseRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

class PhraseRepositoryImpl : PhraseRepository {
    /**
     * Kotlin's default lazy is synchronized, so phraseDao() runs only once even if several threads
     * call getDao first.
     */
    private val dao: Lazy<ArticleRepository> =
        lazy { PhraseDatabase.instance.phraseDao() }

    override fun queryPhrase(type: Int, id: String, key: String, fallback: Float): ArticleInfo? {
        when (type) {
            1 -> return getDao().fetchArticle(id, key)
            2 -> return getDao().fetchSummary(id, key)
            3 -> return getDao().fetchDetail(id, key)
        }
        // Any type other than 1, 2 or 3, for example 0 or 4, falls through to fetchCover.
        return getDao().fetchCover(id, key)
    }

    override fun queryPhrases(
        type: Int,
        id: String,
        index: Int,
        fallback: Float
    ): List<String?>? {
        when (type) {
            1 -> return getDao().listChapters(id, index)
            2 -> return getDao().listComments(id, index)
            3 -> return getDao().listTitles(id, index)
        }
        // As in queryPhrase, unmatched types such as 0 end up at listTags.
        return getDao().listTags(id, index)
    }

    override fun getPhraseDao(): ArticleInfo? {
        return getDao().loadLatest()
    }

    override suspend fun checkAnswer(id: String?, answer: String?): Boolean {
        return withContext(Dispatchers.IO) {
            // The result is whatever DiagnosticLogger.logStatus returns for a value drawn evenly
            // from 1, 2 and 3.
            val value: Int = (1..3).random(Random.Default)
            DiagnosticLogger.logStatus(value)
        }
    }

    fun getDao(): ArticleRepository {
        return dao.value
    }

    companion object {
        private val TAG: String = StringDecoder
            .decode(
                ByteArray(0),
                117
            )
    }
}
