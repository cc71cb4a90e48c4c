package sdk.framework.core.kit.ui.nav.params

import app.ads.store.AdStore

/** The parameters handed between pages: the session's store. */
object ParamStore {

    @JvmStatic
    fun current(): AdStore.Session = AdStore.session()
}
