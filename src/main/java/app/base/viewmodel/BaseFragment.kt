/*
 * Base fragment that turns a view model's UiEvent stream into loading and message UI, and runs a
 * start hook once. onCreate subscribes to obtainViewModel().uiState, and each onResume calls
 * ensureStarted. Subclasses change how events look by overriding showLoading, hideLoading and
 * showMessage.
 */
package app.base.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.toast.ToastUtil
import app.common.base.CommonFragment
import app.log.Logger

abstract class BaseFragment : CommonFragment() {

    /**
     * Called from observeEvents inside onCreate, so the view model must be ready to return by
     * then.
     */
    abstract fun obtainViewModel(): BaseViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host has to be of this activity type; the cast fails otherwise
        context as androidx.appcompat.app.AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        ensureStarted()
    }

    /**
     * The started flag makes onStarting fire only once per fragment instance; later resumes, or
     * earlier manual calls, do nothing more.
     */
    fun ensureStarted() {
        if (!started) {
            started = true
            onStarting()
        }
    }

    open fun onStarting() {
        // Default no-op
    }

    open fun showLoading() {
        // Override for custom loading UI
    }

    open fun hideLoading() {
        // Override for custom loading UI
    }

    open fun showMessage(message: String) {
        ToastUtil.show(message)
    }

    fun observeEvents() {
        // The observer is bound to the fragment's own lifecycle, so events arrive only while the
        // fragment is at least started.
        obtainViewModel().uiState.observe(this, object : Observer<UiEvent?> {
            override fun onChanged(value: UiEvent?) {
                when (value) {
                    ShowLoadingEvent -> showLoading()
                    DismissLoadingEvent -> hideLoading()
                    null -> {}
                    is MessageEvent -> {
                        hideLoading()
                        (value as? MessageEvent)?.message?.let {
                            logger().log(it)
                            showMessage(it)
                        }
                    }
                }
            }
        })
    }

    open fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lives only on the instance and is not saved to the Bundle, so a recreated fragment starts it
     * again as false.
     */
    private var started = false

    // Logger tagged with the concrete fragment's class name
    private fun logger(): Logger.Printer = Logger.tag(javaClass.simpleName)

}
