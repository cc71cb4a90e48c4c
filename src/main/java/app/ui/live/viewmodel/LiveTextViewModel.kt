package app.ui.live.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The live text page's title and subtitle, which LiveTextBinding shows. */
class LiveTextViewModel : ViewModel() {

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    /** The badge's click: nothing in the tree tells what it opens, so it does nothing. */
    fun onBadgeClick(view: View) {}
}
