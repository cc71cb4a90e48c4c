/*
 * Lets a caller set a badge on or off, or to an integer.
 */
package app.badge

interface BadgeSettable {
    fun setBadge(hasBadge: Boolean)
    fun setBadge(n: Int)
}
