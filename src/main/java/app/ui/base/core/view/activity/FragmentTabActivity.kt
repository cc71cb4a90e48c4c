package app.ui.base.core.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that builds its page in [onCreate] once it is created. */
abstract class FragmentTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    /** Builds the page. */
    abstract fun onCreate()
}
