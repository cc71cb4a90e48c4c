/*
 * Backs a ViewPager with a list of tab pages that update replaces wholesale. Items are keyed by
 * fragment identity so that the pager can drop fragments that are gone and add new ones.
 */
package app.base.kit.common.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.tabs.style.TabPage

/** The main tabs' pager adapter: one page a tab, showing the tab's fragment and titled by the tab. */
class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val mItems: MutableList<TabPage> = ArrayList()

    /**
     * A null list empties the pager.
     */
    fun update(list: List<TabPage>?) {
        mItems.clear()
        list?.let { mItems.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Each tab's fragment must be non-null, otherwise !! throws here.
     */
    override fun getItem(position: Int): Fragment = mItems[position].fragment!!

    /**
     * The identity hash changes when a tab gets a different fragment, so the pager adds the new
     * fragment instead of reusing the cached one.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(mItems[position].fragment).toLong()

    override fun getItemPosition(`object`: Any): Int {
        val index = mItems.indexOfFirst { it.fragment === `object` }
        // Fragments no longer in the list report POSITION_NONE, so notifyDataSetChanged removes
        // them.
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getCount(): Int = mItems.size

    override fun getPageTitle(position: Int): CharSequence = mItems[position].title
}
