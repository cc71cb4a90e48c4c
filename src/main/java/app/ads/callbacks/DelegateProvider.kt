/*
 * Exposes an IntentResultHandler through its single getter, getListener.
 */
package app.ads.callbacks

interface DelegateProvider {

    fun getListener(): IntentResultHandler

}
