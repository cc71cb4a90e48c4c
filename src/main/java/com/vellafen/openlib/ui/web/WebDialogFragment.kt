package com.vellafen.openlib.ui.web

import androidx.fragment.app.DialogFragment

/**
 * The host framework's web dialog page (com.vellafen.openlib), which the red-packet overlay extends.
 * The tree holds none of its web page, arguments or keys; what its subclass uses is the dialog and
 * its window, so it stands here as the dialog fragment it is.
 */
open class WebDialogFragment : DialogFragment()
