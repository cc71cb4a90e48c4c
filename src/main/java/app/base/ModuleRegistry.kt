/*
 * Holds one shared, insertion-ordered map from names to Navigators, filled by name and looked up
 * by an ad slot's label.
 */
package app.base

import ad.config.model.RemoteConfig.AdSlot
import app.nav.route.Navigator

object ModuleRegistry {
    
    @JvmField
    val modules = LinkedHashMap<String, Navigator>()
    
    fun registerAll(map: Map<String, Navigator>) {
        modules.putAll(map)
    }
    
    /**
     * Registering again under the same name replaces the earlier navigator.
     */
    fun register(name: String, navigator: Navigator) {
        modules[name] = navigator
    }
    
    fun getModule(adSlot: AdSlot): Navigator? {
        return modules[adSlot.label]
    }
}
