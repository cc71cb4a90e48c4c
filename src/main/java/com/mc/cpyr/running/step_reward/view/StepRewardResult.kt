package com.mc.cpyr.running.step_reward.view

import app.activity.AdResult

/** The coin server's answer to a step reward, under the names the page reads: the record's time is its id. */
internal val AdResult.step: String?
    get() = timestamp

/** The coins the server credited. */
internal val AdResult.value: String
    get() = num.toString()
