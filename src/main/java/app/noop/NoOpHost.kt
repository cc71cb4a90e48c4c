package app.noop

import app.host.core.BaseHost

class NoOpHost : BaseHost()
