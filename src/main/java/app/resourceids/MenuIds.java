/*
 * Holds two integer identifiers, fixed once in the static initializer.
 */
package app.resourceids;

public final class MenuIds
{
	public static final int menuA;
	public static final int menuB;
	static 
	{
		menuA = 2131361806;
		menuB = 2131361794;
	}
}
