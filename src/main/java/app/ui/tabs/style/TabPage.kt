package app.ui.tabs.style

import androidx.fragment.app.Fragment
import app.telemetry.reporter.EventReporter
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.o00o0OOO_2

abstract class TabPage {
    abstract fun createFragment(): Fragment
    var fragment: Fragment? = null
    var title: String = ""
    abstract val type: Int
    abstract val tag: String
    abstract fun createFragments(): o00o0OOO_2<Fragment>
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
