/*
 * Declares a single callback, onDone, which takes no arguments and returns nothing.
 */
package app.file.open

interface DoneCallback {
    fun onDone()
}
