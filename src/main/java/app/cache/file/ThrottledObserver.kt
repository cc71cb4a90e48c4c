package app.cache.file

import app.codec.ByteStringDecryptor
import app.nav.entry.FlowRouteSpec
import androidx.lifecycle.Observer

/** Delivers a value only if at least two seconds passed since the last delivered one; others are logged. */
abstract class ThrottledObserver<T> :
    Observer<T> {

    private var lastEmitTime: Long = 0L

    override fun onChanged(value: T) {  
        val now = System.currentTimeMillis()  
        if (Math.abs(now - lastEmitTime) >= 2000) {  
            onValue(value)  
            lastEmitTime = System.currentTimeMillis()  
        } else {  
            val l = ByteStringDecryptor.decryptString(byteArrayOf(), 134);    
            FlowRouteSpec.instance.buildFlowSpec()
                .log(l + value)
        }
    }

    protected abstract fun onValue(value: T)
}
