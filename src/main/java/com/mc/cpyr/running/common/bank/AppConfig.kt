/*
 * Holds per-type reward counters and their limits, and sends network requests through one lazily
 * created ApiRequests, handing each result back as LiveData. All request methods share one
 * AtomicBoolean gate. While it is set, a context-based request logs and returns null. Otherwise
 * the request checks that the context is a FragmentActivity or Fragment, gets that host's
 * FragmentManager and lifecycle scope, shows a loading dialog, runs the call in the scope, and
 * clears the gate in a finally block. Balances per GoldType are read from and written to
 * profileHolder, limits are read from accountHolder, and hasSufficientBalance compares the two;
 * while a holder is null, reads give 0 or null and writes do nothing.
 */
package com.mc.cpyr.running.common.bank

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.cache.entries.model.Metrics
import api.request.signing.ApiRequests
import app.activity.ActivityConfig
import app.activity.WithdrawResponse as ApiResponse
import app.bank.core.module.base.model.entity.PreferencesUtils
import app.activity.AdResult as StringExtensions
import app.activity.TaskRewards
import app.cache.entries.model.ValueEntry
import app.activity.WithdrawListResponse
import app.ad.dialog.LoadingDialogFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.coroutines.CoroutineBuilders
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppConfig {
    /**
     * Read by isEnabled and written by setEnabled; no request method here consults it.
     */
    private var enabled: Boolean = true
    /**
     * Single gate shared by every request method; loadX methods refuse to start while it is true,
     * and getInProgressFlag hands the same instance out.
     */
    private val pending = AtomicBoolean(false)
    /**
     * Separate from the request gate above: only setAmount for GoldType.A changes it, and
     * isPending reports it.
     */
    private var inProgress: Boolean = false
    private val levelLiveData = MutableLiveData<Int>()
    private var retryCount = 0
    /**
     * Lazy, so ApiRequests is constructed on the first getApiService call rather than when the
     * object is initialised.
     */
    private val apiServiceLazy: Lazy<ApiRequests> = lazy { ApiRequests() }
    private val loadingState = MutableLiveData(false)
    private var sessionId = ByteStringDecryptor.decryptString(byteArrayOf(), 40)
    private var maxAmount = 10000

    /**
     * Per-type counters: getBalanceOf reads them and setAmount writes them through
     * profileHolder.value.
     */
    private var profileHolder: PreferencesUtils<TaskRewards>? = null
    /**
     * Per-type Metrics limits read by getAssetOf; hasSufficientBalance uses their size as the
     * threshold.
     */
    private var accountHolder: PreferencesUtils<ActivityConfig>? = null

    /** The facade itself, as its callers reach it. */
    val instance: AppConfig get() = this

    fun isEnabled(): Boolean = enabled

    /**
     * Requests the account detail via fetchConfig and returns LiveData that later receives either
     * the response or an empty ApiResponse on failure.
     */
    fun loadAccountDetail(context: Context): LiveData<ApiResponse>? {
        // Only one request runs at a time; further calls are ignored until it finishes.
        if (pending.get()) {
            getLogger().print(StringDecoder.decode(byteArrayOf(), 0))
            return null
        }

        // get() runs at once, while the caller still holds context, so safeContext is the same
        // object as context.
        val safeContext = WeakReference(context).get()

        // Runs before the gate is set, so a rejected context throws without leaving the gate stuck
        // at true.
        requireHostContext(safeContext)

        val resolvedManager = getFragmentManager(safeContext)
        val resolvedScope = getRequestManager(safeContext)

        // Set only after every lookup above has succeeded, so their exceptions cannot leave the
        // gate set.
        pending.compareAndSet(false, true)

        val loadingDialog = LoadingDialogFragment()
        val liveData = MutableLiveData<ApiResponse>()

        // showLoading is evaluated as an argument, so the dialog is shown on the host's
        // FragmentManager before the request block is handed to launchDefault.
        CoroutineBuilders.launchDefault(
            loadingDialog.showLoading(resolvedManager, StringDecoder.decode(byteArrayOf(), 77))
        ) {
            // lifecycleScope runs on the main dispatcher, which is why value can be assigned
            // directly; if the host is destroyed, cancellation arrives as an Exception, so
            // observers get the empty response and finally still resets the gate.
            resolvedScope.launch {
                try {
                    liveData.value = getApiService().fetchConfig()
                } catch (e: Exception) {
                    // A default-constructed response is delivered instead of nothing, so observers
                    // always receive exactly one value.
                    liveData.value = ApiResponse()
                } finally {
                    loadingDialog.dismiss()
                    pending.compareAndSet(true, false)
                }
            }
        }
        // Returned before the request finishes; the value arrives later on the main thread.
        return liveData
    }

    /**
     * Same gated flow as loadAccountDetail, but calls reportSession and falls back to an empty
     * ValueEntry.
     */
    fun loadProfile(context: Context): LiveData<ValueEntry>? {
        if (pending.get()) {
            getLogger().print(ByteStringDecryptor.decryptString(byteArrayOf(), 105))
            return null
        }

        val safeContext = WeakReference(context).get()

        requireHostContext(safeContext)

        val resolvedManager = getFragmentManager(safeContext)
        val resolvedScope = getRequestManager(safeContext)

        pending.compareAndSet(false, true)

        val loadingDialog = LoadingDialogFragment()
        val liveData = MutableLiveData<ValueEntry>()

        CoroutineBuilders.launchDefault(
            loadingDialog.showLoading(resolvedManager, ByteStringDecryptor.decryptString(byteArrayOf(), 160))
        ) {
            resolvedScope.launch {
                try {
                    liveData.value = getApiService().reportSession()
                } catch (e: Exception) {
                    liveData.value = ValueEntry()
                } finally {
                    loadingDialog.dismiss()
                    pending.compareAndSet(true, false)
                }
            }
        }
        return liveData
    }

    /**
     * Same gated flow; target and extra are passed unchanged to submitFeedback, with an empty
     * ApiResponse on failure.
     */
    fun loadTransferRecords(context: Context, target: String, extra: String): LiveData<ApiResponse>? {
        if (pending.get()) {
            getLogger().print(StringDecoder.decode(byteArrayOf(), 88))
            return null
        }

        val safeContext = WeakReference(context).get()

        requireHostContext(safeContext)

        val resolvedManager = getFragmentManager(safeContext)
        val resolvedScope = getRequestManager(safeContext)

        pending.compareAndSet(false, true)

        val loadingDialog = LoadingDialogFragment()
        val liveData = MutableLiveData<ApiResponse>()

        CoroutineBuilders.launchDefault(
            loadingDialog.showLoading(resolvedManager, StringDecoder.decode(byteArrayOf(), 11))
        ) {
            resolvedScope.launch {
                try {
                    liveData.value = getApiService().submitFeedback(target, extra)
                } catch (e: Exception) {
                    liveData.value = ApiResponse()
                } finally {
                    loadingDialog.dismiss()
                    pending.compareAndSet(true, false)
                }
            }
        }
        return liveData
    }

    /**
     * A missing balance counts as 0 and a missing limit as size 0. For example, balance 5 against
     * size 3 gives true, and for GoldType.A the limit is always null, so any non-negative balance
     * passes.
     */
    fun hasSufficientBalance(type: GoldType): Boolean {
        return (getBalanceOf(type) ?: 0) >= (getAssetOf(type)?.size ?: 0)
    }

    /**
     * Builds a new tagged printer on every call rather than caching one.
     */
    fun getLogger(): Logger.Printer = Logger.withTag(StringDecoder.decode(byteArrayOf(), 8))

    /**
     * Same gated flow, calling fetchUpdate and falling back to an empty WithdrawListResponse.
     */
    fun loadTransactions(context: Context, type: String): LiveData<WithdrawListResponse>? {
        if (pending.get()) {
            getLogger().print(ByteStringDecryptor.decryptString(byteArrayOf(), 143))
            return null
        }

        val safeContext = WeakReference(context).get()

        requireHostContext(safeContext)

        val resolvedManager = getFragmentManager(safeContext)
        val resolvedScope = getRequestManager(safeContext)

        pending.compareAndSet(false, true)

        val loadingDialog = LoadingDialogFragment()
        val liveData = MutableLiveData<WithdrawListResponse>()

        CoroutineBuilders.launchDefault(
            loadingDialog.showLoading(resolvedManager, StringDecoder.decode(byteArrayOf(), 204))
        ) {
            resolvedScope.launch {
                try {
                    liveData.value = getApiService().fetchUpdate()
                } catch (e: Exception) {
                    liveData.value = WithdrawListResponse()
                } finally {
                    loadingDialog.dismiss()
                    pending.compareAndSet(true, false)
                }
            }
        }
        return liveData
    }

    /**
     * Default arguments are evaluated per call, so timestamp is the current epoch milliseconds as
     * a decimal string unless the caller passes one.
     */
    fun updateBalance(
        context: Context,
        type: GoldType,
        element: String,
        extra: String = StringDecoder.decode(byteArrayOf(), 187),
        timestamp: String = System.currentTimeMillis().toString()
    ): LiveData<StringExtensions>? {
        if (pending.get()) {
            getLogger().print(StringDecoder.decode(byteArrayOf(), 67))
            return null
        }

        // Logged only after the gate check passes and before the context is validated, so it also
        // appears for calls that then throw.
        getLogger().print(StringDecoder.decode(byteArrayOf(), 60))

        val safeContext = WeakReference(context).get()

        requireHostContext(safeContext)

        val resolvedManager = getFragmentManager(safeContext)
        val resolvedScope = getRequestManager(safeContext)

        pending.compareAndSet(false, true)

        val loadingDialog = LoadingDialogFragment()
        val elementRef = Ref.ObjectRef<String>()
        elementRef.element = element
        val liveData = MutableLiveData<StringExtensions>()

        CoroutineBuilders.launchDefault(
            loadingDialog.showLoading(resolvedManager, StringDecoder.decode(byteArrayOf(), 49))
        ) {
            resolvedScope.launch {
                try {
                    // The enum's value, not its name, is what submitReport receives.
                    liveData.value = getApiService().submitReport(type.value, elementRef.element, extra, timestamp)
                } catch (e: Exception) {
                    liveData.value = StringExtensions()
                } finally {
                    loadingDialog.dismiss()
                    pending.compareAndSet(true, false)
                }
            }
        }
        return liveData
    }

    fun getProfile(): TaskRewards? = profileHolder?.value

    /**
     * Throws unless the context is a [FragmentActivity] or a [Fragment].
     */
    fun requireHostContext(context: Context?) {
        // Fragment does not extend Context, so the cast to Any? is what lets the Fragment test
        // compile; a Context argument itself can only pass by being a FragmentActivity.
        if ((context as Any?) !is Fragment && context !is FragmentActivity) {
            throw IllegalArgumentException(ByteStringDecryptor.decryptString(byteArrayOf(), 200))
        }
    }

    /**
     * An activity yields its supportFragmentManager and a fragment its childFragmentManager, so
     * the loading dialog is attached to that host.
     */
    fun getFragmentManager(context: Context?): FragmentManager = when {
        context is FragmentActivity -> context.supportFragmentManager
        (context as Any?) is Fragment -> (context as Any as Fragment).childFragmentManager
        else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 173))
    }

    fun getSessionId(): String = sessionId

    /**
     * A and B fall back to 0 when no profile is held, while C onward give null. U always gives
     * null even though setAmount writes countU.
     */
    fun getBalanceOf(type: GoldType): Int? = when (type) {
        GoldType.A -> profileHolder?.value?.step1 ?: 0
        GoldType.B -> profileHolder?.value?.step2 ?: 0
        GoldType.C -> profileHolder?.value?.step3
        GoldType.D -> profileHolder?.value?.answer
        GoldType.E -> profileHolder?.value?.countE
        GoldType.F -> profileHolder?.value?.countF
        GoldType.G -> profileHolder?.value?.countG
        GoldType.H -> profileHolder?.value?.countH
        GoldType.I -> profileHolder?.value?.countI
        GoldType.J -> profileHolder?.value?.countJ
        GoldType.K -> profileHolder?.value?.countK
        GoldType.L -> profileHolder?.value?.countL
        GoldType.M -> profileHolder?.value?.countM
        GoldType.N -> profileHolder?.value?.countN
        GoldType.O -> profileHolder?.value?.countO
        GoldType.P -> profileHolder?.value?.countP
        GoldType.Q -> profileHolder?.value?.countQ
        GoldType.R -> profileHolder?.value?.countR
        GoldType.S -> profileHolder?.value?.countS
        GoldType.T -> profileHolder?.value?.countT
        GoldType.U -> null
        GoldType.V -> profileHolder?.value?.countV
        GoldType.W -> profileHolder?.value?.countW
        GoldType.X -> profileHolder?.value?.countX
    }

    /**
     * Uses the host's lifecycleScope, so requests launched in it are cancelled when that host is
     * destroyed.
     */
    fun getRequestManager(context: Context?): LifecycleCoroutineScope = when (context) {
        is FragmentActivity -> context.lifecycleScope
        else ->
            if ((context as Any?) is Fragment) (context as LifecycleOwner).lifecycleScope
            else throw IllegalArgumentException(ByteStringDecryptor.decryptString(byteArrayOf(), 180))
    }

    /**
     * Needs no context and shows no dialog. It neither checks the gate before starting nor returns
     * null, so it runs even while another request holds the gate; it still sets the gate and
     * clears it after posting.
     */
    fun purchaseGold(
        type: GoldType,
        element: String,
        extra: String = StringDecoder.decode(byteArrayOf(), 169),
        timestamp: String = System.currentTimeMillis().toString()
    ): LiveData<StringExtensions> {
        // A new scope on Dispatchers.IO per call, created right away by the value access below and
        // not tied to any lifecycle.
        val requestScope = lazy { CoroutineScope(Dispatchers.IO) }

        pending.compareAndSet(false, true)

        val livedata = MutableLiveData<StringExtensions>()
        requestScope.value.launch {
            val data = getApiService().submitReport(type.value, element, extra, timestamp)
            // postValue because this runs on an IO thread, where assigning value directly is not
            // allowed.
            livedata.postValue(data)
            pending.compareAndSet(true, false)
        }
        return livedata
    }

    fun getRetryCount(): Int = retryCount

    fun setRetryCount(value: Int) { retryCount = value }

    fun getLevelLiveData(): MutableLiveData<Int> = levelLiveData

    /**
     * A to C and U to W have no limit (null). X returns a fresh all-zero Metrics, so
     * hasSufficientBalance compares X against size 0.
     */
    fun getAssetOf(type: GoldType): Metrics? = when (type) {
        GoldType.A, GoldType.B, GoldType.C -> null
        GoldType.D -> accountHolder?.value?.getBonus()
        GoldType.E -> accountHolder?.value?.videoPack
        GoldType.F -> accountHolder?.value?.getGgl()
        GoldType.G -> accountHolder?.value?.videoTask
        GoldType.H -> accountHolder?.value?.getBubble()
        GoldType.I -> accountHolder?.value?.getOpenPack()
        GoldType.J -> accountHolder?.value?.getStepReward()
        GoldType.K -> accountHolder?.value?.metricsK
        GoldType.L -> accountHolder?.value?.metricsL
        GoldType.M -> accountHolder?.value?.metricsM
        GoldType.N -> accountHolder?.value?.metricsN
        GoldType.O -> accountHolder?.value?.metricsO
        GoldType.P -> accountHolder?.value?.metricsP
        GoldType.Q -> accountHolder?.value?.metricsQ
        GoldType.R -> accountHolder?.value?.metricsR
        GoldType.S -> accountHolder?.value?.metricsS
        GoldType.T -> accountHolder?.value?.metricsT
        GoldType.U, GoldType.V, GoldType.W -> null
        GoldType.X -> object : Metrics { override val count = 0; override val size = 0; override val timestamp = 0L }
    }

    /**
     * Exposes the shared request gate itself, so callers can read or change it directly.
     */
    fun getInProgressFlag(): AtomicBoolean = pending

    fun getApiService(): ApiRequests = apiServiceLazy.value

    /**
     * Reports inProgress, not the request gate; use getInProgressFlag for whether a request is
     * running.
     */
    fun isPending(): Boolean = inProgress

    /**
     * Writes only when profileHolder and its value are non-null; X falls to the empty else branch
     * and is never stored.
     */
    fun setAmount(type: GoldType, amount: Int) {
        when (type) {
            GoldType.A -> {
                // Recomputed on every GoldType.A write by comparing the amount's decimal text with
                // a decoded string, so a later write can clear it again.
                inProgress = amount.toString() == ByteStringDecryptor.decryptString(byteArrayOf(), 250)
                profileHolder?.value?.step1 = amount
            }
            GoldType.B -> profileHolder?.value?.step2 = amount
            GoldType.C -> profileHolder?.value?.step3 = amount
            GoldType.D -> profileHolder?.value?.answer = amount
            GoldType.E -> profileHolder?.value?.countE = amount
            GoldType.F -> profileHolder?.value?.countF = amount
            GoldType.G -> profileHolder?.value?.countG = amount
            GoldType.H -> profileHolder?.value?.countH = amount
            GoldType.I -> profileHolder?.value?.countI = amount
            GoldType.J -> profileHolder?.value?.countJ = amount
            GoldType.K -> profileHolder?.value?.countK = amount
            GoldType.L -> profileHolder?.value?.countL = amount
            GoldType.M -> profileHolder?.value?.countM = amount
            GoldType.N -> profileHolder?.value?.countN = amount
            GoldType.O -> profileHolder?.value?.countO = amount
            GoldType.P -> profileHolder?.value?.countP = amount
            GoldType.Q -> profileHolder?.value?.countQ = amount
            GoldType.R -> profileHolder?.value?.countR = amount
            GoldType.S -> profileHolder?.value?.countS = amount
            GoldType.T -> profileHolder?.value?.countT = amount
            GoldType.U -> profileHolder?.value?.countU = amount
            GoldType.V -> profileHolder?.value?.countV = amount
            GoldType.W -> profileHolder?.value?.countW = amount
            else -> {}
        }
    }

    fun setEnabled(value: Boolean) { this.enabled = value }

    /**
     * Returns the fixed limit of 10000 set at initialisation; nothing here changes it.
     */
    fun getMaxAmount(): Int = maxAmount
}
