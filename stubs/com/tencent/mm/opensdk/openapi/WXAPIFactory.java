package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory: the API it makes talks to no WeChat app (none is
 * installed here), so registerApp answers false.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return id -> false;
    }
}
