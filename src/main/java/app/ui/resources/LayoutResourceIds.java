package app.ui.resources;

// Resource identifiers, named after their resource values
public final class LayoutResourceIds {
	/**
	 * Same naming rule. These share the prefix 0x7f08, unlike the 0x7f09 view ids.
	 */
	public final static int LAYOUT_7F08030C = 0x7f08030c;
	public final static int LAYOUT_7F080315 = 0x7f080315;
	public final static int LAYOUT_7F08030B = 0x7f08030b;
	public final static int LAYOUT_7F08030A = 0x7f08030a;
	public final static int LAYOUT_7F080311 = 0x7f080311;
	public final static int LAYOUT_7F08030D = 0x7f08030d;

	/** The gold reward dialog's confirm button once its countdown ends. */
	public final static int goldButtonBackground = app.ad.R.drawable.gold_button_background;

	/** The coin that flies to the wallet. */
	public final static int flyImageRes = app.ui.R.drawable.ic_wallet_gold;
}
