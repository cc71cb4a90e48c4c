/*
 * Splits activity setup into steps. initAll runs initLayout, which sets the content view from
 * getLayoutId, and then initViews. initData receives the saved state after the superclass's
 * onCreated has run.
 */
package app.ui.base2

import android.os.Bundle
import app.framework.android.core.base.page.FragmentTabActivity
import app.ui.dialog2.MessageDialog

abstract class BaseActivity : FragmentTabActivity() {
    private val helper: MessageDialog by lazy { MessageDialog(this) }

    override fun initAll() {
        // Layout goes first so that the views exist when initViews looks them up.
        initLayout()
        initViews()
    }

    open fun initLayout() {
        setContentView(getLayoutId())
    }

    abstract fun getLayoutId(): Int

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        initData(savedInstanceState)
    }

    abstract fun initViews()

    abstract fun initData(savedInstanceState: Bundle?)
}
