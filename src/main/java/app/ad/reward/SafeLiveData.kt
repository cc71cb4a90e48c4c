/*
 * Extends MutableState so that each observer registered through observe gets an extra reflective
 * step right after registration. That step finds the per-observer entry held by LiveData and
 * copies the value of one LiveData field into a field of that entry.
 */
package app.ad.reward

import androidx.lifecycle.LiveData
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import androidx.lifecycle.Observer
import common.state.MutableState
import androidx.lifecycle.LifecycleOwner

class SafeLiveData<T> : MutableState<T>() {
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        super.observe(owner, observer)
        // Has to follow super.observe, because the lookup only finds observers that are already
        // registered.
        alignObserver(observer)
    }

    // Adjusts internal LiveData state for the observer via reflection; any failure is ignored.
    fun alignObserver(observer: Observer<in T>) {
        try {
            val holderField =
                LiveData::class.java.getDeclaredField(ByteStringDecryptor.decryptString(ByteArray(0), 140))
            holderField.setAccessible(true)
            val holder = holderField.get(this)
            val entryMethod =
                holder.javaClass.getDeclaredMethod(
                    StringDecoder.decode(ByteArray(0), 140),
                    Any::class.java
                )
            entryMethod.setAccessible(true)
            // Calling the method with the observer is expected to return a Map.Entry whose value
            // is the per-observer object that gets changed.
            val result = entryMethod.invoke(holder, observer)
            var entryValue: Any? = null
            if (result is Map.Entry<*, *>) {
                val entry = result
                entryValue = entry.value
            }
            if (entryValue == null) {
                // Thrown only to reach the catch block below, so alignObserver stops without
                // changing anything.
                throw NullPointerException(StringDecoder.decode(ByteArray(0), 11))
            }
            val superclass =
                entryValue.javaClass.superclass
            // The target field is declared on the superclass of the entry value's class, which is
            // why the lookup goes through superclass.
            val targetField =
                superclass.getDeclaredField(StringDecoder.decode(ByteArray(0), 237))
            targetField.setAccessible(true)
            val sourceField =
                LiveData::class.java.getDeclaredField(StringDecoder.decode(ByteArray(0), 21))
            sourceField.setAccessible(true)
            val sourceValue = sourceField.get(this)
            // After this, the entry holds the value this LiveData had in the source field at
            // registration time.
            targetField.set(entryValue, sourceValue)
        } catch (ignore: Exception) {
        }
    }
}
