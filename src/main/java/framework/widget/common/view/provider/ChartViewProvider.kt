package framework.widget.common.view.provider

import android.view.LayoutInflater
import android.view.View

/**
 * The view a guide overlay shows beside its target: how it is placed (margins, gravity, vertical
 * offset) and the view itself.
 */
interface ChartViewProvider {

    fun marginStart(): Int

    fun marginEnd(): Int

    fun gravity(): Int

    fun offsetY(): Int

    fun createView(inflater: LayoutInflater): View

    /** The margins a guide view takes when it names none of its own. */
    class Config {
        fun defaultMarginStart(): Int = 0

        fun defaultMarginEnd(): Int = 0
    }

    companion object {
        val config = Config()
    }
}
