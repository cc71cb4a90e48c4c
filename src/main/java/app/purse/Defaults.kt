package app.purse

import app.running.common.ui.res.R

/** The wallet page's placeholder images: the avatar shown while nobody is signed in, the entries' icon. */
object Defaults {
    val avatar = R.drawable.purse_default_avatar
    val entryIcon = R.drawable.purse_entry_icon
}
