package app.ui.resources;

// Attribute arrays and the positions of their attributes, named after the attribute ids
public final class StyleableResourceIds {
	/**
	 * Each INDEX value is the position of its attribute within the array that holds it.
	 * INDEX_7F04037D is 3 because 0x7f04037d is the fourth entry of ATTRS_7F04037A. Reordering an
	 * array without updating these shifts every lookup.
	 */
	public final static int INDEX_7F040577 = 0;
	public final static int INDEX_7F040363 = 0;
	public final static int INDEX_7F040110 = 0;
	public final static int INDEX_7F04037B = 1;
	public final static int INDEX_7F04010F = 1;
	public final static int INDEX_7F04037D = 3;
	public final static int INDEX_7F040380 = 6;
	public final static int INDEX_7F040381 = 7;
	public final static int INDEX_7F04037A = 0;
	public final static int INDEX_7F040133 = 0;
	public final static int INDEX_7F04037F = 5;
	public final static int INDEX_7F04037E = 4;
	public final static int INDEX_7F04037C = 2;
	public final static int INDEX_7F04010E = 0;

	public final static int[] ATTRS_7F040363 = { 0x7f040363 };

	public final static int[] ATTRS_7F04010E = { 0x7f04010e, 0x7f04010f };

	public final static int[] ATTRS_7F040110 = { 0x7f040110 };

	public final static int[] ATTRS_7F040133 = { 0x7f040133 };

	public final static int[] ATTRS_7F04037A = { 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f04037e,
			0x7f04037f, 0x7f040380, 0x7f040381 };

	public final static int[] ATTRS_7F040577 = { 0x7f040577 };

	/** The attributes of CountDownCloseView, by the names the callers use. */
	public final static int[] CountDownCloseView = app.ui.R.styleable.CountDownCloseView;
	public final static int CountDownCloseView_countdownSeconds = app.ui.R.styleable.CountDownCloseView_countdownSeconds;

	/** The attributes of MySelfGoldView, by the names the callers use. */
	public final static int[] MySelfGoldView = app.ui.R.styleable.MySelfGoldView;
	public final static int MySelfGoldView_color = app.ui.R.styleable.MySelfGoldView_color;

	/** The attributes of CashProgressLayout, by the names the callers use. */
	public final static int[] CashProgressLayout = app.ui.R.styleable.CashProgressLayout;
	public final static int CashProgressLayout_mode = app.ui.R.styleable.CashProgressLayout_mode;
}
