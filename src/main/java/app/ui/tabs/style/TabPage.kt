/*
 * Base class for one tab page. Subclasses supply the fragment, type, tag and index, while
 * clickable and enabled default to true and postEvent reports the tag.
 */
package app.ui.tabs.style

import androidx.fragment.app.Fragment
import app.telemetry.reporter.EventReporter
import io.reactivex.rxjava3.core.Observable

abstract class TabPage {
    abstract fun createFragment(): Fragment
    var fragment: Fragment? = null
    var title: String = ""
    abstract val type: Int
    abstract val tag: String
    abstract fun createFragments(): Observable<Fragment>
    abstract fun getIndex(): Int
    open fun isClickable(): Boolean {
        return true
    }

    open fun isEnabled(): Boolean {
        return true
    }

    open fun postEvent() {
        EventReporter.reportEvent(tag)
    }

}
