/*
 * Builds a debug console screen that lists parts of the remote config as text rows. The fragment
 * inflates ConsoleBinding and hands its RecyclerView to BaseFragment. In buildItems it adds
 * thirteen builders in a fixed order. Each builder extends StateBuilder: runBuild fetches the
 * remote config, picks one sub-object with getState, and calls buildState to format it only when
 * both are non-null; otherwise it returns fixed decoded text. Several PropsConfig builders also
 * await stored counters from SpStore, show them beside configured maximums, and format their item
 * lists with joinNames.
 */
package app.console

import ad.config.ConfigManager
import ad.config.RemoteConfig
import ad.config.model.AdConfig
import ad.config.model.AdItemList
import ad.config.model.PropsConfig
import ad.config.model.RemoteConfig.AdItem
import ad.config.model.RemoteConfig2
import ad.config.model.TabConfig
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.task.TaskRunner
import app.ui.binding2.ConsoleBinding
import base.keys.SpKeys
import base.store.rx.SpStore
import base.store.rx.readInt
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await

class ConsoleFragment2 : BaseFragment() {

  companion object {

    /**
     * The Bundle is empty, so the fragment carries no arguments.
     */
    fun newInstance(): ConsoleFragment2 {
      val args = Bundle()
      val fragment = ConsoleFragment2()
      fragment.arguments = args
      return fragment
    }

    /**
     * A null list yields fixed decoded text and an empty list yields an empty string. Otherwise
     * each item becomes target:id(ttl)-status, joined with joinToString's default comma-space
     * separator. For example, two items give "a:1(30)-on, b:2(60)-off".
     */
    internal fun List<AdItem>?.joinNames(): String {
      if (this == null) {
        return StringDecoder.decode(byteArrayOf(), 9)
      }
      if (isEmpty()) {
        return ""
      }
      return joinToString { "${it.target}:${it.id}(${it.ttl})-${it.status}" }
    }
  }

  /**
   * Assigned in onCreateBinding; reading it before inflation, for example from getRecyclerView,
   * throws UninitializedPropertyAccessException.
   */
  lateinit var binding: ConsoleBinding

  /**
   * Cleared through clearViewCache when the view is destroyed; the safe call makes that a no-op
   * while it is null.
   */
  @JvmField
  var viewCache: HashMap<Any, Any?>? = null

