/*
 * Holds the function that builds tab views and returns TabViewCreator until a custom one is
 * assigned. The companion creates one shared instance lazily.
 */
package app.badge

import android.content.Context
import android.view.View
import app.codec.StringDecoder
import app.ui.tabs.style.TabPage
import app.util.function.TriFunction
import com.google.android.material.tabs.TabLayout

class TabViewFactory {
    val lazyDefaultFactory: TriFunction<Context, TabLayout.Tab, TabPage, View> by lazy {
        TabViewCreator
    }
    private var customFactory: TriFunction<Context, TabLayout.Tab, TabPage, View>? = null

    // Falls back to the default factory until one has been set.
    var factory: TriFunction<Context, TabLayout.Tab, TabPage, View>
        get() = customFactory ?: lazyDefaultFactory
        set(value) {
            // Once set, the default cannot be restored through this setter, because the property
            // type is non-null.
            customFactory = value
        }

    companion object {
        /**
         * Both instance and defaultFactory read this holder, so they return the same object.
         */
        private val defaultFactoryHolder = lazy { TabViewFactory() }
        val instance: TabViewFactory
            get() = defaultFactoryHolder.value
        val defaultFactory: TabViewFactory
            get() = defaultFactoryHolder.value

        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }
}
