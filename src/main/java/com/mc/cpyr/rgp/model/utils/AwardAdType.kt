/*
 * Tells which ad format a reward is paid through.
 */
package com.mc.cpyr.rgp.model.utils

/**
 * 奖励广告的类型
 */
enum class AwardAdType {
    VIDEO,
    SPLASH,
    PLAQUE
}
