package app.ui.binding

import androidx.appcompat.app.AppCompatActivity

/** An activity that hosts flow pages on a back stack; [reset] goes back to its first page. */
abstract class FragmentTabActivity : AppCompatActivity() {

    fun reset() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
