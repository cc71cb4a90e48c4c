package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for the WeChat OpenSDK's IWXAPI: WeChat is not installed here, so registering the app
 * with it does not succeed.
 */
public interface IWXAPI {
    boolean registerApp(String appId);
}
