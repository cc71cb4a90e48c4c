// Stands in for the Vigame H5 SDK's view ids (not served): the id of the web-draw page's web container.
package platform.h5play.web.core

import android.view.View

object ViewIds {
    @JvmField
    val webContainer: Int = View.generateViewId()
}
