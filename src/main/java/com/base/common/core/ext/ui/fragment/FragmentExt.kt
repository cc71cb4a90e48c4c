package com.base.common.core.ext.ui.fragment

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

private val main = Handler(Looper.getMainLooper())

/** A handler on the main thread. */
fun Fragment.mainHandler(): Handler = main

/** Shows [message] briefly. */
fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
