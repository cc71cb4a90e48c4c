/*
 * Shows a short toast in the page's context.
 */
package com.util.android.common.base.ui.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toasts from a page. */
object ToastUtils {

    fun show(fragment: Fragment, text: String) {
        // requireContext throws if the page is not attached.
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
