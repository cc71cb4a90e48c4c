package app.redpacket.view

import app.activity.AdResult

/** The coin server's answer to a red-packet report, under the names the component reads: the balance is the level. */
internal val AdResult.level: Int
    get() = amount

/** What the server adds to a refused report. */
internal val AdResult.detail: String
    get() = extra
