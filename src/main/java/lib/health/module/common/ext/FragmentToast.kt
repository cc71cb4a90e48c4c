package lib.health.module.common.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] as a short toast over this fragment's context. */
fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
