package app.ui;

/** Views of the app.ui.list2 rows, by the names the adapter uses. */
public final class ViewIds {
	public final static int title = R.id.title;
	public final static int subtitle = R.id.subtitle;
	public final static int label = R.id.label;
}
