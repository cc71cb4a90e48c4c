/*
 * Mutable search result holding a timestamp, ToggleState items and a count.
 */
package app.login.viewmodel

import app.ui.menu.state.ToggleState

data class SearchResult(var timestamp: Long, var items: MutableList<ToggleState>, var count: Int)
