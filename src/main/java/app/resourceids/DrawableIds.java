/*
 * Holds four fixed integer identifiers, set once during class initialization.
 */
package app.resourceids;

public final class DrawableIds {
	
	public static final int drawableA;
	public static final int drawableB;
	public static final int drawableC;
	public static final int drawableD;

	/**
	 * Each blank final must be assigned exactly once here, or compilation fails.
	 */
	static 
	{
		drawableA = 2130837525;
		drawableB = 2130837506;
		drawableC = 2130837505;
		drawableD = 2130837526;
	}
}
