// Stand-in for the VIMedia kinetic SDK's Utils: keeps the debug flag it is given. The SDK reads the
// app's ids, channels and device ids from its own config and device calls; none is configured
// here, so each answers empty (the buy channels null, as before the SDK's first config).
package com.vimedia.core.kinetic.common.param;

public class Utils {
    private static int debug;

    public static void setDB(int value) { debug = value; }

    public static String get_appid() { return ""; }

    public static String get_appkey() { return ""; }

    public static String get_appname() { return ""; }

    public static String get_app_ver() { return ""; }

    public static String get_package_name() { return ""; }

    public static String get_prjid() { return ""; }

    public static String getChannel() { return ""; }

    public static String getBuyChannel() { return null; }

    public static String getBuyChannel2() { return null; }

    public static String get_fixImei() { return ""; }

    public static String get_c_lsn() { return ""; }

    public static String get_lsn() { return ""; }

    public static String get_oaid() { return ""; }
}
