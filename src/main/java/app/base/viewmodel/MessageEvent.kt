/*
 * Event whose text BaseFragment logs and shows; a null message shows nothing.
 */
package app.base.viewmodel

class MessageEvent(val message: String?) : UiEvent()
