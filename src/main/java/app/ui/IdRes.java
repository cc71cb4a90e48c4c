/*
 * Aliases the module's view ids under camel-case names, each field holding the same int as the
 * R.id entry it names.
 */
package app.ui;

/** View ids of the app.ui bindings, by the names they use. */
public final class IdRes {
	/**
	 * Most entries map a camel-case name to a snake-case id, so actionText reads R.id.action_text.
	 */
	public final static int actionText = app.ui.R.id.action_text;
	public final static int arrowImage = app.ui.R.id.arrow_image;
	public final static int avatarImage = app.ui.R.id.avatar_image;
	public final static int bottomLayout = app.ui.R.id.bottom_layout;
	public final static int cardDescText = app.ui.R.id.card_desc_text;
	public final static int cardLayout = app.ui.R.id.card_layout;
	public final static int cardTitleText = app.ui.R.id.card_title_text;
	public final static int cardValueText = app.ui.R.id.card_value_text;
	public final static int closeImage = app.ui.R.id.close_image;
	/**
	 * countText, progressText, recyclerView and scrollView read ids already spelled in camel case,
	 * so a rename in the layouts must follow that spelling here.
	 */
	public final static int countText = app.ui.R.id.countText;
	public final static int descText = app.ui.R.id.desc_text;
	public final static int frameContainer = app.ui.R.id.frame_container;
	public final static int headerLayout = app.ui.R.id.header_layout;
	public final static int hintText = app.ui.R.id.hint_text;
	public final static int insetView = app.ui.R.id.inset_view;
	public final static int listTitleText = app.ui.R.id.list_title_text;
	public final static int moreText = app.ui.R.id.more_text;
	public final static int nameText = app.ui.R.id.name_text;
	public final static int progressBar = app.ui.R.id.progress_bar;
	public final static int progressText = app.ui.R.id.progressText;
	public final static int recyclerView = app.ui.R.id.recyclerView;
	public final static int scrollView = app.ui.R.id.scrollView;
	public final static int statusText = app.ui.R.id.status_text;
	public final static int targetText = app.ui.R.id.target_text;
	public final static int tipText = app.ui.R.id.tip_text;
	/**
	 * toolbar, a single word, is spelled the same in both forms.
	 */
	public final static int toolbar = app.ui.R.id.toolbar;
}
