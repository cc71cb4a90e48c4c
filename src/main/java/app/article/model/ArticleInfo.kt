/*
 * Immutable article record with display fields and an optional, nullable path.
 */
package app.article.model

data class ArticleInfo(
    val timestamp: Long,
    val title: String,
    val author: String,
    val url: String,
    val coverUrl: String,
    val summary: String,
    val path: String?
)
