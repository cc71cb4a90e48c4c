package app.base.kit.common.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.tabs.style.TabPage
import com.google.android.material.tabs.TabLayout

/** A page of main tabs as TabsManager drives it: its tab row, its pager and the tab pages it offers. */
interface TabsView {
    val tabLayout: TabLayout
    val viewPager: ViewPager

    /** The tab pages to show; null or empty while there are none. */
    val pages: List<TabPage>?

    /** Called once the tabs are (re)loaded. */
    fun refresh()

    fun onTabSelected(position: Int, page: TabPage)
}
