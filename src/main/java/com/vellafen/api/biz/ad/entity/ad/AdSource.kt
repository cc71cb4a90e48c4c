package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源: the ad network that filled an ad.
 */
enum class AdSource {
    HEAD_LINE,
    SIGMOB,
    MTG,
    MI,
    GDT,
    OPPO,
    VIVO,
    ADMOB,
    BAIDU,
    IRONS,
    M_JUHE,
    TOPON,
    KUAISHOU,
    UNKNOWN,
}
