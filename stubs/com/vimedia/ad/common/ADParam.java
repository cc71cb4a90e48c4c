// Stand-in for the VIMedia ad SDK's ADParam (one ad of a position). Not rebuilt: this stand-in
// only carries the values the app reads and writes; no ad is ever filled, so the SDK makes none.
package com.vimedia.ad.common;

import java.util.HashMap;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private final int id;
    private final String type;
    private String positionName;
    private final String strategyName;
    private final String platformName;
    private final float ecpm;
    private int status = ADItemStaus_LoadUnknow;
    private int lockStatus;
    private ADError loadError;
    private final HashMap<String, String> extraMap = new HashMap<>();
    private final HashMap<String, Object> params = new HashMap<>();

    public ADParam(int id, String type, String positionName, String strategyName, String platformName, float ecpm) {
        this.id = id;
        this.type = type;
        this.positionName = positionName;
        this.strategyName = strategyName;
        this.platformName = platformName;
        this.ecpm = ecpm;
    }

    public int getId() { return id; }
    public String getType() { return type; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String positionName) { this.positionName = positionName; }
    public String getStrategyName() { return strategyName; }
    public String getPlatformName() { return platformName; }
    public float getEcpm() { return ecpm; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }
    public HashMap<String, String> getExtraMap() { return extraMap; }
    public HashMap<String, Object> getParams() { return params; }
    public void setExtraInfo(String key, String value) { extraMap.put(key, value); }
    public int getStatus() { return status; }
    public ADError getLoadError() { return loadError; }
    public void setStatusLoadSuccess() { status = ADItemStaus_LoadSuccess; }
    public void setStatusOpened() { status = ADItemStaus_Opened; }
    public void setStatusClosed() { status = ADItemStaus_Closed; }
    /** A closed ad can't be shown again. */
    public boolean isDiscarded() { return status == ADItemStaus_Closed; }
    public void onSelfShow() { status = ADItemStaus_Opening; }
    public void onADShow() { status = ADItemStaus_Opened; }
    public void openSuccess() { status = ADItemStaus_Opened; }
    /** The open failed: the ad is closed with the error it was given. */
    public void openFail(String code, String message, String platformCode, String platformMessage) {
        loadError = new ADError(code, message, platformCode, platformMessage);
        status = ADItemStaus_Closed;
    }
    public void setStatusLoadFail(String code, String message) {
        loadError = new ADError(code, message, "", "");
        status = ADItemStaus_LoadFail;
    }
    /** An int parameter of the ad (as a number or its text), 0 when unset. */
    public int getIntValue(String key) {
        Object value = params.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
