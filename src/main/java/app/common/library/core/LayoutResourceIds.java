package app.common.library.core;

/** Layouts of the lib_common widgets, by the names the callers use. */
public final class LayoutResourceIds {
	public final static int countDownCloseView = app.ui.R.layout.count_down_close_view;
	public final static int mySelfGoldView = app.ui.R.layout.my_self_gold_view;
}
