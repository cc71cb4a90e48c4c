/*
 * Holds the settings for one pop-up scene and carries them between Android components as a
 * Parcelable. The three constructor values fix the scene, while the mutable properties are filled
 * in after construction, either by a caller or by CREATOR reading a parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order and with the same types, so a new
 * field has to be added at matching positions in both.
 */
package app.popup.scene.flow

import android.os.Parcel
import android.os.Parcelable
import ad.config.ConfigManager
import app.codec.ByteStringDecryptor

/**
 * Receive parameters to control the logic of the pop-up window scene
 */
data class PopupSceneConfig(val sceneType: Int,val enabled:Boolean, val sceneKey:String) :
    Parcelable {
    // 每次读取都返回副本，并写入当前的 flowKey
    var params: Map<String,String>? = null
        get() = (field?.toMutableMap() ?: mutableMapOf<String,String>()).apply {
            // Each read returns a fresh mutable copy, or a new empty map when nothing is stored,
            // plus one entry whose value is the current flowKey; changes to the returned map never
            // reach the stored one, and the result is never null.
            put(ByteStringDecryptor.decryptString(byteArrayOf(), 81), flowKey)
        }
    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    /**
     * Read from the cached config when the object is built; if there is no cached config or no bid
     * section, displayLimit falls back to 3 and retryCount to 5.
     */
    var displayLimit = ConfigManager.getCachedConfig()?.bidConfig?.fallbackRetryCount ?: 3
    var priority: Int = 0
    var retryCount: Int = ConfigManager.getCachedConfig()?.bidConfig?.retryCount ?: 5
    var showAutomatically: Boolean = false
    var from: String = ""
    var flowKey: String = ""
    var titleText: String = ""
    var subtitleText: String = ""
    // The pages' event name, the seconds the pre-screen waits before it goes on, and the seconds the result page stays
    var eventName: String = sceneKey
    var delay: Int = 3
    var closeDelaySeconds: Int = 3
    val isEnabled: Boolean get() = enabled

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PopupSceneConfig> {
        override fun createFromParcel(parcel: Parcel): PopupSceneConfig {
            return PopupSceneConfig(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            ).apply {
                params = HashMap<String, String>().also { parcel.readMap(it, String::class.java.classLoader) }
                stepAd1 = parcel.readString()
                stepAd2 = parcel.readString()
                stepAd3 = parcel.readString()
                stepAd4 = parcel.readString()
                displayLimit = parcel.readInt()
                priority = parcel.readInt()
                retryCount = parcel.readInt()
                showAutomatically = parcel.readInt() != 0
                // These non-null reads rely on the writer having sent strings; writeToParcel
                // writes them from non-null properties.
                from = parcel.readString()!!
                flowKey = parcel.readString()!!
                titleText = parcel.readString()!!
                subtitleText = parcel.readString()!!
                eventName = parcel.readString()!!
                delay = parcel.readInt()
                closeDelaySeconds = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<PopupSceneConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sceneType)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(sceneKey)
        parcel.writeMap(params)
        parcel.writeString(stepAd1)
        parcel.writeString(stepAd2)
        parcel.writeString(stepAd3)
        parcel.writeString(stepAd4)
        parcel.writeInt(displayLimit)
        parcel.writeInt(priority)
        parcel.writeInt(retryCount)
        parcel.writeInt(if (showAutomatically) 1 else 0)
        parcel.writeString(from)
        parcel.writeString(flowKey)
        parcel.writeString(titleText)
        parcel.writeString(subtitleText)
        parcel.writeString(eventName)
        parcel.writeInt(delay)
        parcel.writeInt(closeDelaySeconds)
    }
}
