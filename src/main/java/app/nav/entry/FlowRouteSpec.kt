package app.nav.entry

import app.codec.StringDecoder
import app.log.Logger

object FlowRouteSpec {
    @JvmStatic
    val instance: FlowRouteSpec get() = this

    val routePath = StringDecoder.decode(byteArrayOf(), 0x1A)

    fun getFlowSpec(): Logger.AdLoader {
        return buildFlowSpec()
    }

    fun buildFlowSpec(): Logger.AdLoader {
        return Logger.forName(routePath)
    }

    /** Logs a line of the flows under [routePath]. */
    fun log(message: String) = buildFlowSpec().log(message)
}
