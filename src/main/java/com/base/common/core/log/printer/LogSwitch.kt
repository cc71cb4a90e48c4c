package com.base.common.core.log.printer

/** The debug-log switch under the name the chat home imports. */
typealias LogSwitch = app.base.core.common.util.log.DebugLog
