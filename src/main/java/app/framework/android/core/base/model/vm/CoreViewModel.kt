package app.framework.android.core.base.model.vm

import androidx.lifecycle.ViewModel

/** 页面 ViewModel 的基类 */
abstract class CoreViewModel : ViewModel()
