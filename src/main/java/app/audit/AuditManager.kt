package app.audit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the app runs in its store-review (audit) mode; the main tabs reload when it changes. */
object AuditManager {
    private val enabled = MutableLiveData(false)

    val enabledLiveData: LiveData<Boolean> get() = enabled
}
