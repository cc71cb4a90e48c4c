/*
 * Holds fifteen distinct positive int constants that callers read by name and that are inlined
 * into those callers at compile time.
 */
package app.resource.library.ids;

public final class DrawableIds {
    public static final int resId7F08011A = 2131231002;
    public static final int resId7F08011E = 2131231006;
    public static final int resId7F080119 = 2131231001;
    public static final int resId7F080118 = 2131231000;
    public static final int resId7F080145 = 2131231045;
    public static final int resId7F08015D = 2131231069;
    public static final int resId7F08011D = 2131231005;
    public static final int resId7F080156 = 2131231062;
    /**
     * 2131231930 here and 2131231931 below stand apart from the other thirteen values, which all
     * lie between 2131231000 and 2131231070.
     */
    public static final int resId7F0804BA = 2131231930;
    public static final int resId7F08015A = 2131231066;
    public static final int resId7F08015C = 2131231068;
    public static final int resId7F080159 = 2131231065;
    public static final int resId7F0804BB = 2131231931;
    public static final int resId7F08015E = 2131231070;
    public static final int resId7F08011B = 2131231003;
}
