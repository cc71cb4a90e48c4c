/*
 * Eight static final int constants with literal values and no behaviour; javac copies each value
 * into the classes reading it, so changes need those classes recompiled.
 */
package app.resourceids;

// Raw resource ids used by the app.
public final class ResourceIds {

    public static final int resId0 = 2131231579;
    public static final int resId1 = 2131231650;
    public static final int resId2 = 2131230901;
    public static final int resId3 = 2131230897;
    public static final int resId4 = 2131231652;
    public static final int resId5 = 2131231649;
    public static final int resId6 = 2131231677;
    public static final int resId7 = 2131231581;

}
