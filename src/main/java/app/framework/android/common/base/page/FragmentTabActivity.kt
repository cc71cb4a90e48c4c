package app.framework.android.common.base.page

import androidx.appcompat.app.AppCompatActivity

/** An activity that hosts pages on its back stack. */
abstract class FragmentTabActivity : AppCompatActivity() {

    /** Closes the page on top: the last one pushed on the back stack, else the activity. */
    fun closeHost() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
