/*
 * Activity base class whose onCreate, after super, calls initWindow, initData, initView and
 * initListener in that fixed order.
 */
package app.api.ui

import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), IBase {

  abstract fun initData(savedInstanceState: Bundle?)
  abstract fun initView()
  abstract fun initListener()
  abstract fun initWindow()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initWindow()
    // initData is the only hook given the saved state.
    initData(savedInstanceState)
    initView()
    initListener()
  }
}
