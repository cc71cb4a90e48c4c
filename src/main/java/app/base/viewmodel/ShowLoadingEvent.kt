/*
 * Singleton event that makes BaseFragment show its loading indicator.
 */
package app.base.viewmodel

object ShowLoadingEvent : UiEvent()
