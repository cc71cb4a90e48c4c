package app.ui;

/** Layouts of the app.ui.binding3 binding bases, by the names they use. */
public final class ComponentBinding {
	public final static int recyclerToolbar = R.layout.recycler_toolbar;
	public final static int seekBarCard = R.layout.seek_bar_card;
}
