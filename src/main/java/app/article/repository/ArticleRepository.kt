/*
 * Declares an article data source. Calls that take a source and an id return one ArticleInfo.
 * Calls that take a query and a page number return a list of strings. loadLatest takes no
 * arguments.
 */
package app.article.repository

import app.article.model.ArticleInfo

interface ArticleRepository {
    fun fetchArticle(source: String, id: String): ArticleInfo
    fun listTitles(query: String, page: Int): List<String>
    fun fetchDetail(source: String, id: String): ArticleInfo
    fun loadLatest(): ArticleInfo
    fun listComments(query: String, page: Int): List<String>
    fun fetchCover(source: String, id: String): ArticleInfo
    fun listChapters(query: String, page: Int): List<String>
    fun listTags(query: String, page: Int): List<String>
    fun fetchSummary(source: String, id: String): ArticleInfo
}
