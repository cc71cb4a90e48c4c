/*
 * Holds resIdNone, zero, which no resId constant here ever equals.
 */
package app.resource.library.ids;

public class BaseIds {
    public static final int resIdNone = 0;
}
