package app.api.ui

import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : o00OOooo.o000Oooo.oO0OOOoO.oooOOoOo(), IBase {

  abstract fun initData(savedInstanceState: Bundle?)
  abstract fun initView()
  abstract fun initListener()
  abstract fun initWindow()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initWindow()
    initData(savedInstanceState)
    initView()
    initListener()
  }
}
