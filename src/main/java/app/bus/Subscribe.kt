package app.bus

/** Marks a method that [RxBus] calls with each posted event of its parameter's class. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
