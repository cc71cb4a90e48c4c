package app.log

import android.content.Context
import android.util.Log

/**
 * The app's logger, under the fullest of the names the tree imports: a static form (`log`, `d`,
 * `e`, `logError`, …) and tagged loggers from `tag`/`create`/`forTag`/… whose type the callers
 * name `Printer`, `AdLoader`, `Tagged` or `TaggedLogger`. Lines go to android.util.Log while
 * [enabled]; [init] takes the debug switch and [setPrefix] a prefix for the default tag.
 */
object Logger {

    @JvmStatic
    var enabled: Boolean = true

    private var prefix: String = ""

    /** The tag of the static forms (after [setPrefix]'s prefix). */
    @JvmStatic
    var tag: String = "Logger"

    private val defaultTag: String get() = prefix + tag

    /** A logger bound to one tag. */
    interface Printer {
        val tag: String
        fun log(message: String) = Logger.write(Log.DEBUG, tag, message, null)
        fun print(message: String) = log(message)
        fun write(message: String) = log(message)
        fun v(message: String) = Logger.write(Log.VERBOSE, tag, message, null)
        fun d(message: String) = Logger.write(Log.DEBUG, tag, message, null)
        fun i(message: String) = Logger.write(Log.INFO, tag, message, null)
        fun w(message: String) = Logger.write(Log.WARN, tag, message, null)
        fun e(message: String, throwable: Throwable? = null) = Logger.write(Log.ERROR, tag, message, throwable)
        fun verbose(message: String) = v(message)
        fun debug(message: String) = d(message)
        fun info(message: String) = i(message)
        fun warn(message: String) = w(message)
        fun error(message: String, throwable: Throwable? = null) = e(message, throwable)
    }

    interface AdLoader : Printer

    interface TaggedLogger : AdLoader

    /** The tagged logger that every factory form hands back; it is each of the named types. */
    class Tagged(override val tag: String) : TaggedLogger

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun create(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun createLogger(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun forTag(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun forName(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun of(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun getLogger(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun getInstance(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun scanStorage(tag: String): Tagged = tag(tag)

    @JvmStatic
    fun getAdLoader(): Tagged = tag(defaultTag)

    @JvmStatic
    fun init(context: Context, channel: String, debug: Boolean) {
        enabled = debug
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    @JvmStatic
    fun log(message: String) = write(Log.DEBUG, defaultTag, message, null)

    @JvmStatic
    fun log(tag: String, message: String) = write(Log.DEBUG, tag, message, null)

    @JvmStatic
    fun d(message: String): Tagged {
        write(Log.DEBUG, defaultTag, message, null)
        return tag(message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = write(Log.DEBUG, tag, message, null)

    @JvmStatic
    fun i(message: String) = write(Log.INFO, defaultTag, message, null)

    @JvmStatic
    fun e(message: String) = write(Log.ERROR, defaultTag, message, null)

    @JvmStatic
    fun e(tag: String, message: String) = write(Log.ERROR, tag, message, null)

    @JvmStatic
    fun debug(message: String) = write(Log.DEBUG, defaultTag, message, null)

    @JvmStatic
    fun info(message: String) = write(Log.INFO, defaultTag, message, null)

    @JvmStatic
    fun error(message: String) = write(Log.ERROR, defaultTag, message, null)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = write(Log.ERROR, defaultTag, message, throwable)

    @JvmStatic
    fun logError(message: String) = write(Log.ERROR, defaultTag, message, null)

    @JvmStatic
    fun logException(throwable: Throwable?, message: String) = write(Log.ERROR, defaultTag, message, throwable)

    @JvmStatic
    fun logEvent(event: String, message: String) = write(Log.INFO, event, message, null)

    @JvmStatic
    fun getRootPath(message: String) = write(Log.DEBUG, defaultTag, message, null)

    @JvmStatic
    fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        if (throwable == null) Log.println(priority, tag, message)
        else Log.println(priority, tag, message + '\n' + Log.getStackTraceString(throwable))
    }
}
