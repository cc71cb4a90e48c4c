package app.compat

import app.host.BaseHost

/**
 * 空的占位子类
 */
class CompatHost : BaseHost()
