/*
 * Holds Android view identifiers as int constants in a final class with no methods. Most fields
 * are literals whose names spell their own hexadecimal value, so looking a field up by its name or
 * by its value leads to the same line. The last four fields instead copy fields of app.ui.R.id
 * under the camel-case names that the count-down close button and the gold widget's code use. No
 * field depends on another, so lines can be added or removed independently.
 */
package app.ui.resources;

// View identifiers, named after their resource values
public final class ViewResourceIds {
	/**
	 * Each literal field is a compile-time constant, so the Java compiler copies its value into
	 * every class that reads it, and the field can serve as a switch case label. Changing a value
	 * here reaches callers only once they are recompiled. For example, a case ID_7F0900AF label
	 * compiles to a comparison against 0x7f0900af, and an old caller keeps that number until it is
	 * rebuilt.
	 */
	public final static int ID_7F0900AF = 0x7f0900af;
	public final static int ID_7F0900BB = 0x7f0900bb;
	/**
	 * Every literal value in this list begins with 0x7f09, and only the low bits differ. The
	 * values follow no numeric order: 0x7f090001 through 0x7f09000b are all present but spread
	 * across the list, with this one near the top and 0x7f090004 near the end. Search for a value
	 * before adding it, because the compiler accepts a second name for the same number.
	 */
	public final static int ID_7F090003 = 0x7f090003;
	/**
	 * A name is ID_ followed by the value's hex digits in upper case, while the literal is written
	 * in lower case. A text search for 7F090ABE finds the name, and 7f090abe finds the literal.
	 */
	public final static int ID_7F090ABE = 0x7f090abe;
	public final static int ID_7F090654 = 0x7f090654;
	public final static int ID_7F090791 = 0x7f090791;
	public final static int ID_7F09057B = 0x7f09057b;
	public final static int ID_7F0901D0 = 0x7f0901d0;
	public final static int ID_7F090A3B = 0x7f090a3b;
	public final static int ID_7F0901B8 = 0x7f0901b8;
	public final static int ID_7F090006 = 0x7f090006;
	public final static int ID_7F0901B4 = 0x7f0901b4;
	public final static int ID_7F090824 = 0x7f090824;
	public final static int ID_7F0901C1 = 0x7f0901c1;
	public final static int ID_7F090002 = 0x7f090002;
	public final static int ID_7F090247 = 0x7f090247;
	public final static int ID_7F090260 = 0x7f090260;
	public final static int ID_7F090576 = 0x7f090576;
	public final static int ID_7F0901D2 = 0x7f0901d2;
	public final static int ID_7F090ACB = 0x7f090acb;
	public final static int ID_7F090001 = 0x7f090001;
	public final static int ID_7F090007 = 0x7f090007;
	public final static int ID_7F09055A = 0x7f09055a;
	public final static int ID_7F090074 = 0x7f090074;
	public final static int ID_7F090249 = 0x7f090249;
	public final static int ID_7F090617 = 0x7f090617;
	public final static int ID_7F0906C8 = 0x7f0906c8;
	public final static int ID_7F0900B6 = 0x7f0900b6;
	public final static int ID_7F09019C = 0x7f09019c;
	public final static int ID_7F090256 = 0x7f090256;
	public final static int ID_7F0900B3 = 0x7f0900b3;
	public final static int ID_7F090657 = 0x7f090657;
	public final static int ID_7F090579 = 0x7f090579;
	public final static int ID_7F090726 = 0x7f090726;
	public final static int ID_7F090265 = 0x7f090265;
	public final static int ID_7F0901B3 = 0x7f0901b3;
	public final static int ID_7F0906C7 = 0x7f0906c7;
	public final static int ID_7F09057D = 0x7f09057d;
	public final static int ID_7F09019E = 0x7f09019e;
	public final static int ID_7F090248 = 0x7f090248;
	public final static int ID_7F090568 = 0x7f090568;
	public final static int ID_7F0901B5 = 0x7f0901b5;
	public final static int ID_7F0901BB = 0x7f0901bb;
	public final static int ID_7F090005 = 0x7f090005;
	public final static int ID_7F090ABF = 0x7f090abf;
	public final static int ID_7F09057F = 0x7f09057f;
	public final static int ID_7F090199 = 0x7f090199;
	public final static int ID_7F090ACA = 0x7f090aca;
	public final static int ID_7F090793 = 0x7f090793;
	public final static int ID_7F09024D = 0x7f09024d;
	public final static int ID_7F0906C1 = 0x7f0906c1;
	public final static int ID_7F090258 = 0x7f090258;
	public final static int ID_7F0900E9 = 0x7f0900e9;
	public final static int ID_7F0901D3 = 0x7f0901d3;
	public final static int ID_7F0901A1 = 0x7f0901a1;
	public final static int ID_7F090AC9 = 0x7f090ac9;
	public final static int ID_7F0906C9 = 0x7f0906c9;
	public final static int ID_7F090008 = 0x7f090008;
	public final static int ID_7F09019F = 0x7f09019f;
	public final static int ID_7F09007B = 0x7f09007b;
	public final static int ID_7F0900AC = 0x7f0900ac;
	public final static int ID_7F090244 = 0x7f090244;
	public final static int ID_7F09078F = 0x7f09078f;
	public final static int ID_7F09000A = 0x7f09000a;
	public final static int ID_7F0905A1 = 0x7f0905a1;
	public final static int ID_7F0900AD = 0x7f0900ad;
	public final static int ID_7F0901CD = 0x7f0901cd;
	public final static int ID_7F0901C2 = 0x7f0901c2;
	public final static int ID_7F09000B = 0x7f09000b;
	public final static int ID_7F0900AE = 0x7f0900ae;
	public final static int ID_7F090653 = 0x7f090653;
	public final static int ID_7F09019A = 0x7f09019a;
	public final static int ID_7F0902B3 = 0x7f0902b3;
	public final static int ID_7F090655 = 0x7f090655;
	public final static int ID_7F0906CA = 0x7f0906ca;
	public final static int ID_7F090618 = 0x7f090618;
	public final static int ID_7F0901BD = 0x7f0901bd;
	public final static int ID_7F0901BC = 0x7f0901bc;
	public final static int ID_7F090652 = 0x7f090652;
	public final static int ID_7F09057A = 0x7f09057a;
	public final static int ID_7F090790 = 0x7f090790;
	public final static int ID_7F0900BC = 0x7f0900bc;
	public final static int ID_7F0901AF = 0x7f0901af;
	public final static int ID_7F090ACC = 0x7f090acc;
	public final static int ID_7F090577 = 0x7f090577;
	public final static int ID_7F0900B0 = 0x7f0900b0;
	public final static int ID_7F090255 = 0x7f090255;
	public final static int ID_7F0906CD = 0x7f0906cd;
	public final static int ID_7F0901CA = 0x7f0901ca;
	public final static int ID_7F09015F = 0x7f09015f;
	public final static int ID_7F09015E = 0x7f09015e;
	public final static int ID_7F0901C0 = 0x7f0901c0;
	public final static int ID_7F0901CB = 0x7f0901cb;
	public final static int ID_7F090009 = 0x7f090009;
	public final static int ID_7F09019B = 0x7f09019b;
	public final static int ID_7F0901BE = 0x7f0901be;
	public final static int ID_7F0907AE = 0x7f0907ae;
	public final static int ID_7F0901C4 = 0x7f0901c4;
	public final static int ID_7F0900B1 = 0x7f0900b1;
	public final static int ID_7F09083E = 0x7f09083e;
	public final static int ID_7F090567 = 0x7f090567;
	public final static int ID_7F0901CC = 0x7f0901cc;
	public final static int ID_7F0901BF = 0x7f0901bf;
	public final static int ID_7F090190 = 0x7f090190;
	public final static int ID_7F090243 = 0x7f090243;
	public final static int ID_7F0901B6 = 0x7f0901b6;
	public final static int ID_7F0900AB = 0x7f0900ab;
	public final static int ID_7F0901C5 = 0x7f0901c5;
	public final static int ID_7F090725 = 0x7f090725;
	public final static int ID_7F0901A9 = 0x7f0901a9;
	public final static int ID_7F090246 = 0x7f090246;
	public final static int ID_7F090616 = 0x7f090616;
	public final static int ID_7F0906CC = 0x7f0906cc;
	public final static int ID_7F0901CF = 0x7f0901cf;
	public final static int ID_7F0905A2 = 0x7f0905a2;
	public final static int ID_7F090262 = 0x7f090262;
	public final static int ID_7F0901A0 = 0x7f0901a0;
	public final static int ID_7F0906C6 = 0x7f0906c6;
	public final static int ID_7F09078E = 0x7f09078e;
	public final static int ID_7F090A48 = 0x7f090a48;
	public final static int ID_7F0901BA = 0x7f0901ba;
	public final static int ID_7F090266 = 0x7f090266;
	public final static int ID_7F090A9D = 0x7f090a9d;
	public final static int ID_7F0901B7 = 0x7f0901b7;
	public final static int ID_7F0901D1 = 0x7f0901d1;
	public final static int ID_7F090578 = 0x7f090578;
	public final static int ID_7F090261 = 0x7f090261;
	public final static int ID_7F0901B9 = 0x7f0901b9;
	public final static int ID_7F090081 = 0x7f090081;
	public final static int ID_7F090AC6 = 0x7f090ac6;
	public final static int ID_7F090727 = 0x7f090727;
	public final static int ID_7F090245 = 0x7f090245;
	public final static int ID_7F090076 = 0x7f090076;
	public final static int ID_7F090844 = 0x7f090844;
	public final static int ID_7F090AC7 = 0x7f090ac7;
	public final static int ID_7F0900B8 = 0x7f0900b8;
	public final static int ID_7F09057C = 0x7f09057c;
	public final static int ID_7F090728 = 0x7f090728;
	public final static int ID_7F0901C3 = 0x7f0901c3;
	public final static int ID_7F090264 = 0x7f090264;
	public final static int ID_7F0900B9 = 0x7f0900b9;
	public final static int ID_7F09083D = 0x7f09083d;
	public final static int ID_7F090004 = 0x7f090004;
	public final static int ID_7F090198 = 0x7f090198;
	public final static int ID_7F09019D = 0x7f09019d;
	public final static int ID_7F0901C9 = 0x7f0901c9;
	public final static int ID_7F0902B1 = 0x7f0902b1;
	/**
	 * This is the last literal constant. The fields below read their values from the generated R
	 * class instead of spelling out a number.
	 */
	public final static int ID_7F090AC8 = 0x7f090ac8;

	/** The views of the count-down close button (CountDownCloseView), by the names the callers use. */
	public final static int countdownText = app.ui.R.id.countdown_text;
	/**
	 * The aliased fields take their values when this class is initialised. They are compile-time
	 * constants only if the R fields they copy are constants too, so whether they can be switch
	 * labels depends on how R is generated. Callers look up views by closeIcon and countdownText.
	 * If the view ids in the layout are renamed, only these two lines change.
	 */
	public final static int closeIcon = app.ui.R.id.close_icon;

	/** The views of the "my gold" widget (MySelfGoldView), by the names the callers use. */
	public final static int myselfTitle = app.ui.R.id.myself_title;
	/**
	 * Like the pair above, myselfTitle and myselfGold give the gold widget's views the names its
	 * code expects. Renaming either field breaks every caller, while renaming the underlying
	 * resource needs a change only here.
	 */
	public final static int myselfGold = app.ui.R.id.myself_gold;
}
