// Stand-in for an obfuscated ByteDance DP SDK class: a(json) makes the content config from parsed JSON.
package com.bytedance.sdk.dp.proguard.r;

import com.bytedance.sdk.dp.proguard.al.c;
import org.json.JSONObject;

public class b_2 {
    public static c a(JSONObject json) {
        return json == null ? null : new c(json);
    }
}
