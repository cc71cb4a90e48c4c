/*
 * Holds thirty-two fixed integer identifiers for other code to use by name. The fields are blank
 * finals, and the static block below sets each of them. They have no initializer where they are
 * declared, so they are not compile-time constants. Callers therefore read the current values at
 * run time instead of compiling in copies.
 */
package app.resourceids;

public final class StringIds {
	
	/**
	 * These fields are not constant expressions, so code cannot use them as case labels or in
	 * annotation values.
	 */
	public static final int stringA;
	public static final int stringB;
	public static final int stringC;
	public static final int stringD;
	public static final int stringE;
	public static final int stringF;
	public static final int stringG;
	public static final int stringH;
	public static final int stringI;
	public static final int stringJ;
	public static final int stringK;
	public static final int stringL;
	public static final int stringM;
	public static final int stringN;
	public static final int stringO;
	public static final int stringP;
	public static final int stringQ;
	public static final int stringR;
	public static final int stringS;
	public static final int stringT;
	public static final int stringU;
	public static final int stringV;
	public static final int stringW;
	public static final int stringX;
	public static final int stringY;
	public static final int stringZ;
	public static final int stringAa;
	public static final int stringAb;
	public static final int stringAc;
	public static final int stringAd;
	public static final int stringAe;
	public static final int stringAf;
	
	/**
	 * The compiler requires this block to assign each field above exactly once. The order of the
	 * assignments does not matter, since they are independent literals.
	 */
	static
	{
		stringA = 2131297806;
		stringB = 2131298319;
		stringC = 2131296661;
		stringD = 2131297576;
		stringE = 2131296600;
		stringF = 2131296508;
		stringG = 2131297784;
		stringH = 2131297792;
		stringI = 2131298163;
		stringJ = 2131298044;
		stringK = 2131296907;
		stringL = 2131298321;
		stringM = 2131297786;
		stringN = 2131297794;
		stringO = 2131297799;
		stringP = 2131297788;
		stringQ = 2131297801;
		stringR = 2131297789;
		stringS = 2131297802;
		stringT = 2131298320;
		stringU = 2131297808;
		stringV = 2131298323;
		stringW = 2131298322;
		stringX = 2131297787;
		stringY = 2131297812;
		stringZ = 2131298324;
		stringAa = 2131297796;
		stringAb = 2131297795;
		stringAc = 2131297793;
		stringAd = 2131298164;
		stringAe = 2131298165;
		// A field added above needs a matching assignment here, or the class will not compile.
		stringAf = 2131296662;
	}
}
