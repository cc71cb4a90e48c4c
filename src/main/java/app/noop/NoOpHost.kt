/*
 * An empty BaseHost subclass that adds or overrides no behavior.
 */
package app.noop

import app.host.BaseHost

class NoOpHost : BaseHost()
