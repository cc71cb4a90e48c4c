package app.resource.library.ids;

public final class StyleableIds {
    // index of the single attribute in attrs
    public static final int attrIndex = 0;
    /**
     * attrIndex 0 addresses this single entry, so inserting anything before it shifts that index.
     */
    public static final int[]   attrs = {
        2130969631,
    };
}
