/*
 * Five distinct int constants, ranging from 2131886091 to 2131886628, which javac copies into any
 * class that reads them.
 */
package app.resource;

public final class StringIds {
    public static final int STRING_001 = 2131886621;
    public static final int STRING_002 = 2131886609;
    public static final int STRING_003 = 2131886091;
    public static final int STRING_004 = 2131886628;
    public static final int STRING_005 = 2131886622;
}
