package sdk.ads.manager.core

import sdk.ui.dialog.common.base.AdDialog

/** The ad layer's manager as the live wallpaper sees it: the dialog it shows in preview, if any. */
interface AdManager {
    fun getDialog(): AdDialog?
}
