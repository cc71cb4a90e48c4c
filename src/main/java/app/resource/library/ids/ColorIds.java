/*
 * Holds a single int constant, 2131099874, which is copied into callers when they are compiled.
 */
package app.resource.library.ids;

public final class ColorIds {
    public static final int resId7F0600E2 = 2131099874;
}
