package app.clock.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The charging page's clock: the time and the date, as texts. */
class DateTimeWidget : ViewModel() {
    val timeText = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()

    fun updateTexts() {
        val now = Date()
        timeText.value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
        dateText.value = SimpleDateFormat("MM/dd EEEE", Locale.getDefault()).format(now)
    }
}
