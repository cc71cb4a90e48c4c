package app.framework.android.core.base.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 创建后依次调用 [onCreated]、[initAll] 的 Activity
 */
abstract class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAll()
        onCreated(savedInstanceState)
    }

    /** 初始化布局与控件 */
    abstract fun initAll()

    open fun onCreated(savedInstanceState: Bundle?) {}
}
