/*
 * Login screen with two login paths, each of which needs the agreement checkbox ticked first. The
 * WeChat path asks WXManager for authorization and hands the returned token's avatar URL, nickname
 * and openId to viewModel.login, while the plain button calls viewModel.load. Both loginState and
 * loadState are observed the same way: loading shows a dialog, success leads to jumpToHome, and
 * error toasts the numeric error code. Because the ViewModel is scoped to the host activity, its
 * state is shared with anything else in that activity that uses the same factory.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ads.base.BaseBindingFragment
import app.cache2.CacheManager
import app.ads.config.UserInfo
import com.game.core.main.module.R
import com.game.core.main.module.databinding.LoginBinding
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelFactory
import app.wechat.auth.model.OAuthToken
import com.mc.cpyr.wxsdk.WXManager
import app.system.CrashReporter
import app.common.core.base.util.state.ValueHolder
import com.util.android.common.base.ui.toast.ToastUtils

@Route(path = "/rpg/fragment/login")
class LoginFragment :
    BaseBindingFragment<LoginBinding, LoginViewModel>(),
    View.OnClickListener {
    
    override fun getLayoutId(): Int =
        R.layout.fragment_login
    
    /**
     * The ViewModel is keyed to requireActivity() rather than the fragment, so it outlives this
     * fragment and is shared with other users of the activity.
     */
    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(
            requireActivity(), LoginViewModelFactory()
        )[LoginViewModel::class.java]
    }
    
    override fun initView() {
    
    }
    
    override fun loadData() {
        // Click listeners are attached here instead of initView, which is left empty; all three
        // buttons go to the single onClick below.
        binding.wechatLoginButton.setOnClickListener(this@LoginFragment)
        binding.extraButton.setOnClickListener(this@LoginFragment)
        binding.loginButton.setOnClickListener(this@LoginFragment)
        CacheManager.clearCacheE()
    }
    
    override fun onClick(v: View) {
        // Matches by view identity against the bound buttons, so a click from any other view does
        // nothing.
        when (v) {
            binding.wechatLoginButton -> {
                CacheManager.clearCacheD()
                loginWithWeChat()
            }
            
            binding.loginButton -> {
                CacheManager.clearCacheC()
                attemptLogin()
            }
            
            binding.extraButton -> {
                onExtraButtonClick()
            }
        }
    }
    
    /**
     * 微信授权登录
     */
    fun loginWithWeChat() {
        // An unchecked agreement stops here, before any dialog is shown or auth is requested.
        if (!binding.agreementCheck.isChecked) {
            ToastUtils.show(
                this@LoginFragment, ByteStringDecryptor.decode(byteArrayOf(), 254)
            )
            return
        }
        
        showDialog(StringDecoder.decode(byteArrayOf(), 104))
        WXManager(
            requireActivity(), this@LoginFragment
        ).requestAuth(object : WXManager.ResultListener {
            override fun onResult(code: Int, token: OAuthToken?) {
                // Only result code 200 with a token and a non-null openId counts as success; any
                // other case goes to the error branch.
                if (code == 200 && token != null && token.openId != null) {
                    // This dialog is closed before login starts, and loginState's loading branch
                    // then opens its own.
                    dismissDialog()
                    CacheManager.clearCacheZ()
                    viewModel.login(
                        token.headImgUrl.orEmpty(),
                        token.nickname.orEmpty(),
                        token.openId!!
                    )
                } else {
                    CacheManager.clearCacheB()
                    ToastUtils.show(
                        this@LoginFragment, ByteStringDecryptor.decode(byteArrayOf(), 237)
                    )
                    dismissDialog()
                }
            }
        })
    }
    
    /**
     * Same agreement gate as the WeChat path, but success here only starts viewModel.load, and the
     * result arrives through loadState.
     */
    fun attemptLogin() {
        if (!binding.agreementCheck.isChecked) {
            ToastUtils.show(
                this@LoginFragment, ByteStringDecryptor.decode(byteArrayOf(), 104)
            )
            return
        }
        
        viewModel.load()
    }
    
    fun onExtraButtonClick() {
        CrashReporter.sendDebugReport()
    }
    
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loginState.observe(this, object : Observer<ValueHolder<UserInfo>> {
            override fun onChanged(state: ValueHolder<UserInfo>) {
                // The when checks isLoading first, then isSuccess, then isError, so the first flag
                // that is true decides the branch; if none is set, nothing happens.
                when {
                    state.isLoading -> {
                        showDialog("")
                    }
                    
                    state.isSuccess -> {
                        dismissDialog()
                        jumpToHome()
                    }
                    
                    state.isError -> {
                        // Shows the raw error code as text, not a message.
                        ToastUtils.show(
                            this@LoginFragment, state.errorCode.toString()
                        )
                        dismissDialog()
                    }
                }
            }
        })
        viewModel.loadState.observe(this, object : Observer<ValueHolder<UserInfo>> {
            override fun onChanged(state: ValueHolder<UserInfo>) {
                when {
                    state.isLoading -> {
                        showDialog("")
                    }
                    
                    state.isSuccess -> {
                        dismissDialog()
                        jumpToHome()
                    }
                    
                    state.isError -> {
                        ToastUtils.show(
                            this@LoginFragment, state.errorCode.toString()
                        )
                        dismissDialog()
                    }
                }
            }
        })
    }
    
    /**
     * Navigation and finish() run only when the fragment is still attached to an activity; if it
     * is not, nothing happens after the cache call.
     */
    fun jumpToHome() {
        CacheManager.clearCacheH()
        (activity as? Activity)?.apply {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 252)).navigation()
            finish()
        }
    }
}
