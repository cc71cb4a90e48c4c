/*
 * An unchecked exception whose localized message is a decoded prefix followed by mDetailMessage,
 * which can still be changed after construction.
 */
package com.mc.cpyr.guide.config

import app.codec.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String =
        StringDecoder.decryptString(byteArrayOf(), 62) + mDetailMessage
}
