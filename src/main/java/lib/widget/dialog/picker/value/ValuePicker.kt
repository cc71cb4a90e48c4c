/*
 * Implementations get the manager to show the dialog through and a tag that may be null.
 */
package lib.widget.dialog.picker.value

import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * 选择对话框：显示后以 [Observable] 交出所选的值，关闭时结束
 */
interface ValuePicker<T : Any> {

    fun showForResult(manager: FragmentManager, tag: String?): Observable<T>
}
