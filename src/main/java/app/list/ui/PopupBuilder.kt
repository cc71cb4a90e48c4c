/*
 * A dialog fragment whose close and cancel buttons both dismiss it, over a transparent background.
 * The base class calls createBinding, which stores the binding that onActivityCreated later uses,
 * so createBinding must run first. On view teardown it records result code -1 before calling
 * super.
 */
package app.list.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.codec.ByteStringDecryptor
import app.core.dialog.BaseDialogFragment
import app.list.databinding.PopupBinding

class PopupBuilder : BaseDialogFragment<PopupBinding>() {
    companion object {
        private val decodedText = ByteStringDecryptor.decryptString(byteArrayOf(), 69)
    }

    /**
     * Assigned only in createBinding, so reading it before that call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupBinding

    override fun animationRes(): Int {
        return -1
    }

    override fun themeRes(): Int {
        return -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeButton.setOnClickListener {
            // dismissAllowingStateLoss still dismisses after state has been saved, where plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Both buttons dismiss in the same way, so the result code is -1 whichever button closed
        // the dialog.
        setResultCode(-1)
        super.onDestroyView()
    }

    override fun backgroundDrawable(): Drawable {
        // An ARGB value of 0 is fully transparent.
        return ColorDrawable(0)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PopupBinding {
        binding = PopupBinding.inflate(inflater, container, false)
        return binding
    }
}
