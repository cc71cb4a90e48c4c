package ad.feed.render

import android.content.Context
import app.ad.scene.AdConfig
import app.ad.scene.AdSceneTag
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import common.state.MutableState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.proguard.al.c
import com.bytedance.sdk.dp.proguard.by.q_2
import com.bytedance.sdk.dp.proguard.k.f
import com.bytedance.sdk.dp.proguard.r.b_2
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger

object SdkInitHelper {
    val initResult = MutableState<Boolean>()

    private val retryCount = AtomicInteger(0)

    init {
        ByteStringDecryptor.decode(byteArrayOf(), 25)
    }

    fun parseConfig(json: String?): c? {
        if (json.isNullOrEmpty()) {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 161),
                ByteStringDecryptor.decode(byteArrayOf(), 111)
            )
            return null
        }
        return b_2.a(q_2.a(json))
    }

    fun tryRegisterConfig(json: String?): Boolean {
        return try {
            val cfg = parseConfig(json)
            if (cfg != null) {
                registerConfig(cfg)
                true
            } else {
                AdLogger.log(
                    AdSceneTag,
                    StringDecoder.decode(byteArrayOf(), 101),
                    ByteStringDecryptor.decode(byteArrayOf(), 53)
                )
                false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    // Hands the parsed config to the SDK via reflection.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun registerConfig(cfg: c) {
        val klass = Class.forName(StringDecoder.decode(byteArrayOf(), 74))
        val m = klass.getDeclaredMethod(ByteStringDecryptor.decode(byteArrayOf(), 206), c::class.java)
        m.isAccessible = true
        m.invoke(klass, cfg)
    }

    fun initSdk(context: Context, json: String?) {
        if (retryCount.get() >= 3) {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 238) + retryCount.get() +
                    StringDecoder.decode(byteArrayOf(), 144)
            )
            return
        }
        retryCount.incrementAndGet()
        val listener = object : DPSdkConfig.InitListener {
            override fun onInitComplete(success: Boolean) {
                publishInitResult(success)
            }
        }
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(listener)
            .build()
        val ok = tryRegisterConfig(json)
        if (ok) {
            DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 122), config)
        } else {
            DPSdk.init(context, ByteStringDecryptor.decode(byteArrayOf(), 141), config)
        }
        val sdkConfig = f.a
        AdLogger.log(
            AdSceneTag,
            ByteStringDecryptor.decode(byteArrayOf(), 158),
            ByteStringDecryptor.decode(byteArrayOf(), 103) + ok +
                ByteStringDecryptor.decode(byteArrayOf(), 209) + sdkConfig.d
        )
    }

    fun composeKey(slotId: String?): String? {
        val base = AdConfig.get().getFirstValue()?.fallback
        return if (base.isNullOrEmpty() || slotId.isNullOrEmpty()) base
        else base + ByteStringDecryptor.decode(byteArrayOf(), 30) + slotId
    }

    @JvmStatic
    fun publishInitResult(success: Boolean) {
        AdLogger.log(
            AdSceneTag,
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 175) + success
        )
        initResult.value = success
    }
}
