/*
 * Names each binding layout's resource id as a constant: brIdN holds the same value as
 * R.layout.layout_bindingN, for N from 1 to 27. Code that compares layout ids can use these names
 * in place of the layout references.
 */
package app.ui.resources;

import app.ui.R;

/** lib_common's binding layouts, as its binder mapper numbers them. */
public final class BR {

    /**
     * Each value is copied from R.layout when BR is loaded, so it always equals the id of the
     * layout it names; adding a layout means adding the next brId in the same pattern.
     */
    public static final int brId1 = R.layout.layout_binding1;
    public static final int brId2 = R.layout.layout_binding2;
    public static final int brId3 = R.layout.layout_binding3;
    public static final int brId4 = R.layout.layout_binding4;
    public static final int brId5 = R.layout.layout_binding5;
    public static final int brId6 = R.layout.layout_binding6;
    public static final int brId7 = R.layout.layout_binding7;
    public static final int brId8 = R.layout.layout_binding8;
    public static final int brId9 = R.layout.layout_binding9;
    public static final int brId10 = R.layout.layout_binding10;
    public static final int brId11 = R.layout.layout_binding11;
    public static final int brId12 = R.layout.layout_binding12;
    public static final int brId13 = R.layout.layout_binding13;
    public static final int brId14 = R.layout.layout_binding14;
    public static final int brId15 = R.layout.layout_binding15;
    public static final int brId16 = R.layout.layout_binding16;
    public static final int brId17 = R.layout.layout_binding17;
    public static final int brId18 = R.layout.layout_binding18;
    public static final int brId19 = R.layout.layout_binding19;
    public static final int brId20 = R.layout.layout_binding20;
    public static final int brId21 = R.layout.layout_binding21;
    public static final int brId22 = R.layout.layout_binding22;
    public static final int brId23 = R.layout.layout_binding23;
    public static final int brId24 = R.layout.layout_binding24;
    public static final int brId25 = R.layout.layout_binding25;
    public static final int brId26 = R.layout.layout_binding26;
    public static final int brId27 = R.layout.layout_binding27;

    /**
     * The class holds only constants, so the private constructor keeps it from being created.
     */
    private BR() {
    }
}
