/*
 * Immutable titled span from startIndex to endIndex, with markers, items and tags.
 */
package app.phrase.model

import app.article.model.ArticleInfo

data class Range(
    val startIndex: Int,
    val endIndex: Int,
    val startMarker: ArticleInfo,
    val endMarker: ArticleInfo,
    val title: String,
    val items: List<StoredItem>,
    val tags: List<Tag>
)
