package app.nav.route

import app.text.TextTable

internal class RouteConfig {
    companion object {
        val routeKey = TextTable.routeKey()
        val routeAlias = TextTable.routeAlias()
    }
}
