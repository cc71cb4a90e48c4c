/*
 * Declares a single start operation with no arguments.
 */
package app.base

interface Startable {
    fun start()
}
