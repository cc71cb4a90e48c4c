/*
 * Sets up the window on every creation, then loads its fragment only on a fresh start.
 */
package app.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 承载一个 Fragment 的 Activity：创建时先设置窗口，再加载容器内容
 */
abstract class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so loading again
        // would add a duplicate.
        if (savedInstanceState == null) {
            loadContainerFragment()
        }
    }

    /** 设置窗口 */
    open fun setupWindow(savedInstanceState: Bundle?) {}

    /** 加载要显示的 Fragment */
    abstract fun loadContainerFragment()
}
