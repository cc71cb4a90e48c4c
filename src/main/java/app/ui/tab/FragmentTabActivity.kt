/*
 * A base activity that has its subclass load the shown fragment on first creation and can swap the
 * content for centred empty-state text.
 */
package app.ui.tab

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.R

/**
 * 承载一个 Fragment 的 Activity：创建时加载容器内容。
 */
abstract class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved state is non-null and the fragment manager restores the earlier
        // fragments, so loading is skipped.
        if (savedInstanceState == null) {
            loadContainerFragment()
        }
    }

    /** 加载要显示的 Fragment */
    abstract fun loadContainerFragment()

    /** 子类在此准备要显示的 Fragment，返回是否有 */
    open fun handleBack(): Boolean = false

    /**
     * Answers whatever handleBack returns, which is false unless a subclass overrides it.
     */
    fun hasFragment(): Boolean = handleBack()

    /** 没有可显示的内容时的空页面 */
    fun showEmptyState() {
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.container_empty)
        })
    }
}
