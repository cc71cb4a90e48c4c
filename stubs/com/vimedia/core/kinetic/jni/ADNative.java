// Stand-in for the VIMedia kinetic SDK's native bridge ADNative: keeps the debug flag it is given.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    private static int debug;

    public static void setDebug(int value) { debug = value; }
}
