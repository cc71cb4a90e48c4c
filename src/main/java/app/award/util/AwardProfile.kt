/*
 * Holds a read-only label and count for an award, and both getters throw NullPointerException
 * whenever read.
 */
package app.award.util

class AwardProfile {
    val label: String
        get() = throw NullPointerException()

    val count: Int
        get() = throw NullPointerException()
}
