package app.ad.request

/** An ad request as the request filters judge it: the placement asked for. */
data class AdRequest(val placement: String)
