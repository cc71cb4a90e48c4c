/*
 * Builds a BadgeView for each tab and copies the page's index and title onto it; the tab argument
 * itself is not read.
 */
package app.badge

import android.content.Context
import android.view.View
import app.ui.tabs.style.TabPage
import app.util.function.TriFunction
import com.google.android.material.tabs.TabLayout

object TabViewCreator : TriFunction<Context, TabLayout.Tab, TabPage, View> {
    override fun invoke(context: Context, tab: TabLayout.Tab, page: TabPage): View {
        val badge = BadgeView(context)
        return badge.apply {
            mResId = page.getIndex()
            mName = page.title
        }
    }

}
