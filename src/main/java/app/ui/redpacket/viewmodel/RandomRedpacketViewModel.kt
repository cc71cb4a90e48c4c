package app.ui.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.data.model.Consumer
import app.menu.model.Resource

/**
 * The red packet the activity opens: its animation, how far the opening is (percent), its result,
 * and who is told when it closes ([close]).
 */
class RandomRedpacketViewModel : ViewModel() {

    var redpacket: Redpacket? = null

    private var onClose: Consumer<Boolean>? = null

    val progressLiveData = MutableLiveData<Int>()

    val resultLiveData = MutableLiveData<Resource<Boolean>>()

    fun setOnClose(onClose: Consumer<Boolean>) {
        this.onClose = onClose
    }

    fun close(result: Boolean) {
        onClose?.accept(result)
    }

    class Redpacket(val animation: RedpacketAnimation)
}
