package lib.list.adapter.base.core.listener

import com.chad.library.adapter.base.listener.OnUpFetchListener

/** Asked to load the older rows when the list reaches its top (the list adapter's up-fetch). */
interface AdEventChannel : OnUpFetchListener {
    fun onEvent()

    override fun onUpFetch() = onEvent()
}
