package app.chat.feature.data.model.entity

import app.log.Logger

/** The answer of a record load: the records, or why they could not be read. */
class RecordResult private constructor(private val data: Any?, private val error: Throwable?) {

    fun isSuccess(): Boolean = error == null

    fun hasData(): Boolean = data != null

    fun data(): Any? = data

    /** Logs why the load failed. */
    fun onFailure() {
        Logger.tag(RecordResult::class.java.simpleName).w(error.toString())
    }

    companion object {
        fun success(data: Any?) = RecordResult(data, null)

        fun failure(error: Throwable) = RecordResult(null, error)
    }
}
