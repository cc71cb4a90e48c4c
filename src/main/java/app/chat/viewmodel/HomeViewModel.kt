/*
 * Serves the home and red-packet screens. loadHome collects wallet results and passes each
 * successful one to updateMatchState, which can raise the matchFound flag. loadScene claims a
 * reward for a scene and publishes the result through resultFlow. For the newredpack scene, it
 * also stores a value with CacheManager. All coroutine work runs through launchScoped, and
 * loadScene brackets it with showLoading and hideLoading.
 */
package app.chat.viewmodel

import app.animation.model.IdTag
import app.json.launchScoped
import app.core.AppContextProvider
import app.cache2.CacheManager
import app.ads.config.AwardInfo
import app.ads.config.WalletInfo
import app.rpg.repository.HomeRepository
import app.ad.reward.SafeLiveData
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.mc.cpyr.rgp.model.data.AwardScene
import o00OOooo.o0oooo0.o0Oo0Oo
import androidx.lifecycle.MutableLiveData
import app.chat.feature.data.model.entity.RecordRepository
import app.common.ui.stat.AwardSummary

class HomeViewModel(repository: HomeRepository) : BaseViewModel(repository) {
    init {
        // These instances are created but never kept
        o0Oo0Oo<Any>()
        o0Oo0Oo<Any>()
        o0Oo0Oo<Any>()
    }

    /**
     * Set only by loadScene with the AwardInfo from a successful claim.
     */
    val resultFlow = SafeLiveData<AwardInfo>()

    init {
        o0Oo0Oo<Any>()
    }

    val itemsData = o0Oo0Oo<IdTag>()
    /**
     * Set to true by updateMatchState. No code here ever sets it back to false.
     */
    val matchFound = o0Oo0Oo<Boolean>()

    /** The awards taken on the red-packet page so far. */
    val awardFlow = MutableLiveData<AwardSummary?>()

    /** Who else grabbed from a packet (the red-packet page's records). */
    val recordRepository = RecordRepository(repository)

    /**
     * Failed wallet results and successes with a null value are ignored.
     */
    fun loadHome() {
        launchScoped {
            repository.getWallets().collect { holder ->
                if (holder.isSuccess) {
                    holder.value?.let { walletInfo ->
                        updateMatchState(walletInfo)
                    }
                }
            }
        }
    }

    /**
     * Shows loading before collecting the claim results.
     */
    fun loadScene(oil: String, scene: String) {
        launchScoped {
            showLoading("")
            repository.claimReward(oil, scene).collect { holder ->
                if (holder.isSuccess) {
                    // Throws if a successful holder carries no value.
                    resultFlow.value = holder.value!!
                    if (scene == AwardScene.newredpack.name) {
                        CacheManager.putCachedImage(StringDecoder.decryptString(byteArrayOf(), 70))
                    }
                } else if (holder.isError) {
                    AppContextProvider.showToast(holder.errorMessage.toString())
                    // The newredpack scene stores a different decoded string on error than on
                    // success.
                    if (scene == AwardScene.newredpack.name) {
                        CacheManager.putCachedImage(ByteStringDecryptor.decryptString(byteArrayOf(), 225))
                    }
                }
                // Runs after every emission, whether it succeeded, failed or was neither.
                hideLoading()
            }
        }
    }

    /**
     * Sets matchFound to true if any task has an amount no greater than the exchange value and a
     * positive dayNum. For example, with an exchange of 10, an amount of 5 and a dayNum of 1 set
     * it, but an amount of 12 is skipped.
     */
    fun updateMatchState(walletInfo: WalletInfo) {
        walletInfo.amountList?.let { taskList ->
            taskList.forEach { task ->
                if (task.amount.toFloat() <= walletInfo.exchange.toFloat()) {
                    if (task.dayNum > 0) {
                        matchFound.o00o0OOO(true)
                    }
                }
            }
        }
    }
}
