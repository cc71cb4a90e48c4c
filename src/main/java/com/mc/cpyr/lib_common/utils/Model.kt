package com.mc.cpyr.lib_common.utils

/** The game or flow model whose reward table and analytics apply. */
enum class Model {
    SPLASH,
    LOTTERY,
    ANT,
    CORNUCOPIA,
    PHRASE,
    MINE,
    SCRATCH,
    CUSTOM,
    CTRL1,
    CTRL2,
}
