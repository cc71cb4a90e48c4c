/*
 * A loading dialog with a transparent background that animates its spinner view without end.
 * inflateBinding stores the binding, and startSpinner reads the spinner from it. Because
 * onActivityCreated runs after the view is inflated, the binding is ready when the spinner starts.
 * That callback also locks the dialog through ViewUtils and sets the result code to -1.
 */
package app.ad.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.codec.ByteStringHelperB.ByteStringDecryptor
import app.codec.ByteStringHelperB.StringDecoder
import app.ui.dialog3.ViewUtils
import app.base.dialog.BaseDialogFragment
import app.ad.databinding.LoadingBinding

class LoadingDialogFragment : BaseDialogFragment() {
    private var cachedViews: HashMap<Any, Any?>? = null
    private var binding: LoadingBinding? = null

    fun startSpinner() {
        // If binding is still null, the animator gets a null target. The property name comes from
        // StringDecoder, and the animation runs from 0 to 360 every 2500 ms, repeating forever.
        val animator = ObjectAnimator.ofFloat(
            binding?.spinner,
            StringDecoder.decode(byteArrayOf(), 140),
            *floatArrayOf(0f, 360f)
        )
        animator.duration = 2500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewUtils.lockDialog(this)
        setResultCode(-1)
        startSpinner()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            dimAmount = 0f
            // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone.
            // Combined with a dimAmount of 0, the dim layer is fully transparent.
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }?.let {
            dialog?.window?.attributes = it
        }
    }

    override fun createBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoadingBinding {
        binding = LoadingBinding.inflate(inflater, container, false)
        // This returns the binding just stored in the field, which startSpinner relies on.
        return binding!!
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationStyle(): Int {
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 202)
        }
    }
}
