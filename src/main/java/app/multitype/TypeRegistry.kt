/*
 * Lets callers pick a binder class per item, either through a JavaClassLinker or through a Kotlin
 * lambda that returns a KClass. The lambda form is wrapped into a JavaClassLinker and passed to
 * setJavaClassLinker, which implementers must supply.
 */
package app.multitype

import kotlin.reflect.KClass

/**
 * Item类型和相应ItemBinder的注册类
 */
interface TypeRegistry<out T> {
    /**
     * 注册Item类型
     */
    fun setJavaClassLinker(javaClassLinker: JavaClassLinker<@UnsafeVariance T>)

    /**
     * 注册Item类型
     */
    fun setClassLinker(
        classLinker: (index: Int, item: @UnsafeVariance T) -> KClass<out ItemBinder<@UnsafeVariance T, *>>
    ) {
        // The KClass is converted to a Java Class on every lookup, not once at registration.
        bindClassLinker { index: Int, item: T -> classLinker(index, item).java }
    }

    private fun bindClassLinker(classLinker: (index: Int, item: @UnsafeVariance T) -> Class<out ItemBinder<@UnsafeVariance T, *>>) {
        setJavaClassLinker(object : JavaClassLinker<@UnsafeVariance T> {
            override fun linkClass(index: Int, item: @UnsafeVariance T): Class<out ItemBinder<@UnsafeVariance T, *>> {
                return classLinker(index, item)
            }
        })
    }

}
