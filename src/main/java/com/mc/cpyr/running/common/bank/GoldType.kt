package com.mc.cpyr.running.common.bank

/**
 * The coin tasks whose balance (TaskRewards) and config (ActivityConfig) AppConfig looks up, in the
 * order of AppConfig's tables; [value] is the type the coin server is sent. The callers' names stand
 * for the letters whose fields they read: NEWS the news task, VIDEO the video task, and so on.
 */
enum class GoldType {
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X;

    val value: String get() = name

    companion object {
        val BUBBLE = H
        val STEP_REWARD = J
        val LOGIN_DAILY = K
        val VIDEO = R
        val NEWS = S
        val AMOUNT_DAY = U
        val WATCH = V
        val DAILY = W
        val NEW_USER = X
    }
}
