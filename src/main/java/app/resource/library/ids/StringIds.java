/*
 * Holds five distinct positive int constants; 2131755044 and 2131755045, the last two declared,
 * are consecutive.
 */
package app.resource.library.ids;

public final class StringIds {
    public static final int resId7F100020 = 2131755040;
    public static final int resId7F10000C = 2131755020;
    public static final int resId7F100002 = 2131755010;
    public static final int resId7F100025 = 2131755045;
    public static final int resId7F100024 = 2131755044;
}
