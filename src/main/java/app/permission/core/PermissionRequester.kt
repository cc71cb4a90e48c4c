/*
 * Wraps the activity-result permission contract in an RxJava Observable. Each subscription checks
 * which permissions are not yet granted, asks only for those, and emits one combined answer.
 */
package app.permission.core

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the page's user for runtime permissions: [request] emits once, true when every permission
 * asked for is granted (at once when all are granted already), then completes.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        // lateinit lets the callback unregister the launcher that register returns.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // A counter shared by all instances makes each key unique. Registering without a lifecycle
        // owner means nothing unregisters automatically, so the callback does it.
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requests.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            // A permission absent from results counts as denied, so a dismissed dialog with empty
            // results gives false.
            emitter.onNext(missing.all { results[it] == true })
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val requests = AtomicInteger()
    }
}
