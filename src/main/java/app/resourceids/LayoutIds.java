/*
 * Holds thirty-one fixed integer identifiers that other code reads by name. Each field is declared
 * without a value and gets it in the static block. Without an initializer on the declaration, a
 * field is not a constant variable, so the compiler does not copy its value into other classes.
 * Callers instead read it once this class has initialized.
 */
package app.resourceids;

public final class LayoutIds {
	
	/**
	 * Because these are not constant expressions, they cannot serve as switch case labels.
	 */
	public static final int layoutA;
	public static final int layoutB;
	public static final int layoutC;
	public static final int layoutD;
	public static final int layoutE;
	public static final int layoutF;
	public static final int layoutG;
	public static final int layoutH;
	public static final int layoutI;
	public static final int layoutJ;
	public static final int layoutK;
	public static final int layoutL;
	public static final int layoutM;
	public static final int layoutN;
	public static final int layoutO;
	public static final int layoutP;
	public static final int layoutQ;
	public static final int layoutR;
	public static final int layoutS;
	public static final int layoutT;
	public static final int layoutU;
	public static final int layoutV;
	public static final int layoutW;
	public static final int layoutX;
	public static final int layoutY;
	public static final int layoutZ;
	public static final int layoutAa;
	public static final int layoutAb;
	public static final int layoutAc;
	public static final int layoutAd;
	public static final int layoutAe;
	
	/**
	 * Every blank final field above needs exactly one assignment in this block. Skipping a field,
	 * or assigning it twice, is a compile error.
	 */
	static
	{
		layoutA = 2130969413;
		layoutB = 2130969768;
		layoutC = 2130968713;
		layoutD = 2130968777;
		layoutE = 2130968687;
		layoutF = 2130968663;
		layoutG = 2130968792;
		layoutH = 2130968840;
		layoutI = 2130969698;
		layoutJ = 2130969697;
		layoutK = 2130968766;
		layoutL = 2130969815;
		layoutM = 2130968827;
		layoutN = 2130968962;
		layoutO = 2130969123;
		layoutP = 2130968836;
		layoutQ = 2130969400;
		layoutR = 2130968837;
		layoutS = 2130969410;
		layoutT = 2130969791;
		layoutU = 2130969572;
		layoutV = 2130969882;
		layoutW = 2130969836;
		layoutX = 2130968828;
		layoutY = 2130969696;
		layoutZ = 2130968965;
		layoutAa = 2130968964;
		layoutAb = 2130968843;
		layoutAc = 2130969699;
		layoutAd = 2130969700;
		// A new field must also get its assignment in this block for the class to compile.
		layoutAe = 2130968715;
	}
}
