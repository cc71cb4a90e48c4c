/*
 * Function object that puts one string under its key when applied to an editor; applying or
 * committing is left to the caller.
 */
package app.settings

import android.content.SharedPreferences

class PrefsEditor(val key: String, val value: String) :
        ((SharedPreferences.Editor) -> Unit) {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
