package app.main.ui.panel;

/** Layouts of the panel bindings, by the names they use. */
public final class LayoutRes {
	public final static int insetHeader = app.ui.R.layout.inset_header;
}
