package app.login.viewmodel

import app.ui.menu.state.ToggleState

data class SearchResult(var timestamp: Long, var items: List<ToggleState>, var count: Int)
