/*
 * Holds reusable objects in a lock-free queue; acquire takes one or returns null when empty, while
 * release and put return one.
 */
package app.pool

import java.util.concurrent.ConcurrentLinkedQueue

class ObjectPool<T> {
    // 使用无锁队列
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    fun acquire(): T? = queue.poll()

    fun release(obj: T) {
        queue.add(obj)
    }
    fun put(obj: T) {
        queue.add(obj)
    }

    fun size(): Int = queue.size

    fun discard(obj: T): Boolean = queue.remove(obj)

}
