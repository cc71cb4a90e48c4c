package app.clock.widget

import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The battery page's clock: the time and date it shows. */
class DateTimeWidget : ViewModel() {

    fun time(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    fun date(): String = SimpleDateFormat("MM/dd EEE", Locale.getDefault()).format(Date())
}
