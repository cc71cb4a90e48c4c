// Stand-in for an obfuscated ByteDance DP SDK class: the SDK's settings holder a; d is the
// content config name it runs with (none, since init never succeeds here).
package com.bytedance.sdk.dp.proguard.k;

public class f {
    public static final f a = new f();

    public String d;
}
