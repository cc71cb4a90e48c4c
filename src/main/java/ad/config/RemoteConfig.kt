/*
 * Holds the remote configuration payload that ConfigManager returns. Every field is nullable, so a
 * block absent from the payload reads as null. Four blocks are named with EncodedName single
 * letters and the others with Gson SerializedName.
 */
package ad.config

import ad.config.model.AdCodeIds
import ad.config.model.AdConfig
import ad.config.model.AdItemList
import ad.config.model.BidConfig
import ad.config.model.EncodedName
import ad.config.model.InitPolicy
import ad.config.model.RemoteConfig2
import ad.config.model.TabConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class RemoteConfig {
    @field:EncodedName("c")
    var clickConfig: TabConfig? = null


    @field:EncodedName("d")
    var dataConfig: AdItemList? = null


    @field:EncodedName("b")
    var bidConfig: BidConfig? = null


    @field:EncodedName("a")
    var appConfig: RemoteConfig2? = null
    /**
     * ConfigManager's getInt and getString look up their keys in this map.
     */
    @field:SerializedName("params")
    var params: Map<String, String>? = null

    @field:SerializedName("msgCfg")
    var msgCfg: AdConfig? = null

    @field:SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null

    @field:SerializedName("novCfg")
    var novCfg: AdCodeIds? = null

    /** The start policy block: its init state gates the live-wallpaper prompt. */
    @field:SerializedName("policy")
    private var policy: InitPolicy? = null

    /**
     * No setter is declared, so within this class policy changes only through deserialization.
     */
    fun getPolicy(): InitPolicy? = policy

    /**
     * Ignores dataConfig, msgCfg, winMsgs, novCfg and policy, so a payload holding only those
     * counts as having no config.
     */
    fun hasAnyConfig(): Boolean =
        bidConfig != null || clickConfig != null || params != null || appConfig != null
}
