package com.mc.cpyr.lib_common.utils

/** Where a reward or ad flow was entered from; [getDesp] names it in logs. */
enum class Source(private val desp: String) {
    SUSPENSE("suspense"),
    ANT("ant"),
    TEMP_CABINET("temp_cabinet"),
    TEMP_INTER("temp_inter"),
    GLOBAL_INTER("global_inter"),
    PRELOADER("preloader"),
    LOTTERY("lottery"),
    GAME("game"),
    HOME("home"),
    SIGN("sign"),
    TASK("task"),
    MAKE_MONEY("make_money");

    fun getDesp(): String = desp
}
