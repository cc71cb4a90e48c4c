/*
 * Singleton event that makes BaseFragment hide its loading indicator.
 */
package app.base.viewmodel

object DismissLoadingEvent : UiEvent()
