package o00OOooo.o00o0OOO

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 数据绑定工具：o0ooO 渲染布局，oO00OOO 设为 Activity 的内容，o00OOO0 取视图的绑定
 */
object o000O0_2 {

    fun <T : ViewDataBinding> o0ooO(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    fun <T : ViewDataBinding> oO00OOO(activity: Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)

    fun <T : ViewDataBinding> o00OOO0(root: View): T? = DataBindingUtil.bind(root)
}
