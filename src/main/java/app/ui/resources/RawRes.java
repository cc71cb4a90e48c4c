package app.ui.resources;

/** Raw resources, by the names the callers use. */
public final class RawRes {
	/** The sound that SoundPlayer plays. */
	public final static int sound = app.ui.R.raw.sound;
}
