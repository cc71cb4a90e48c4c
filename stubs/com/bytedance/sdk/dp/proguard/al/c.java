// Stand-in for an obfuscated ByteDance DP SDK class: the parsed content config (its JSON).
package com.bytedance.sdk.dp.proguard.al;

import org.json.JSONObject;

public class c {
    public final JSONObject json;

    public c(JSONObject json) { this.json = json; }
}
