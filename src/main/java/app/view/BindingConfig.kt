/*
 * Holds shared layout ids, view id arrays and three binding lambdas, all set by initialize, which
 * the init block runs on first access; calling initialize again resets every field to these
 * values.
 */
package app.view

import android.view.View
import app.R

object BindingConfig {
    var primaryId: Int = -1
    var secondaryId: Int = -1
    var filledIds: IntArray = intArrayOf()
    var idPair: IntArray = intArrayOf()

    lateinit var primaryBinder: (View, Any?) -> Unit
    lateinit var secondaryBinder: (View, Any?) -> Unit
    lateinit var tertiaryBinder: (View, Any?) -> Unit

    init {
        initialize()
    }

    fun initialize() {
        primaryId = R.layout.primary
        secondaryId = R.layout.secondary
        filledIds = intArrayOf(R.id.filled, R.id.filled)
        idPair = intArrayOf(R.id.pair_first, R.id.pair_second)

        // Writes the data's toString into the R.id.filled text view; null data leaves the view
        // unchanged.
        primaryBinder = { v, d -> d?.let { setTextById(v, R.id.filled, it.toString()) } }
        secondaryBinder = { _, _ -> }
        tertiaryBinder = { v, d -> d?.let { setTextById(v, R.id.pair_second, it.toString()) } }
    }
}
