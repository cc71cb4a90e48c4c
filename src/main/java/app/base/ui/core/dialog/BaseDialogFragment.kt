package app.base.ui.core.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A data-binding dialog page whose view is the binding [onCreateView] gives; [notifyDismissed] hands
 * its result to the subscribers of showForResult. The toolbar-menu, content and title ids are the
 * page's own (none by default).
 */
abstract class BaseDialogFragment : app.base.common.ui.dialog.BaseDialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateView(inflater, container)

    fun notifyDismissed(result: Int) = setResult(result)

    open fun getToolbarMenuId(): Int = -1

    open fun getContentId(): Int = -1

    open fun getTitleResId(): Int = -1
}
