/*
 * Builds a random 4x4 word puzzle from phrase data. It picks a random row and column, loads an
 * ArticleInfo for the row, takes one of its fields by column, then queries a second ArticleInfo
 * from that word. It combines these into a 16-cell grid and a shuffled tag list inside a Range.
 * The backing config and store are created lazily and shared by all calls on one instance.
 */
package app.award.popup

import android.util.Log
import app.article.model.ArticleInfo
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.phrase.api.PhraseRepository as PhraseConfig
import app.phrase.api.PhraseStore as PhraseState
import app.phrase.impl.LocalPhraseStore
import app.phrase.impl.PhraseRepositoryImpl
import app.phrase.model.Range as PhraseData
import app.phrase.model.StampedStyle as RewardStyle
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class PhraseRepository(
) {
    /**
     * Lazy, so PhraseRepositoryImpl is only constructed on the first read of config; the same
     * holds for the store below.
     */
    private val configLazy: Lazy<PhraseRepositoryImpl> = lazy { PhraseRepositoryImpl() }
    private val stateLazy: Lazy<LocalPhraseStore> = lazy { LocalPhraseStore() }

    val config: PhraseConfig by configLazy
    val state: PhraseState by stateLazy

    /**
     * Counter and progress are two separate reads from the store on the IO dispatcher, not one
     * combined snapshot.
     */
    suspend fun loadPhraseState(): RewardStyle =
        withContext(Dispatchers.IO) {
            RewardStyle(
                style = state.getCounter(),
                selectionRange = state.getProgress(),
            )
        }

    /**
     * Retries with fresh random coordinates until fetchPhrase returns non-null; yield() gives each
     * pass a suspension point, so cancelling the caller ends the loop.
     */
    suspend fun getPhraseData(): PhraseData =
        withContext(Dispatchers.IO) {
            var result: PhraseData?

            do {
                yield()
                result = fetchPhrase()
            } while (result == null)

            result
        }

    private fun fetchPhrase(): PhraseData? {
        val (rowIndex, colIndex) = randomCoordinates()
        // Fixed at 1.0f and passed on as the chance and fallback arguments of both config queries.
        val probability = 1.0f

        Log.i(
            StringDecoder.decode(byteArrayOf(), 151),
            StringDecoder.decode(byteArrayOf(), 95) + rowIndex +
                ByteStringDecryptor.decode(byteArrayOf(), 236) + colIndex +
                StringDecoder.decode(byteArrayOf(), 171) + probability
        )

        val rowPhrase = currentPhrase()
        Log.i(ByteStringDecryptor.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 252) + rowPhrase)

        // Returning null here, or for the second phrase below, makes getPhraseData try again.
        if (rowPhrase == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 5), ByteStringDecryptor.decode(byteArrayOf(), 151))
            return null
        }

        // colIndex chooses which field becomes the centre word, which is also the Range title.
        val rowWord = pickWord(rowPhrase, colIndex)
        Log.i(ByteStringDecryptor.decode(byteArrayOf(), 140), ByteStringDecryptor.decode(byteArrayOf(), 226) + rowWord)

        val colPhrase = createPhrase(rowIndex, rowWord, rowPhrase.title, probability)
        Log.i(ByteStringDecryptor.decode(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 195) + colPhrase)

        if (colPhrase == null) {
            Log.i(ByteStringDecryptor.decode(byteArrayOf(), 148), ByteStringDecryptor.decode(byteArrayOf(), 130))
            return null
        }

        val selectedItems = buildPhraseGrid(rowIndex, colIndex, rowPhrase, colPhrase)
        val tagPhrases = buildWordList(rowIndex, rowWord, probability)

        return PhraseData(
            startIndex = rowIndex,
            endIndex = colIndex,
            startMarker = rowPhrase,
            endMarker = colPhrase,
            title = rowWord,
            items = selectedItems,
            tags = tagPhrases,
        )
    }

    /**
     * Each coordinate is drawn independently from 0 to 3, for example (2, 0).
     */
    private fun randomCoordinates(): Pair<Int, Int> {
        val gridSize = 4
        return (0 until gridSize).random() to (0 until gridSize).random()
    }

    private fun buildWordList(rowIndex: Int, centerPhrase: String, probability: Float): MutableList<Tag> {
        val words = config.queryPhrases(type = rowIndex, id = centerPhrase, index = 3, fallback = probability)
        // The !! throws if queryPhrases returns null; null entries become tags whose titles come
        // from orEmpty().
        val tags = words!!.map { Tag(title = it.orEmpty()) }.toMutableList()
        // The insert position runs from 0 to size inclusive, so with 3 fetched words the centre
        // word lands at index 0 to 3 of a 4-tag list.
        tags.add(Random.nextInt(0, tags.size + 1), Tag(title = centerPhrase))
        return tags
    }

    private fun pickWord(phrase: ArticleInfo, colIndex: Int): String =
        when (colIndex) {
            0 -> phrase.author
            1 -> phrase.url
            2 -> phrase.coverUrl
            // Coordinates only range from 0 to 3, so the else branch is not reached from
            // fetchPhrase.
            3 -> phrase.summary
            else -> phrase.author
        }

    private fun currentPhrase(): ArticleInfo? =
        config.getPhraseDao()


    private fun createPhrase(client: Int, phrase: String, title: String, chance: Float): ArticleInfo? =
        config.queryPhrase(client, phrase, title, chance)

    // The outer index is matched against colIndex and the inner one against rowIndex.
    private fun buildPhraseGrid(
        rowIndex: Int,
        colIndex: Int,
        phrase1: ArticleInfo,
        phrase2: ArticleInfo,
    ): MutableList<StoredItem> =
        mutableListOf<StoredItem>().apply {
            // With rowIndex=1 and colIndex=2, cell 9 (2*4+1) is enabled and holds the centre word.
            // The other three cells of outer row 2 take phrase2 fields by inner index. The other
            // three cells with inner index 1 take phrase1 fields by outer index, and the remaining
            // 9 cells are null.
            repeat(4) { row ->
                repeat(4) { col ->
                    when {
                        row == colIndex && col == rowIndex -> {
                            add(StoredItem(pickWord(phrase1, row), enabled = true))
                        }
                        row == colIndex -> {
                            add(StoredItem(pickWord(phrase2, col)))
                        }
                        col == rowIndex -> {
                            add(StoredItem(pickWord(phrase1, row)))
                        }
                        else -> {
                            add(StoredItem(null))
                        }
                    }
                }
            }
        }

    companion object {
        init {
            // Runs once when the class is loaded; the result is not used.
            ByteStringDecryptor.decode(byteArrayOf(), 128)
        }
    }
}
