/*
 * Gives subclasses a full-screen dialog with a transparent background and a data-binding layout
 * that each subclass supplies through createBinding. When the view is inflated, the dialog is made
 * non-cancelable and back presses are swallowed, then the binding is created and stored. show
 * returns without showing anything unless canShow passes.
 */
package app.ad.dialog3

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import java.util.HashMap
import app.ad.core.status.manager.AdStatus
import app.ad.launch.state.AnimationLauncherState
import app.base.lib.common.core.util.WindowUtils
import app.base.lib.common.dialog.BaseDialogFragment

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {
    /**
     * Assigned only in inflateBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun dialogWidth(): Int {
        return WindowUtils.screenWidth()
    }

    override fun dialogHeight(): Int {
        return WindowUtils.screenHeight()
    }

    /**
     * Both AdStatus activity and launcher readiness must hold, and show checks this on every call.
     */
    fun canShow(): Boolean {
        return AdStatus.getInstance().isActive && AnimationLauncherState.isReady()
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // Runs before createBinding, and its safe calls do nothing while dialog is null.
        openAnim()
        binding = createBinding(inflater, container)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        val windowParams = window?.attributes
        // Dims whatever lies behind the dialog to 0.8 on a 0 to 1 scale; with no window, the safe
        // calls skip this.
        windowParams?.dimAmount = 0.8f
        window?.attributes = windowParams
    }

    override fun createBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    fun openAnim() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    // Consumes the back key so it cannot dismiss the dialog.
    class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returns true for both the down and up events of the back key; every other key returns
         * false and keeps its default handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!canShow()) {
            return
        }
        super.show(manager, tag)
    }


    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T


    /**
     * Nothing here assigns it, and while it is null clearCache does nothing.
     */
    var cache: HashMap<Any, Any>? = null

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
