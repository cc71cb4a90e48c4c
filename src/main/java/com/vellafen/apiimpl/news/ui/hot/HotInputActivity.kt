/*
 * Lets the user edit a keyword, prefilled from the launching intent, and then either store it for
 * the hot home-screen widget or open it in a web page. initData closes other tracked activities,
 * hides the action bars, sets up the window, fills the edit field and opens the keyboard after a
 * delay. initView wires the save button to saveToWidget, and wires both the submit button and the
 * keyboard search action to submitInput. The activity finishes after a save or after a successful
 * submit.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.api.log.core.AdLogger
import app.api.ui.DefaultApiViewModel
import app.ui.base.BaseBindingActivity
import app.android.util.KeyboardUtils
import app.common.api.util.WindowUtils
import app.widget.bridge.LayoutIds
import ad.feed.render.SdkInitHelper
import app.common.widget.bridge.binding.HotInputBinding
import app.widget.hot.HotWidgetUpdater
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.qq.e.base.IBase
import app.web.WebPageActivity

class HotInputActivity : BaseBindingActivity<HotInputBinding, DefaultApiViewModel>(), IBase {
    override fun initData(bundle: Bundle?) {
        ApiActivityMonitor.getInstance().finishOtherActivities(this)
        // The keyboard is requested 500 ms later, on the looper that handler was built with, so
        // the window and view setup below can happen first.
        handler.postDelayed({
            val edit = binding.inputEdit
            KeyboardUtils.showKeyboard(edit)
        }, 500)

        actionBar?.hide()
        supportActionBar?.hide()
        val window: Window = window
        WindowUtils.setupWindow(window)

        // A missing intent or extra gives an empty keyword, so the field starts empty.
        val keyword = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 227)) ?: ""
        AdLogger.log(
            ByteStringDecryptor.decrypt(byteArrayOf(), 82),
            StringDecoder.decode(byteArrayOf(), 170) + keyword
        )

        binding.inputEdit.setText(keyword)
        // Puts the cursor after the last character; with empty text the position is 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.HOT_INPUT
    }

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this)[DefaultApiViewModel::class.java]
    }

    /**
     * Even an empty keyword is stored, and it is set before the widget update is triggered.
     */
    fun saveToWidget() {
        val keyword = binding.inputEdit.text.toString()
        HotWidgetProvider.setKeyword(keyword)
        HotWidgetUpdater.update()
    }

    /**
     * Returns true only when composeKey gives a non-null, non-empty code, after opening the web
     * page with the keyword, the code and the value 2. A null or empty code shows a short toast
     * and returns false, so the callers keep the activity open.
     */
    fun submitInput(): Boolean {
        val keyword = binding.inputEdit.text.toString()
        val code = SdkInitHelper.composeKey(keyword)
        if (code?.isNotEmpty() == true) {
            WebPageActivity.startActivity(this, keyword, code, 2)
            return true
        } else {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 74), Toast.LENGTH_SHORT).show()
            return false
        }
    }

    override fun initView() {

        binding.saveButton.setOnClickListener {
            saveToWidget()
            finish()
        }

        binding.inputEdit.setOnEditorActionListener { _, actionId: Int, keyEvent: KeyEvent? -> // 判断点击的是软键盘上的输入键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (submitInput()) {
                    finish()
                }
                // Returning true consumes the search action even when submit fails; any other
                // action returns false and gets default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.submitButton.setOnClickListener {
            if (submitInput()) {
               finish()
            }
        }
    }

    override fun initListener() {

    }

    @JvmField
    val handler = Handler()

    companion object {
        init {
            // decoded value is discarded
            ByteStringDecryptor.decrypt(byteArrayOf(), 151)
        }
    }

}
