/*
 * Holds a search result's title and URL with a code required by Coded.
 */
package app.steps.bean

import app.entity.Coded

data class SearchEntry(override val code: Int, val title: String, val url: String): Coded {

    companion object
}
