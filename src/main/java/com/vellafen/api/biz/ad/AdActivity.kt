/*
 * Shows a full-screen ad inside an activity and reports the outcome to one caller callback kept in
 * the companion. startActivity stores that callback, refuses to start a second request while one
 * is pending, and launches the activity with a parcelled AdConfig. initData reads the config, and
 * loadAd asks AdManager to render an ad into the binding's container. Ad events are passed on to
 * the callback as they arrive, except ERROR and CLOSE, which are stored and end the activity.
 * onDestroy clears the shared callback and delivers the stored result, or a built ERROR result if
 * none was stored.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.core.R
import app.ads.wrapper.AdManager
import ads.container.host.ViewGroupHost
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import app.common.core.databinding.RewardDialogBinding
import app.api.ui.DefaultApiViewModel
import app.ui.base.BaseBindingActivity
import app.android.util.NameProvider
import app.system.WindowHelper
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import adkit.render.style.DefaultAdStyle

class AdActivity : BaseBindingActivity<RewardDialogBinding, DefaultApiViewModel>() {

    /**
     * Set on the first onResume, so any later resume finishes the activity.
     */
    private var resumed: Boolean = false
    private var adConfig: AdConfig? = null
    /**
     * Holds the ERROR or CLOSE event from loadAd; onDestroy delivers it and falls back to a built
     * result while it is null.
     */
    private var result: AdResult<AdRequestInfo>? = null

    override fun initData(savedInstanceState: Bundle?) {
        // as? gives null for a missing or differently typed extra, and loadAd then finishes
        // without requesting an ad.
        adConfig = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 21)) as? AdConfig
        loadAd()
    }

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.reward_dialog

    override fun onDestroy() {
        super.onDestroy()

        // The shared field is taken and cleared before the callback runs, so startActivity accepts
        // a new launch and this callback cannot be called twice.
        val callback = resultCallback
        resultCallback = null

        // Deliver the stored result, or an error result if the ad never reported one
        if (callback != null) {
            // The fallback message depends on closeable, which loadAd sets after SHOW_SUCCESS, so
            // an ad that was shown and an ad that never appeared report different messages.
            callback.accept(
                result ?: AdResult(
                    data = AdRequestInfo(adName = adConfig?.adUnitId ?: ""),
                    status = AdStatus.ERROR,
                    message = if (adConfig?.closeable == true) StringDecoder.decode(byteArrayOf(), 238) else ByteStringDecryptor.decode(byteArrayOf(), 191)
                )
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes initData read the new extra, and initData then calls loadAd again with
        // that config.
        setIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen a second time closes it
        if (resumed) {
            finish()
        }
        resumed = true
    }

    override fun initView() {
        val window = window

        WindowHelper.hideSystemUi(window)

        actionBar?.hide()
        supportActionBar?.hide()
        // With visible false the loading view is hidden from the start; otherwise it stays until
        // SHOW_SUCCESS hides it.
        if (adConfig?.visible == false) {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun initListener() {
    }

    private fun loadAd() {
        val config = adConfig
        val adUnitId = config?.adUnitId
        // A missing config or a null or empty ad unit is logged and ends the activity, and
        // onDestroy still reports an ERROR result.
        if (config == null || adUnitId.isNullOrEmpty()) {
            NameProvider.debug(
                ByteStringDecryptor.decode(byteArrayOf(), 186),
                ByteStringDecryptor.decode(byteArrayOf(), 114) + config + ByteStringDecryptor.decode(byteArrayOf(), 103) + adUnitId + ByteStringDecryptor.decode(byteArrayOf(), 17)
            )
            finish()
            return
        }
        AdManager.getInstance().requestAd(
            adName = adUnitId,
            host = ViewGroupHost(binding.adContainer),
            params = this,
            requestCallback = { request ->
                request.fallbackAd = DefaultAdStyle()
                val title = config.title
                val description = config.description
                if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                    // The title and description are attached only when both are non-empty.
                    request.putExtra(title, description)
                }
            },
            eventCallback = { result ->
                NameProvider.debug(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 126) + result)

                if (isFinishing || isDestroyed) {
                    // Events that arrive after finishing are dropped, so they cannot touch the
                    // binding or replace the stored result.
                    return@requestAd
                }

                when (result.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.loadingView.visibility = View.GONE
                        // Marking the config closeable changes the message onDestroy uses for its
                        // fallback.
                        config.closeable = true
                    }
                    AdStatus.ERROR, AdStatus.CLOSE -> {
                        // ERROR and CLOSE are not forwarded here; onDestroy delivers them, so the
                        // caller gets them once, after the screen is gone.
                        this@AdActivity.result = result
                        finish()
                        return@requestAd
                    }
                    else -> {
                    }
                }

                resultCallback?.accept(result)
            }
        )
    }

    /**
     * writeToParcel and createFromParcel must handle the same fields in the same order: adUnitId,
     * title, description, closeable, visible, with each boolean sent as 1 or 0.
     */
    data class AdConfig(
        val adUnitId: String
    ) : Parcelable {

        var title: String? = null
        var description: String? = null
        var closeable: Boolean = false
        var visible: Boolean = true
        var isTest: Boolean = false

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adUnitId)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(if (closeable) 1 else 0)
            parcel.writeInt(if (visible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdConfig> {
            override fun createFromParcel(parcel: Parcel): AdConfig {
                // The !! throws if the parcel holds no ad unit string.
                return AdConfig(parcel.readString()!!).apply {
                    title = parcel.readString()
                    description = parcel.readString()
                    closeable = parcel.readInt() == 1
                    visible = parcel.readInt() == 1
                }
            }

            override fun newArray(size: Int): Array<AdConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; a non-null value marks a launch as pending until onDestroy
         * clears it.
         */
        private var resultCallback: AdCallback<AdResult<AdRequestInfo>>? = null

        init {
            StringDecoder.decode(byteArrayOf(), 227)
            StringDecoder.decode(byteArrayOf(), 22)
        }

        fun startActivity(
            context: Context,
            adConfig: AdConfig,
            resultCallback: AdCallback<AdResult<AdRequestInfo>>?
        ) {
            // A launch made while another is pending gets an immediate ERROR on its own callback,
            // and the pending callback is kept.
            if (Companion.resultCallback != null) {
                resultCallback?.accept(
                    AdResult(
                        AdRequestInfo(""),
                        AdStatus.ERROR,
                        StringDecoder.decode(byteArrayOf(), 133)
                    )
                )
                return
            }

            Companion.resultCallback = resultCallback

            val intent = Intent(context, AdActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 198), adConfig)
            // A context that is not an Activity has no task to start into, so the new task flag is
            // needed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
