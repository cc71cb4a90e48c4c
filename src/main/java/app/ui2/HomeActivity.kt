/*
 * Shows the activity_home layout and sends debounced taps on its content view to onPageClicked.
 * initData does nothing.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import app.ui.base2.BaseActivity
import app.ui.ext.view.onDebouncedClick
import app.ui.res.R

class HomeActivity : BaseActivity() {
    lateinit var contentView: View

    override val layoutId: Int
        get() = R.layout.activity_home

    override fun initViews() {
        contentView = findViewById<View>(R.id.content)
        contentView.onDebouncedClick {
            onPageClicked()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
