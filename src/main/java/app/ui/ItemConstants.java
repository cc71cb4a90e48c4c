package app.ui;

/** Layouts of the app.ui.list2 adapter, by the names it uses. */
public final class ItemConstants {
	public final static int ITEM_LAYOUT = R.layout.item_label_row;
}
