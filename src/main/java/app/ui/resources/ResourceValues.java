package app.ui.resources;

// Resource identifiers, named after their resource values
public final class ResourceValues {
	/**
	 * Each name spells its hex value, which must match the compiled resources.
	 */
	public final static int VALUE_7F1100D1 = 0x7f1100d1;
	public final static int VALUE_7F110077 = 0x7f110077;
	public final static int VALUE_7F11004F = 0x7f11004f;

	/** The double-reward dialog's button text and its toast once the reward ad closes. */
	public final static int doubleButtonText = app.ad.R.string.double_button_text;
	public final static int closeRewardText = app.ad.R.string.close_reward_text;

	/** The lib_common award and money-task dialogs' tips when their ad fails. */
	public final static int adLoadFailedTip = app.ui.R.string.ad_load_failed_tip;
	public final static int errorMessageRes = app.ui.R.string.ad_error_message;
}
