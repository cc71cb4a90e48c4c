// Stand-in for an obfuscated ByteDance DP SDK class: a(text) parses JSON text (null when it is not JSON).
package com.bytedance.sdk.dp.proguard.by;

import org.json.JSONException;
import org.json.JSONObject;

public class q_2 {
    public static JSONObject a(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
