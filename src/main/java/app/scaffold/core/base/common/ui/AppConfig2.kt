package app.scaffold.core.base.common.ui

import app.chat.feature.main.R

/** The red-packet page's layout and its binding variable. */
object AppConfig2 {

    fun layoutResId(): Int = R.layout.fragment_red_pack_detail

    /** The layout binds no variable. */
    fun bindingVariable(): Int = 0
}
