package app.startup

/** The scene codes the popup scenes are known by (the popup flow's codes). */
object PopupIds {
    const val DEFAULT_ID = -1
    const val RECHARGE_IN = 13
    const val RECHARGE_OUT = 14
    const val POWER_REMINDER = 15
    const val RAM_BOOST = 16
    const val BATTERY_LEVEL = 17
    const val CLEAN_POPUP = 19
    const val RAM_POPUP = 20
    const val POPUP_TASK = 21
    const val WECHAT_CLEAN = 22
    const val PHONE_SPEED = 23
    const val COLOR_MESSAGE = 24
    const val WIFI = 25
    const val APP_REMOVE = 26
}
