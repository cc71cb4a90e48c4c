/*
 * A functional interface, so a lambda can supply the isSatisfied check.
 */
package app.ads.bridge

/**
 * 提供者启用前需要满足的条件。
 */
fun interface Preconditions {
    fun isSatisfied(): Boolean
}
