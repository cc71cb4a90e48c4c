package app.dialog.result

import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** A result dialog with the page's fragment manager and tag it is to be shown under. */
class ResultRequest(val dialog: ResultDialog, private val manager: FragmentManager, private val tag: String) {

    /** Shows the dialog; the Observable gives the code it closes with. */
    fun show(): Observable<Int> = dialog.resultObserver.showForResult(manager, tag)
}
