package app.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import app.common.context.AppContextHolder

/**
 * The device's network as the connectivity monitor reads it: whether a network is connected, and
 * how long ago the default network last came or went.
 */
class NetworkState private constructor(context: Context) {

    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Volatile
    private var changedAt = SystemClock.elapsedRealtime()

    init {
        try {
            manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    changedAt = SystemClock.elapsedRealtime()
                }

                override fun onLost(network: Network) {
                    changedAt = SystemClock.elapsedRealtime()
                }
            })
        } catch (e: SecurityException) {
            // No permission: the elapsed time counts from when this state was made.
        }
    }

    /** Whether a network is connected; [fallback] when the device cannot tell (no service or no permission). */
    fun isEnabled(fallback: Boolean): Boolean {
        val connectivity = manager ?: return fallback
        return try {
            connectivity.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            fallback
        }
    }

    /** Milliseconds since the default network last came or went (or since this state was made). */
    fun getElapsedMillis(): Long = SystemClock.elapsedRealtime() - changedAt

    companion object {
        @Volatile
        private var instance: NetworkState? = null

        @JvmStatic
        fun getInstance(): NetworkState =
            instance ?: synchronized(this) { instance ?: NetworkState(AppContextHolder.get()).also { instance = it } }
    }
}
