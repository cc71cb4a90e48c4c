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

    /** The ad SDK could not start (the double-reward dialog then keeps the base reward). */
    INITIALIZE_FAILED;

    companion object {
        /** A loaded ad, as the reward dialogs name it. */
        @JvmField
        val LOADED = LOAD_SUCCESS

        /** The reward was earned, as the lib_common award dialog names it. */
        @JvmField
        val SUCCESS = REWARD

        /** The ad failed, as the lib_common award dialog names it. */
        @JvmField
        val FAILURE = ERROR
    }
}
