package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态: the life of one ad, from request to close, as the loaders, presenters and callbacks
 * report it.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLICK,
    CLOSE,
    ERROR,
}
