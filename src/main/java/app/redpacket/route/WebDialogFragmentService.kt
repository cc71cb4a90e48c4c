/*
 * Registers a WebDialogFragmentProvider with ARouter under the path /dialog/web_dialog_fragment,
 * and its init ignores the context.
 */
package app.redpacket.route

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebDialogFragmentProvider

@Route(path = "/dialog/web_dialog_fragment")
class WebDialogFragmentService : WebDialogFragmentProvider {

    override fun init(context: Context?) {
    }
}
