package app.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import app.container2.ContainerActivity
import app.settings3.SettingsStore
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): starts the manifest's Application and launcher Activity as a
 * phone would, lets startup run, follows the activities it starts, prints the visible texts of the
 * screen and saves a PNG of it.
 *
 *   -Dstart.screen=<Activity class | /route/path>  open that screen instead of the launcher
 *   -Dstart.extras=key=value,key2=value2           string extras for it
 *   -Dstart.wait=<seconds>                         time given to startup (default 5)
 *   -Dstart.png=<file>                             the screenshot (default target/start.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        server.TestServers.local // the app's servers: the local stand-in, with the base-URL setting pointed at it
        server.TestServers.workManager(app) // WorkManager, which a phone starts from the merged manifest
        // App Startup's provider from the manifest (its initializers), which a phone creates at launch,
        // before the app's onCreate: there the ad initializer waits for adaptation (ready after onCreate),
        // so the API module's initializer has run first; here the app is created, so it goes first
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(com.vellafen.api.OpenInitializer::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val screen = System.getProperty("start.screen").orEmpty()
        val extras = System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val wait = Duration.ofSeconds(System.getProperty("start.wait")?.toLongOrNull() ?: 5)

        var intent: Intent = when {
            screen.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            screen.startsWith("/") -> routeIntent(screen, extras)
            else -> Intent(app, Class.forName(screen))
        }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }

        var shown: Activity
        var hops = 0
        while (true) {
            println("start: ${intent.component?.className} ${intent.extras?.keySet().orEmpty()}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            shown = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(wait)
            intent = shadowOf(app).nextStartedActivity ?: break
            if (++hops == 5) break
        }
        val root = shown.window.decorView
        println("screen: ${shown.javaClass.name}")
        (shown as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.forEach { println("  fragment: ${it.javaClass.name}") }
        texts(root).forEach { println("  text: $it") }
        val file = File(System.getProperty("start.png") ?: "target/start.png")
        saveScreen(root, file)
        println("png: ${file.absolutePath}")
        assertNotNull(root)
    }

    /** A routed Activity opens by its class; a routed Fragment opens in the container activity. */
    private fun routeIntent(path: String, extras: Map<String, String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        val postcard = ARouter.getInstance().build(path)
        extras.forEach { (key, value) -> postcard.withString(key, value) }
        LogisticsCenter.completion(postcard)
        if (postcard.type == RouteType.FRAGMENT) {
            val fragment = postcard.destination.getConstructor().newInstance() as Fragment
            fragment.arguments = postcard.extras
            SettingsStore.getInstance().putSetting("Contain:Fragment", fragment)
            return Intent(app, ContainerActivity::class.java)
        }
        return Intent(app, postcard.destination)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveScreen(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 320
        val height = root.height.takeIf { it > 0 } ?: 470
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
