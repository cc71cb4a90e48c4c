/*
 * Holds a result as a status code plus an optional message and data, and isSuccess compares the
 * status with SUCCESS. The companion builds failed results through create and successful ones
 * through success, each taking its status from getErrorStatus or getSuccessStatus.
 */
package app.menu.model

import app.codec.StringDecoder
import app.codec.TextDecoder

data class Resource<T>(
    val status: Int,
    val message: String? = null,
    val data: T? = null,
) {
    val isSuccess
        get() = status == SUCCESS

    companion object {
        const val SUCCESS = 0
        const val ERROR = 1

        /**
         * Both parameters have defaults, so calling it with no arguments gives a failed result
         * with null data.
         */
        fun <T>create(
            status: Int = getErrorStatus(),
            message: String? = StringDecoder.decode(byteArrayOf(), 45),
        ): Resource<T> {
            return Resource(status, message)
        }

        fun <T>success(data: T): Resource<T> {
            return Resource(getSuccessStatus(), TextDecoder.decode(byteArrayOf(), 63), data)
        }

        /** A failed result with [message]: [create] under the name the tab loader calls. */
        fun <T>error(message: String?): Resource<T> = create(message = message)

        fun getErrorStatus() = ERROR
        fun getSuccessStatus() = SUCCESS
    }
}
