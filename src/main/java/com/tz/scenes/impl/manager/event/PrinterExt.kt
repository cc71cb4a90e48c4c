package com.tz.scenes.impl.manager.event

import app.log.Logger

/** An error line with the failure's message and code, the form TAWork logs in. */
fun Logger.Printer.error(message: String, detail: String?, code: Int) {
    e("$message $detail ($code)")
}
