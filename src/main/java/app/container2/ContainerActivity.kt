/*
 * Hosts one fragment chosen at run time and handles back navigation for it. createFragment looks
 * up the fragment in SettingsStore or, failing that, in this activity's manifest meta-data, and
 * stores it in the fragment field. handleBack triggers that lookup, and onCreate adds whatever the
 * field holds to containerId. Back presses and the toolbar's navigation icon both go through
 * popBackOrFinish.
 */
package app.container2

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.log.Logger
import app.settings3.SettingsStore
import app.ui.R
import app.ui.tab.FragmentTabActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/page/container")
open class ContainerActivity : FragmentTabActivity() {
    var containerId = android.R.id.content
    var fragment: Fragment? = null

    /**
     * Leaves fragment null when neither source yields a Fragment; every lookup or reflection
     * failure is swallowed rather than thrown.
     */
    fun createFragment() {
        SettingsStore.getInstance()
        // The safe cast gives null both when nothing is stored and when the stored value is not a
        // Fragment, and either case sends control to the manifest fallback.
        fragment = SettingsStore.getInstance().getSetting("Contain:Fragment") as? Fragment
        if (fragment == null) {
            val tt = System.currentTimeMillis()
            var result: String? = null
            val am = this
            val cn = ComponentName(am, am.javaClass)
            try {
                // If the activity entry or its meta-data bundle is missing, this throws inside the
                // try and result stays null.
                val info = am.packageManager.getActivityInfo(cn, PackageManager.GET_META_DATA)
                result = info.metaData.getString("Contain:Fragment")
            } catch (_: java.lang.Exception) {
            }
            if (result != null && result.toString().isNotEmpty()) {
                result = result.toString()
                val fragmentClass = result
                try {
                    if (!fragmentClass.isNullOrEmpty()) {
                        // Needs a public no-argument constructor; a missing class or constructor
                        // is caught below and fragment stays null, as it does for a class that is
                        // not a Fragment.
                        val instance = Class.forName(fragmentClass).getConstructor().newInstance()
                        fragment = if (instance is Fragment) {
                            instance
                        } else {
                            null
                        }
                    }
                } catch (_: java.lang.Exception) {
                }
            }
            // Elapsed milliseconds are logged only on the fallback path, whether or not it found a
            // fragment.
            val ttt = System.currentTimeMillis() - tt
            Logger.createLogger("timeUsage").log("[CreateFragment] cost: $ttt")
        }
    }

    override fun handleBack(): Boolean {
        createFragment()
        // True once either source has produced a Fragment.
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            popBackOrFinish()
        }
        // The callback is enabled from the start, so every back press goes to popBackOrFinish
        // instead of the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackOrFinish()
            }
        })
        if (!hasFragment()) {
            showEmptyState()
        } else {
            // Copied to a local so the null check still holds for the transaction; the class name
            // becomes the fragment's tag.
            val localFragment = fragment
            if (localFragment != null) {
                val tr = supportFragmentManager.beginTransaction()
                tr.add(containerId, localFragment, localFragment.javaClass.name)
                tr.commit()
            }
        }
    }

    /**
     * For example, with two back-stack entries one is popped and the activity stays; with zero
     * entries, the activity finishes.
     */
    fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun loadContainerFragment() {
    }
}
