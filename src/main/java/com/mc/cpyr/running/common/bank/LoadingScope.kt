package com.mc.cpyr.running.common.bank

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ad.dialog.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope

/** Shows the loading dialog in [manager] under [tag]; the work it covers runs in the dialog's scope. */
fun LoadingDialogFragment.showLoading(manager: FragmentManager, tag: String): CoroutineScope {
    show(manager, tag)
    return lifecycleScope
}
