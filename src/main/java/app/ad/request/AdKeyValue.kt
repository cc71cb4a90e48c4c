/*
 * Immutable triple of namespace, type and value strings with data-class equality and copy.
 */
package app.ad.request

data class AdKeyValue(val namespace: String, val type: String, val value: String)
