/*
 * Web page base whose initAll runs initView and then loadData. It owns one lazily built
 * MessageDialog that showDialog and dismissDialog share. The dialog is created through
 * requireContext on first use, so those calls need an attached fragment.
 */
package app.ui.base2

import app.framework.android.core.base.page.WebPage
import app.ui.dialog2.MessageDialog

abstract class BaseDialogFragment : WebPage() {
    private val progressDialog by lazy {
        MessageDialog(requireContext())
    }

    override fun initAll() {
        initView()
        loadData()
    }

    abstract fun initView()
    abstract fun loadData()

    /**
     * Each call replaces the text; show runs only if the dialog is hidden, so repeated calls just
     * update the message.
     */
    fun showDialog(arg: String) {
        progressDialog.setMessage(arg)
        if(!progressDialog.isShowing) progressDialog.show()
    }

    fun dismissDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun initListener() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs the supplied task on every hide or show change.
        getHiddenChangedTask().run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
