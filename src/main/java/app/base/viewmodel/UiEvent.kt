/*
 * Sealed root that limits the when in BaseFragment to these event types.
 */
package app.base.viewmodel

sealed class UiEvent
