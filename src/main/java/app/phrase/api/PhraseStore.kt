/*
 * Declares storage for a TimedPair progress record and a TimedCounter, plus a validate step.
 */
package app.phrase.api

import app.phrase.model.TimedCounter
import app.phrase.model.TimedPair

interface PhraseStore {
    fun saveProgress(progress: TimedPair)
    fun saveCounter(counter: TimedCounter)
    fun getProgress(): TimedPair
    fun validate()
    fun getCounter(): TimedCounter
}
