// Stand-in for the VIMedia kinetic SDK's Utils: keeps the debug flag it is given.
package com.vimedia.core.kinetic.common.param;

public class Utils {
    private static int debug;

    public static void setDB(int value) { debug = value; }
}
