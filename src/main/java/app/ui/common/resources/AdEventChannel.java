package app.ui.common.resources;

/** Layouts of the lib_common widgets, by the names CashProgressLayout uses. */
public final class AdEventChannel {
	public final static int layoutCashProgress = app.ui.R.layout.layout_cash_progress;
}
