package com.mc.cpyr.lib_common.dialog

/** What a game round awards: a red packet, a gift bag or gold. */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
