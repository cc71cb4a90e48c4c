package app.base.common.component.page.core.exit

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.common.component.page.core.BaseActivity

/** Leaves the app: closes every page of its task. [EXTRA_FROM] names the page that asked. */
class AppExitActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAffinity()
    }

    companion object {
        const val EXTRA_FROM = "from"

        fun start(fragment: Fragment, from: String) {
            val intent = Intent(fragment.requireContext(), AppExitActivity::class.java)
                .putExtra(EXTRA_FROM, from)
            fragment.startActivity(intent)
        }
    }
}
