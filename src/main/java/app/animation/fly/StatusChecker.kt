package app.animation.fly

import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** Runs a check query on the phrase database: the check passes when the query finds a row. */
object StatusChecker {

    fun check(query: String, args: Array<Any?>?): Boolean =
        PhraseDatabase.instance.query(query, args).use { it.moveToFirst() }
}
