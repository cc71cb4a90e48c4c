/*
 * Concrete ApiViewModel with no additions, usable where only launch is needed.
 */
package app.api.ui

class DefaultApiViewModel : ApiViewModel()
