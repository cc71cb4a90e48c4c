/*
 * Holds twenty-three distinct positive int constants, listed in no numeric order. Their values
 * fall into two bands, 2131492926 to 2131493018 and 2131493487 to 2131493513, and neither band
 * overlaps the constants of any other class here.
 */
package app.resource.library.ids;

public final class LayoutIds {
    public static final int resId7F0C0286 = 2131493510;
    public static final int resId7F0C005F = 2131492959;
    public static final int resId7F0C0067 = 2131492967;
    public static final int resId7F0C005C = 2131492956;
    public static final int resId7F0C003E = 2131492926;
    public static final int resId7F0C0074 = 2131492980;
    public static final int resId7F0C0086 = 2131492998;
    public static final int resId7F0C0289 = 2131493513;
    public static final int resId7F0C0066 = 2131492966;
    public static final int resId7F0C0075 = 2131492981;
    public static final int resId7F0C009A = 2131493018;
    public static final int resId7F0C0281 = 2131493505;
    public static final int resId7F0C007E = 2131492990;
    public static final int resId7F0C0284 = 2131493508;
    public static final int resId7F0C0082 = 2131492994;
    public static final int resId7F0C0285 = 2131493509;
    public static final int resId7F0C0287 = 2131493511;
    public static final int resId7F0C007D = 2131492989;
    public static final int resId7F0C0288 = 2131493512;
    /**
     * 2131493488 and 2131493487 are consecutive values, but here the larger one is declared first,
     * so declaration order cannot be relied on to sort these values.
     */
    public static final int resId7F0C0270 = 2131493488;
    public static final int resId7F0C026F = 2131493487;
    public static final int resId7F0C0087 = 2131492999;
    public static final int resId7F0C0064 = 2131492964;
}
