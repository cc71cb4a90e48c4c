/*
 * Turns an AwardProfile into a MessageKey: it reads the profile's label, then throws
 * NullPointerException.
 */
@file:JvmName("AwardFactory")

package app.award.util

import app.message.viewmodel.MessageKey

fun buildAward(profile: AwardProfile): MessageKey {
    val base = profile.label
    return throw NullPointerException()
}
