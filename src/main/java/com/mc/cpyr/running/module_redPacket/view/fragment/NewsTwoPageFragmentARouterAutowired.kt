/*
 * Copies route arguments into a NewsTwoPageFragment by reading three strings from its arguments
 * bundle. title and webUrl fall back to an empty string when absent, while extJs can become null.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class `NewsTwoPageFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException for any other target, and the arguments!! calls throw if no bundle
    // is set.
    val substitute = target as NewsTwoPageFragment
    substitute.title = substitute.arguments!!.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 112)) ?: ""
    substitute.webUrl = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 101)) ?: ""
    substitute.extJs = substitute.arguments!!.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 184))
  }
}
