package app.ui;

/** Field ids of the app.ui bindings' observable properties (0 is the whole object). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
