/*
 * Stores the user's UserInfo through SharedPrefs and reads it back by parsing the stored JSON into
 * a UserInfo. getSession returns a nullable result, so callers must handle its absence.
 */
package app.redpack.session

import app.json.JsonHelper as RouterUtils
import app.ads.config.UserInfo
import app.codec.StringDecoder
import app.prefs.SharedPrefs

object SessionStore {

    private val KEY_SESSION = StringDecoder.decodeString(byteArrayOf(), 102)

    private val KEY_SESSION_2 = StringDecoder.decodeString(byteArrayOf(), 243)

    fun saveSession(userInfo: UserInfo) {
        SharedPrefs.putValue(KEY_SESSION, userInfo)
    }

    fun getSession() : UserInfo ?{
        return RouterUtils.fromJson(SharedPrefs.getValue(KEY_SESSION_2), UserInfo::class.java)
    }

}
