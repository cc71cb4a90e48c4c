/*
 * Fills the title, webUrl and extJs fields of an EmbedWebFragment from its arguments Bundle when
 * ARouter injection runs on it. The target must be an EmbedWebFragment with non-null arguments,
 * otherwise the cast or the !! throws.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * !不推荐去编辑这个类
 *   自动赋值实现类
 */
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmbedWebFragment
        // If a key is missing, getString returns null, which overwrites the field's empty-string
        // default.
        substitute.title = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), 110))
        substitute.webUrl = substitute.getArguments()!!.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 156))
        substitute.extJs = substitute.getArguments()!!.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 179))
    }
}
