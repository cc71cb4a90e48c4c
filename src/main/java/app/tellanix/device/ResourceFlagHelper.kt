/*
 * Reads a boolean resource flag that a string fetched through reflection can override. When the
 * flag is set, it returns a dimension resource in pixels. getDimensionIfEnabled checks
 * isFlagEnabled on the application context, so both lookups read the same resources.
 */
package app.tellanix.device

import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

object ResourceFlagHelper {
    
    fun getDimensionIfEnabled(context: Context): Int {
        var result = 0
        val appContext = context.applicationContext
        // The result stays 0 when the flag is off or the dimension resource is missing.
        if (isFlagEnabled(appContext)) {
            val res = appContext.resources
            val resourceId = res.getIdentifier(
                ByteStringDecryptor.decryptString(byteArrayOf(), 59), 
                ByteStringDecryptor.decryptString(byteArrayOf(), 166), 
                StringDecoder.decode(byteArrayOf(), 97)
            )
            // getIdentifier returns 0 for an unknown resource, so a positive id means the resource
            // exists.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    fun isFlagEnabled(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 44), 
            ByteStringDecryptor.decryptString(byteArrayOf(), 39), 
            StringDecoder.decode(byteArrayOf(), 144)
        )
        // The flag is false when the boolean resource is absent.
        var enabled = false
        
        if (resourceId > 0) {
            enabled = res.getBoolean(resourceId)
        }
        
        // A value read through reflection takes precedence over the resource flag
        try {
            val targetClass = Class.forName(ByteStringDecryptor.decryptString(byteArrayOf(), 74))
            val method = targetClass.getMethod(
                ByteStringDecryptor.decryptString(byteArrayOf(), 191), 
                String::class.java
            )
            val rawValue = method.invoke(targetClass, 
                StringDecoder.decode(byteArrayOf(), 27))
            
            val value = rawValue as String
            if (StringDecoder.decode(byteArrayOf(), 25) == value) {
                enabled = false
            } else if (ByteStringDecryptor.decryptString(byteArrayOf(), 105) == value) {
                enabled = true
            }
        } catch (e: Exception) {
        }
        
        return enabled
    }
}
