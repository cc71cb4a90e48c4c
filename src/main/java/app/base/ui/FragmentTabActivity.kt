package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that sets up its views ([initViews]) once it is created. */
abstract class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /** Sets up the views. */
    abstract fun initViews()

    /** Closes the page on top: the last one pushed on the back stack, else the activity. */
    fun closeTab() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
