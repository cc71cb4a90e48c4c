/*
 * Sign-in page that binds a GetUpEarlyViewModel to its layout, shows an ad in the page's container
 * and opens a sign-in popup whenever the view model's button state emits. The title bar's back
 * action closes the activity, and its menu action navigates to a decoded route. The actual sign-in
 * runs in the view model, only after the popup returns a result.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog4.AdManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.codec.ByteStringDecryptor
import app.sdk.init.navigate
import app.signin.binding.SignInBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import valnotec.signin.dialog.SignPopupDialog
import valnotec.signin.vm.GetUpEarlyViewModel

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BindingFragment<SignInBinding>() {

    /**
     * NewInstanceFactory builds the view model with its no-argument constructor, scoped to this
     * fragment. obtainViewModel hands that same instance to the base class.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(GetUpEarlyViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SignInBinding {
        return SignInBinding.inflate(inflater, container, false)
    }

    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun initView() {
        binding.viewModel = viewModel
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            requireContext().navigate(ByteStringDecryptor.decrypt(byteArrayOf(), 57))
        }


        // The ad status callback ignores every status it receives.
        AdManager.showAd(
            ByteStringDecryptor.decrypt(byteArrayOf(), 221),
            binding.adContainer,
            this,
            AdManager.createViewHolder(),
            { _: AdStatus -> }
        )

        viewModel.buttonEnabled.observe(this, object : Observer<Boolean> {
            // Each emission opens the popup, whether the value is true or false. signIn then runs
            // once for each result the popup emits.
            override fun onChanged(enabled: Boolean) {
                SignPopupDialog().showForResult(childFragmentManager, ByteStringDecryptor.decrypt(byteArrayOf(), 19))
                    .subscribeBy {
                        viewModel.signIn()
                    }
            }

        })

    }
}
