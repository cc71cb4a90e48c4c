package com.vimedia.social;

import android.os.Handler;
import android.os.Looper;

import app.account.callback.LoginCallback;
import app.account.callback.LoginResult;

/**
 * Stand-in for the VIMedia social SDK's SocialManager (WeChat sign-in). It signs nobody in: a login
 * answers, on the main thread, as when the user cancels the WeChat authorisation, and asking for the
 * user's details answers that there is no signed-in user (a null result).
 */
public class SocialManager {
    /** The result code of a login that the user cancelled. */
    public static final int CODE_CANCELLED = 2;

    private static final SocialManager INSTANCE = new SocialManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void login(int platform, LoginCallback callback) {
        mainHandler.post(() -> callback.onResult(new LoginResult(CODE_CANCELLED, "cancelled", java.util.Collections.emptyMap())));
    }

    public void updateUserInfo(int platform, LoginCallback callback) {
        mainHandler.post(() -> callback.onResult(null));
    }
}
