/*
 * Drives the wallet screens by launching coroutines that call repository operations, collect each
 * returned flow, and push the outcomes into observable state or toasts. A loading indicator is
 * raised through messageLiveData or showLoading before a request and cleared when each result
 * arrives. A successful addWallet caches the address and then reruns refreshWallets, so uiState
 * picks up the updated wallet data.
 */
package app.login.viewmodel

import app.ads.config.BillRecord
import app.ads.config.WalletInfo
import app.cache2.CacheManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.json.launchScoped
import app.rpg.repository.HomeRepository
import app.ui.state.MessageState
import common.state.MutableState
import app.common.core.base.util.state.ValueHolder
import app.common.context.AppContextHolder
import app.core.util.toast.ToastUtils

class WalletViewModel(repository: HomeRepository) : BaseLoginViewModel(repository) {

    /**
     * Holds the whole result wrapper from getWallets, including its success or error status, not
     * just the wallet data.
     */
    val uiState = MutableState<ValueHolder<WalletInfo>>()
    /**
     * Receives only the withdrawHistory list, and only from a successful loadWallets result.
     */
    val wallets = MutableState<List<BillRecord>>()

    fun refreshWallets() = launchScoped {
        // The loading flag is set once, and every emission below clears it before its result is
        // stored.
        messageLiveData.value = MessageState(true, "")
        repository.getWallets().collect {
            messageLiveData.value = MessageState(false, "")
            uiState.value = it
        }
    }

    fun addWallet(chainType: Int, address: String) = launchScoped {
        messageLiveData.value = MessageState(true, "")
        repository.addWallet(chainType.toString(),StringDecoder.decryptString(byteArrayOf(), 50), address).collect {
            messageLiveData.value=MessageState(false, "")
            if (it.isSuccess) {
                CacheManager.putCachedIcon(address)
                refreshWallets()
                ToastUtils.showToast(AppContextHolder.getApplication(), "${it.value?.withdrawMessage}")
            } else if (it.isError) {
                ToastUtils.showToast(AppContextHolder.getApplication(), "${it.errorMessage}")
            }
        }
    }

    fun hasAddress(): Boolean {
        // Returns true only when userInfo, its value and openId are all present and openId is
        // non-empty; a null anywhere yields false.
        return repository.userInfo.value?.openId?.isNotEmpty() ?: false
    }

    fun transfer(fromAddress: String, toAddress: String, amount: String) = launchScoped {
        repository.transfer(fromAddress, toAddress, amount).collect {
            messageLiveData.value= MessageState(false)
            if (it.isSuccess) {
                ToastUtils.showToast(AppContextHolder.getApplication(),ByteStringDecryptor.decryptString(byteArrayOf(), 22))
            }else if (it.isError) {
                // When errorMessage is null, a decoded fallback text is shown instead.
                ToastUtils.showToast(AppContextHolder.getApplication(),it.errorMessage?:StringDecoder.decryptString(byteArrayOf(), 194)
                )
            }
        }
    }

    fun loadWallets() = launchScoped {
        showLoading("")
        repository.getWallets().collect {
            hideLoading()
            // Results that are neither success nor error only hide the loading indicator.
            if (it.isSuccess) {
                wallets.value = it.value!!.withdrawHistory
            }else if (it.isError) {
                ToastUtils.showToast(AppContextHolder.getApplication(), "${it.errorMessage}")
            }
        }
    }
}