  override fun onCreateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): ViewDataBinding {
    // attachToParent is false so the container adds the root itself; the binding is kept for
    // getRecyclerView and the title.
    binding = ConsoleBinding.inflate(inflater, container, false)
    return binding
  }

  override fun getRecyclerView(): RecyclerView {
    return binding.recyclerView
  }

  /**
   * Rows are added in the order of these calls. Capacity 16 leaves room above the thirteen
   * builders added.
   */
  override suspend fun buildItems(): ArrayList<BaseFragment.Item> {
    val list = ArrayList<BaseFragment.Item>(16)
    list.addBuilder(FirstDelayBuilder())
    list.addBuilder(ItemBuilder())
    list.addBuilder(TypeBuilder())
    list.addBuilder(ListSizeBuilder())
    list.addBuilder(BracesBuilder())
    list.addBuilder(PairBuilder())
    list.addBuilder(WinMsgBuilder())
    list.addBuilder(LkScreenBuilder())
    list.addBuilder(ULkBuilder())
    list.addBuilder(HomeCfgBuilder())
    list.addBuilder(BatCfgBuilder())
    list.addBuilder(PowerCfgBuilder())
    list.addBuilder(SummaryBuilder())
    return list
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after super and relies on binding having been assigned by onCreateBinding during view
    // creation, which precedes onActivityCreated.
    binding.title = ByteStringDecryptor.decrypt(byteArrayOf(), 249)
  }

  override fun clearViewCache() {
    viewCache?.clear()
  }

  /**
   * Clears the cache after the base class has torn down the view, so entries do not outlive it.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  /**
   * Template for a row that depends on one piece of the remote config; F is the type of that
   * piece.
   */
  abstract class StateBuilder<F>(name: CharSequence) : BaseFragment.TextBuilder(name) {

    abstract fun getState(config: RemoteConfig): F?

    override suspend fun runBuild(): CharSequence {
      // There are two early exits before any formatting: a missing config and a missing sub-state
      // each return their own decoded text. Because of this, buildState only ever receives
      // non-null values.
      val remoteConfig =
        ConfigManager.getRemoteConfig() ?: return StringDecoder.decode(byteArrayOf(), 41)
      val state = getState(remoteConfig) ?: return StringDecoder.decode(byteArrayOf(), 114)
      return buildState(remoteConfig, state)
    }

    abstract suspend fun buildState(config: RemoteConfig, state: F): CharSequence
  }

  /**
   * Shared base for builders that read bidConfig as a PropsConfig, so subclasses only implement
   * buildState.
   */
  abstract class ObjectStateBuilder(name: CharSequence) : StateBuilder<PropsConfig>(name) {
    override fun getState(config: RemoteConfig): PropsConfig? {
      return config.bidConfig
    }
  }

  /**
   * Shows the whole appConfig wrapped in braces, using its string form.
   */
  class BracesBuilder : StateBuilder<RemoteConfig2>(ByteStringDecryptor.decrypt(byteArrayOf(), 157)) {

    override suspend fun buildState(config: RemoteConfig, state: RemoteConfig2): CharSequence {
      return "{$state}"
    }

    override fun getState(config: RemoteConfig): RemoteConfig2? {
      return config.appConfig
    }
  }

  class HomeCfgBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 220)) {

    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // Mixes config values with the stored home counter, which is awaited from SpStore before
      // formatting. For example, a count of 3 with homeMax 10 gives "3(10" ahead of the next
      // decoded piece.
      val homeMax = state.homeMax
      val count = SpStore.getInstance().readInt(SpKeys.homeCountKey()).await()
      val privacyTtl = state.privacyTtl
      val adTag = state.adTag
      val appUrl = state.appUrl
      val homeMode = state.homeMode
      val target = state.homeItems?.joinNames()
      return ByteStringDecryptor.decrypt(byteArrayOf(), 225) +
          "${state.nativeId}" +
          StringDecoder.decode(byteArrayOf(), 203) +
          "$privacyTtl" +
          StringDecoder.decode(byteArrayOf(), 75) +
          target +
          ByteStringDecryptor.decrypt(byteArrayOf(), 137) +
          "$count($homeMax" +
          StringDecoder.decode(byteArrayOf(), 124) +
          "$adTag" +
          ByteStringDecryptor.decrypt(byteArrayOf(), 137) +
          "$homeMode" +
          StringDecoder.decode(byteArrayOf(), 104) +
          "$appUrl"
    }
  }

  class BatCfgBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 58)) {

    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // Reads two stored counters, one after the other, and prints them in reverse order of
      // reading: secondCount comes before firstCount.
      val target = state.batItems?.joinNames()
      val batName = state.batName
      val firstCount = SpStore.getInstance().readInt(SpKeys.batCountKey()).await()
      // Passes an explicit default of 0 to getInt, where the other counters use readInt.
      val secondCount = SpStore.getInstance().getInt(SpKeys.batExtraCountKey(), 0).await()
      return StringDecoder.decode(byteArrayOf(), 34) +
          "${state.batLevel}" +
          StringDecoder.decode(byteArrayOf(), 66) +
          "${state.batInterval}" +
          StringDecoder.decode(byteArrayOf(), 251) +
          target +
          StringDecoder.decode(byteArrayOf(), 140) +
          "$batName" +
          StringDecoder.decode(byteArrayOf(), 82) +
          "$secondCount" +
          StringDecoder.decode(byteArrayOf(), 199) +
          "$firstCount" +
          StringDecoder.decode(byteArrayOf(), 191)
    }
  }

  class ListSizeBuilder : StateBuilder<AdItemList>(ByteStringDecryptor.decrypt(byteArrayOf(), 236)) {
    override fun getState(config: RemoteConfig): AdItemList? {
      return config.dataConfig
    }

    override suspend fun buildState(config: RemoteConfig, state: AdItemList): CharSequence {
      // A missing items list counts as 0, so a null list and an empty list both show 0.
      val size = state.items?.size ?: 0
      return ByteStringDecryptor.decrypt(byteArrayOf(), 216) + size
    }
  }

  class ItemBuilder : StateBuilder<AdConfig>(StringDecoder.decode(byteArrayOf(), 74)) {
    override fun getState(config: RemoteConfig): AdConfig? {
      return config.msgCfg
    }

    override suspend fun buildState(config: RemoteConfig, state: AdConfig): CharSequence {
      // The state's string form comes first, then decoded text, then listMsg followed by a closing
      // bracket.
      return "$state" + ByteStringDecryptor.decrypt(byteArrayOf(), 54) + "${state.listMsg}]"
    }
  }

  class TypeBuilder : StateBuilder<TabConfig>(StringDecoder.decode(byteArrayOf(), 95)) {
    override fun getState(config: RemoteConfig): TabConfig? {
      return config.clickConfig
    }

    override suspend fun buildState(config: RemoteConfig, state: TabConfig): CharSequence {
      // Each tab may be null; the safe call then yields null, and the concatenation writes "null"
      // in that slot.
      return StringDecoder.decode(byteArrayOf(), 156) + state.tabFirst?.type +
          StringDecoder.decode(byteArrayOf(), 113) + state.tabSecond?.type +
          ByteStringDecryptor.decrypt(byteArrayOf(), 41) + state.tabThird?.type +
          ByteStringDecryptor.decrypt(byteArrayOf(), 109) + state.tabFourth?.type +
          '}'
    }
  }

  class FirstDelayBuilder : ObjectStateBuilder(StringDecoder.decode(byteArrayOf(), 181)) {
    /**
     * Submits describeDelay for this value and name to TaskRunner and suspends until the task's
     * result arrives.
     */
    suspend fun Long.getDelayStatus(name: String): String {
      val delay = this
      return TaskRunner.getInstance().submit { describeDelay(delay, name) }.await()
    }

    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // The six delays are described one after another, because each await finishes before the
      // next submit starts.
      val msgTtl = state.msgTtl.getDelayStatus(StringDecoder.decode(byteArrayOf(), 206))
      val lkTtl = state.lkTtl.getDelayStatus(ByteStringDecryptor.decrypt(byteArrayOf(), 219))
      val uLkTtl = state.uLkTtl.getDelayStatus(ByteStringDecryptor.decrypt(byteArrayOf(), 126))
      val lkMsg = state.lkMsg.getDelayStatus(StringDecoder.decode(byteArrayOf(), 115))
      val adCfg = state.adCfg.getDelayStatus(ByteStringDecryptor.decrypt(byteArrayOf(), 204))
      val uAdCfg = state.uAdCfg.getDelayStatus(StringDecoder.decode(byteArrayOf(), 247))
      return "$msgTtl" +
          StringDecoder.decode(byteArrayOf(), 142) +
          "$lkTtl" +
          StringDecoder.decode(byteArrayOf(), 86) +
          "$uLkTtl" +
          StringDecoder.decode(byteArrayOf(), 31) +
          "$lkMsg" +
          ByteStringDecryptor.decrypt(byteArrayOf(), 66) +
          "$adCfg" +
          StringDecoder.decode(byteArrayOf(), 89) +
          "$uAdCfg"
    }
  }

  /**
   * Shows the item list, then the stored counter with lkScreenMax in parentheses, for example
   * 2(5).
   */
  class LkScreenBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 194)) {
    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      val lkScreenMax = state.lkScreenMax
      val count = SpStore.getInstance().readInt(SpKeys.lkScreenCountKey()).await()
      val target = state.lkScreenItems?.joinNames()
      return StringDecoder.decode(byteArrayOf(), 67) + target +
          StringDecoder.decode(byteArrayOf(), 132) + count + "(" + lkScreenMax + ")"
    }
  }

  class WinMsgBuilder : StateBuilder<List<WinMsg>>(StringDecoder.decode(byteArrayOf(), 65)) {
    override suspend fun buildState(config: RemoteConfig, state: List<WinMsg>): CharSequence {
      // state is never null here because runBuild exits first. This check therefore catches an
      // empty list, which gets the same decoded text as runBuild's missing-state case.
      if (state.isNullOrEmpty()) {
        return StringDecoder.decode(byteArrayOf(), 114)
      }
      // number of messages per category
      val counts = ArrayMap<String, Int>(4)
      // A category seen for the first time starts at 0; for example, types A, B, A give A=2 and
      // B=1.
      for (msg in state) {
        val count = counts[msg.cateType] ?: 0
        counts[msg.cateType] = count + 1
      }
      val builder = StringBuilder()
      // The separator is appended only when the builder already holds text, so the first entry has
      // none. Entries follow ArrayMap's internal order, not the order of the messages.
      for ((key, value) in counts) {
        if (builder.isNotEmpty()) {
          builder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 50))
        }
        builder.append(key)
        builder.append(ByteStringDecryptor.decrypt(byteArrayOf(), 52))
        builder.append(value)
      }
      // The total message count comes before the per-category tally. For example, 3 messages give
      // the count 3, then A and B with their tallies.
      return StringDecoder.decode(byteArrayOf(), 189) + state.size +
          StringDecoder.decode(byteArrayOf(), 106) + builder.toString() + "}"
    }

    override fun getState(config: RemoteConfig): List<WinMsg>? {
      return config.winMsgs
    }
  }

  class PairBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 181)) {
    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      val adTag = state.adTag
      val appUrl = state.appUrl
      // Shows adTag, appUrl and dataTtl; null values appear as "null" through the string
      // templates.
      return StringDecoder.decode(byteArrayOf(), 13) +
          "$adTag" +
          ByteStringDecryptor.decrypt(byteArrayOf(), 79) +
          "$appUrl" +
          StringDecoder.decode(byteArrayOf(), 80) +
          "${state.dataTtl}"
    }
  }

  class ULkBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 148)) {
    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // The stored counter sits beside uLkMax as count(uLkMax, the same layout as the home row.
      val target = state.uLkItems?.joinNames()
      val count = SpStore.getInstance().readInt(SpKeys.uLkCountKey()).await()
      val uLkMax = state.uLkMax
      return StringDecoder.decode(byteArrayOf(), 115) +
          "${state.uLkMode}" +
          ByteStringDecryptor.decrypt(byteArrayOf(), 54) +
          target +
          StringDecoder.decode(byteArrayOf(), 1) +
          "$count" +
          '(' +
          "$uLkMax" +
          ByteStringDecryptor.decrypt(byteArrayOf(), 142)
    }
  }

  class PowerCfgBuilder : ObjectStateBuilder(StringDecoder.decode(byteArrayOf(), 200)) {

    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // Shows the mode, the item list and the stored power counter, with no configured maximum
      // beside it.
      val target = state.powerItems?.joinNames()
      val count = SpStore.getInstance().readInt(SpKeys.powerCountKey()).await()
      return StringDecoder.decode(byteArrayOf(), 28) +
          "${state.powerMode}" +
          StringDecoder.decode(byteArrayOf(), 150) +
          target +
          StringDecoder.decode(byteArrayOf(), 35) +
          "$count" +
          StringDecoder.decode(byteArrayOf(), 210)
    }
  }

  class SummaryBuilder : ObjectStateBuilder(ByteStringDecryptor.decrypt(byteArrayOf(), 44)) {

    override suspend fun buildState(config: RemoteConfig, state: PropsConfig): CharSequence {
      // Uses only config values with no stored counter; the text ends with a literal closing
      // brace.
      val target = state.extraItems?.joinNames()
      return StringDecoder.decode(byteArrayOf(), 40) +
        "${state.extraState}" +
        ByteStringDecryptor.decrypt(byteArrayOf(), 137) +
        target +
        "}"
    }
  }
}
