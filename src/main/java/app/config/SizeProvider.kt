/*
 * Reports minimum and maximum width and height bounds as integers.
 */
package app.config

interface SizeProvider {
    fun getMinWidth(): Int
    fun getMinHeight(): Int

    fun getMaxWidth(): Int
    fun getMaxHeight(): Int
}
