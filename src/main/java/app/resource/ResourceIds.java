/*
 * Fifteen distinct int constants in a final class with no methods; because no two values are
 * equal, all of them can serve as case labels in one switch.
 */
package app.resource;

public final class ResourceIds {
    /**
     * javac copies these literal values into each class that reads them, so a changed value
     * reaches those classes only after they are recompiled.
     */
    public static final int RES_001 = 2131165206;
    public static final int RES_002 = 2131165226;
    public static final int RES_003 = 2131165194;
    public static final int RES_004 = 2131165193;
    public static final int RES_005 = 2131165238;
    public static final int RES_006 = 2131165727;
    public static final int RES_007 = 2131165225;
    public static final int RES_008 = 2131165239;
    public static final int RES_009 = 2131165730;
    public static final int RES_010 = 2131165244;
    public static final int RES_011 = 2131165245;
    public static final int RES_012 = 2131165243;
    public static final int RES_013 = 2131165731;
    public static final int RES_014 = 2131165728;
    public static final int RES_015 = 2131165207;
}
