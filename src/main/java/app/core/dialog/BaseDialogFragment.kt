/*
 * A base for dialogs built from a binding that subclasses supply. The theme is applied in onCreate
 * and the view made in onCreateView. The window background and animation are set in onStart, once
 * the dialog's window exists.
 */
package app.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view is the binding of [createBinding]: its theme [themeRes], window animation
 * [animationRes] (-1: the default) and window background [backgroundDrawable]; [setResultCode]
 * keeps the code it closes with.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    /**
     * Starts at 0 and changes only through setResultCode.
     */
    var resultCode = 0
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * -1 keeps the default theme, and any other value is used as a style resource.
     */
    open fun themeRes(): Int = -1

    open fun animationRes(): Int = -1

    open fun backgroundDrawable(): Drawable? = null

    fun setResultCode(code: Int) {
        resultCode = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it runs here rather than
        // later.
        if (themeRes() != -1) setStyle(STYLE_NORMAL, themeRes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is built. A null dialog or window skips both
        // settings.
        dialog?.window?.apply {
            // A null drawable keeps the theme's own window background.
            backgroundDrawable()?.let { setBackgroundDrawable(it) }
            if (animationRes() != -1) setWindowAnimations(animationRes())
        }
    }
}
