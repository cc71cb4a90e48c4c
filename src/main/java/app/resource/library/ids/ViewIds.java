/*
 * Holds 117 public static final int constants that callers read by name; the class has no methods
 * and no state beyond these values. Each is a compile-time constant, so javac copies its value
 * into every class that uses it, and a changed value reaches those classes only when they are
 * recompiled. The values run from 2131296366 to 2131299028. That range overlaps none of the
 * constants in ColorIds, DrawableIds, LayoutIds or StringIds, and every value is above resIdNone's
 * zero.
 */
package app.resource.library.ids;

public final class ViewIds {
    /**
     * All of these are plain int, so the compiler accepts one of them wherever a LayoutIds,
     * DrawableIds or any other int is expected. Only the range of the value shows which class it
     * came from, for example 2131296944 here versus 2131492926 and up in LayoutIds.
     */
    public static final int resId7F0902B0 = 2131296944;
    public static final int resId7F090309 = 2131297033;
    public static final int resId7F090097 = 2131296407;
    public static final int resId7F090A84 = 2131298948;
    public static final int resId7F0909F9 = 2131298809;
    public static final int resId7F09081D = 2131298333;
    public static final int resId7F09069B = 2131297947;
    public static final int resId7F0900C4 = 2131296452;
    public static final int resId7F090595 = 2131297685;
    public static final int resId7F0907BB = 2131298235;
    public static final int resId7F09008F = 2131296399;
    /**
     * 2131298725 belongs to a run of six consecutive values, 2131298721 to 2131298726, whose
     * members are scattered through the class rather than declared together.
     */
    public static final int resId7F0909A5 = 2131298725;
    public static final int resId7F0909C3 = 2131298755;
    public static final int resId7F0909ED = 2131298797;
    public static final int resId7F09083D = 2131298365;
    public static final int resId7F09006E = 2131296366;
    public static final int resId7F0900C8 = 2131296456;
    public static final int resId7F0909D5 = 2131298773;
    public static final int resId7F090128 = 2131296552;
    public static final int resId7F0909AC = 2131298732;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch. If two
     * constants with the same value appeared in one switch, javac would reject the duplicate
     * label; that would happen, for example, if this value were edited to equal 2131298935 below.
     */
    public static final int resId7F090A76 = 2131298934;
    public static final int resId7F0902FC = 2131297020;
    public static final int resId7F090330 = 2131297072;
    public static final int resId7F0909C0 = 2131298752;
    public static final int resId7F0902F8 = 2131297016;
    public static final int resId7F090A87 = 2131298951;
    public static final int resId7F0909F3 = 2131298803;
    public static final int resId7F0909C9 = 2131298761;
    public static final int resId7F090593 = 2131297683;
    /**
     * 2131299028 is the largest value in the class; 2131296366 on resId7F09006E is the smallest.
     */
    public static final int resId7F090AD4 = 2131299028;
    public static final int resId7F090A2A = 2131298858;
    public static final int resId7F090332 = 2131297074;
    public static final int resId7F0909A6 = 2131298726;
    public static final int resId7F0909DB = 2131298779;
    public static final int resId7F090596 = 2131297686;
    public static final int resId7F09072B = 2131298091;
    public static final int resId7F090099 = 2131296409;
    public static final int resId7F090A5E = 2131298910;
    public static final int resId7F09031A = 2131297050;
    public static final int resId7F0909AD = 2131298733;
    public static final int resId7F090ACF = 2131299023;
    public static final int resId7F0909C1 = 2131298753;
    public static final int resId7F09030F = 2131297039;
    public static final int resId7F090999 = 2131298713;
    public static final int resId7F090590 = 2131297680;
    public static final int resId7F0900E6 = 2131296486;
    public static final int resId7F090548 = 2131297608;
    public static final int resId7F09012A = 2131296554;
    public static final int resId7F090192 = 2131296658;
    public static final int resId7F0909A2 = 2131298722;
    public static final int resId7F09011E = 2131296542;
    public static final int resId7F090A73 = 2131298931;
    public static final int resId7F09024C = 2131296844;
    public static final int resId7F090801 = 2131298305;
    public static final int resId7F0907BC = 2131298236;
    public static final int resId7F090123 = 2131296547;
    public static final int resId7F09026E = 2131296878;
    public static final int resId7F090A83 = 2131298947;
    public static final int resId7F09031B = 2131297051;
    public static final int resId7F0909D4 = 2131298772;
    public static final int resId7F090A86 = 2131298950;
    public static final int resId7F090A77 = 2131298935;
    /**
     * Values 2131298230 to 2131298233 are split across this line and three later ones, which
     * matters when searching the file by value rather than by name.
     */
    public static final int resId7F0907B6 = 2131298230;
    public static final int resId7F0907AE = 2131298222;
    public static final int resId7F090A7E = 2131298942;
    public static final int resId7F0909F4 = 2131298804;
    public static final int resId7F09030A = 2131297034;
    public static final int resId7F090592 = 2131297682;
    public static final int resId7F0909EE = 2131298798;
    public static final int resId7F0902B3 = 2131296947;
    public static final int resId7F0909AE = 2131298734;
    public static final int resId7F0907F2 = 2131298290;
    public static final int resId7F090314 = 2131297044;
    /**
     * 2131297043 here, 2131297044 directly above and 2131297045 further down are consecutive
     * values declared out of order.
     */
    public static final int resId7F090313 = 2131297043;
    public static final int resId7F0907B9 = 2131298233;
    public static final int resId7F0907FF = 2131298303;
    public static final int resId7F09011D = 2131296541;
    public static final int resId7F09031C = 2131297052;
    public static final int resId7F0907B7 = 2131298231;
    public static final int resId7F0907DD = 2131298269;
    public static final int resId7F0902C4 = 2131296964;
    public static final int resId7F0909D6 = 2131298774;
    public static final int resId7F090800 = 2131298304;
    public static final int resId7F0907B8 = 2131298232;
    public static final int resId7F090315 = 2131297045;
    public static final int resId7F0909A1 = 2131298721;
    public static final int resId7F090597 = 2131297687;
    public static final int resId7F09015C = 2131296604;
    public static final int resId7F0907DE = 2131298270;
    public static final int resId7F090591 = 2131297681;
    public static final int resId7F0909A4 = 2131298724;
    public static final int resId7F090A75 = 2131298933;
    public static final int resId7F090802 = 2131298306;
    public static final int resId7F090A74 = 2131298932;
    public static final int resId7F0909C5 = 2131298757;
    public static final int resId7F09058B = 2131297675;
    public static final int resId7F090AD0 = 2131299024;
    public static final int resId7F0906F6 = 2131298038;
    public static final int resId7F0909CA = 2131298762;
    public static final int resId7F0905F0 = 2131297776;
    public static final int resId7F090824 = 2131298340;
    public static final int resId7F0909EF = 2131298799;
    public static final int resId7F0909C4 = 2131298756;
    public static final int resId7F09069C = 2131297948;
    public static final int resId7F09014E = 2131296590;
    public static final int resId7F0909A3 = 2131298723;
    public static final int resId7F090129 = 2131296553;
    public static final int resId7F0902FF = 2131297023;
    public static final int resId7F0909FA = 2131298810;
    public static final int resId7F0907DC = 2131298268;
    public static final int resId7F0909C6 = 2131298758;
    public static final int resId7F090305 = 2131297029;
    public static final int resId7F090098 = 2131296408;
    public static final int resId7F090319 = 2131297049;
    public static final int resId7F090331 = 2131297073;
    public static final int resId7F0907E0 = 2131298272;
    /**
     * This last entry, 2131298771, forms a run of four consecutive values with 2131298772,
     * 2131298773 and 2131298774, all declared earlier. It is also smaller than 2131299028 above,
     * so nothing should assume the declarations are sorted.
     */
    public static final int resId7F0909D3 = 2131298771;
}
