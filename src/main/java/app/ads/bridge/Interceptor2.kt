/*
 * Marker interface whose companion creates one shared no-op implementation and returns that same
 * instance from every getNoop call.
 */
package app.ads.bridge

interface Interceptor2 {
    companion object Holder {
        private val noopInterceptor: Interceptor2 = NoopInterceptor()
        fun getNoop(): Interceptor2 {
            return noopInterceptor
        }

        class NoopInterceptor : Interceptor2{

        }
    }

}
