/*
 * Reflection-based event bus shared through a lazily created singleton. Callers register objects,
 * then postToSubscribers walks them on Dispatchers.Default. For each declared @Subscribe method
 * whose first parameter type name equals the event's class name, it launches the call on
 * Dispatchers.Main. The subscriber set is the only shared state.
 */
package app.bus

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArraySet

class RxBus {
    /**
     * Copy-on-write set: a post iterates over a snapshot, so registering or unregistering during
     * delivery never disturbs the loop, and registering the same object twice keeps one entry.
     */
    private val subscribers = CopyOnWriteArraySet<Any>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = instance
    }

    /**
     * The getter has no backing field, so the logger lookup runs again on every access.
     */
    private val logger: Logger.AdLoader
        get() = Logger.forTag(ByteStringDecryptor.decryptString(byteArrayOf(), 62))

    // 依次把事件分发给所有订阅者
    suspend fun postToSubscribers(event: Any) {
        // Returns once every matching call has been launched, not when the handlers finish,
        // because they run in GlobalScope.
        withContext(Dispatchers.Default) {
            try {
                subscribers.forEach { subscriber ->
                    logger.d(StringDecoder.decode(byteArrayOf(), 231) + subscriber)
                    invokeSubscriber(subscriber, event)
                }
            } catch (e: IllegalAccessException) {
                logger.e(ByteStringDecryptor.decryptString(byteArrayOf(), 241) + e.message)
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                logger.e(ByteStringDecryptor.decryptString(byteArrayOf(), 178) + e.message)
                e.printStackTrace()
            }
        }
    }

    // 查找带 @Subscribe 注解且参数类型与事件一致的方法，并在协程中调用
    private fun invokeSubscriber(subscriber: Any, event: Any) {
        // Only methods declared on the subscriber's own class are scanned, so inherited @Subscribe
        // methods are skipped.
        val methods = subscriber.javaClass.declaredMethods
        for (i in methods.indices) {
            if (methods[i].isAnnotationPresent(Subscribe::class.java)) {
                val method = methods[i]
                val paramType = method.parameterTypes[0]

                logger.d(ByteStringDecryptor.decryptString(byteArrayOf(), 60) + event.javaClass.getName() + StringDecoder.decode(byteArrayOf(), 176) + paramType.getName())
                // Exact class-name match, so an ArrayList event does not reach a handler whose
                // parameter is List.
                if (event.javaClass.getName() == paramType.getName()) {
                    // 在协程中调用订阅者的方法
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            methods[i].invoke(subscriber, event)
                        } catch (e: InvocationTargetException) {
                            logger.e(ByteStringDecryptor.decryptString(byteArrayOf(), 178) + e.message)
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    // 注册订阅者
    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
        logger.d(ByteStringDecryptor.decryptString(byteArrayOf(), 150) + subscriber + StringDecoder.decode(byteArrayOf(), 77) + subscribers.size)
    }

    // 注销订阅者
    @Synchronized
    fun unregister(subscriber: Any) {
        // Removing an object that was never registered does nothing, and handlers already launched
        // for it still run.
        subscribers.remove(subscriber)
    }
}
