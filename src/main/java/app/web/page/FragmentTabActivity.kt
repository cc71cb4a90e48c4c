package app.web.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** An Activity that hosts page fragments: [initView] sets its content when it is created. */
open class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    open fun initView() {}

    fun scope(): CoroutineScope = lifecycleScope

    /** Goes back as the back key does. */
    fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** Closes the page. */
    fun closePage() {
        finish()
    }
}
