/*
 * Holds two kinds of fixed data and no methods: 260 int constants, attr0 through attr259, with
 * values from 0 to 61, and 28 int arrays, attrGroup0 through attrGroup27. The int constants carry
 * no behaviour. The arrays are built once, when the class is first initialized. A reader gets an
 * entry by using one of the small ints as a position into one of the arrays. Nothing in the class
 * records which int belongs with which array, so that pairing lives wholly in the code that reads
 * them.
 */
package app.resourceids;

// Attribute indices and attribute id arrays used when reading styled attributes.
public final class AttrIds {
    /**
     * Each attr constant is only a position, and it is valid only if it is below the length of the
     * array it is used with. For example, attr0 = 11 is in range for attrGroup2, whose 12 entries
     * sit at positions 0 to 11. Used with attrGroup1, which has 7 entries, the same value would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final int attr0 = 11;
    public static final int attr1 = 18;
    public static final int attr2 = 34;
    public static final int attr3 = 7;

    /**
     * attr4 and attr6 both hold 3. Equal values do not make two constants interchangeable, because
     * each is just a position and its array is chosen by the reader, not here.
     */
    public static final int attr4 = 3;
    public static final int attr5 = 1;
    public static final int attr6 = 3;
    public static final int attr7 = 12;
    public static final int attr8 = 1;
    public static final int attr9 = 9;

    public static final int attr10 = 12;
    public static final int attr11 = 10;
    public static final int attr12 = 24;
    /**
     * Zero selects the first entry of whatever array it is used with. Every array here has at
     * least one entry, so 0 is in range for all 28 of them.
     */
    public static final int attr13 = 0;
    public static final int attr14 = 7;
    /**
     * Values from 25 through 40, such as 37 here, are in range only for attrGroup4 (41 entries)
     * and attrGroup26 (62 entries). attrGroup23, the next longest, stops at position 24.
     */
    public static final int attr15 = 37;

    public static final int attr16 = 24;
    public static final int attr17 = 31;
    public static final int attr18 = 7;
    public static final int attr19 = 7;

    public static final int attr20 = 6;
    public static final int attr21 = 11;
    public static final int attr22 = 1;
    public static final int attr23 = 7;
    public static final int attr24 = 7;
    public static final int attr25 = 2;

    public static final int attr26 = 0;
    public static final int attr27 = 20;
    public static final int attr28 = 0;
    /**
     * 49 is past the end of every array except attrGroup26, so this constant can only be applied
     * to that array. The same holds for every attr value of 41 or more.
     */
    public static final int attr29 = 49;
    public static final int attr30 = 40;
    public static final int attr31 = 44;

    public static final int attr32 = 5;
    public static final int attr33 = 0;
    public static final int attr34 = 0;
    public static final int attr35 = 22;
    public static final int attr36 = 33;
    public static final int attr37 = 27;

    public static final int attr38 = 2;
    public static final int attr39 = 0;
    public static final int attr40 = 0;
    public static final int attr41 = 0;
    public static final int attr42 = 0;
    public static final int attr43 = 6;
    public static final int attr44 = 16;
    public static final int attr45 = 11;

    public static final int attr46 = 22;
    public static final int attr47 = 4;
    public static final int attr48 = 11;
    public static final int attr49 = 3;

    public static final int attr50 = 10;
    public static final int attr51 = 12;
    public static final int attr52 = 5;
    public static final int attr53 = 3;
    public static final int attr54 = 1;
    public static final int attr55 = 1;

    public static final int attr56 = 35;
    public static final int attr57 = 12;
    public static final int attr58 = 1;
    public static final int attr59 = 6;
    public static final int attr60 = 15;
    public static final int attr61 = 28;

    public static final int attr62 = 1;
    public static final int attr63 = 1;
    public static final int attr64 = 0;
    public static final int attr65 = 6;
    public static final int attr66 = 8;
    public static final int attr67 = 14;

    public static final int attr68 = 0;
    public static final int attr69 = 55;
    public static final int attr70 = 2;
    public static final int attr71 = 8;
    public static final int attr72 = 1;
    public static final int attr73 = 4;

    public static final int attr74 = 47;
    public static final int attr75 = 0;
    public static final int attr76 = 1;
    public static final int attr77 = 13;
    public static final int attr78 = 42;
    public static final int attr79 = 4;

    /**
     * These are static final ints set from literals, so javac writes the number directly into each
     * class that uses them. Editing a value here has no effect on those classes until they are
     * recompiled too.
     */
    public static final int attr80 = 3;
    public static final int attr81 = 34;
    public static final int attr82 = 20;
    public static final int attr83 = 9;
    public static final int attr84 = 3;
    public static final int attr85 = 0;

    public static final int attr86 = 19;
    public static final int attr87 = 2;
    public static final int attr88 = 5;
    public static final int attr89 = 19;

    public static final int attr90 = 25;
    public static final int attr91 = 36;
    public static final int attr92 = 3;
    public static final int attr93 = 1;
    public static final int attr94 = 1;
    public static final int attr95 = 4;

    public static final int attr96 = 4;
    public static final int attr97 = 36;
    public static final int attr98 = 7;
    public static final int attr99 = 31;

    public static final int attr100 = 3;
    public static final int attr101 = 32;
    public static final int attr102 = 5;
    public static final int attr103 = 41;
    public static final int attr104 = 10;
    public static final int attr105 = 51;

    public static final int attr106 = 3;
    public static final int attr107 = 5;
    public static final int attr108 = 2;
    /**
     * 59 is valid only for attrGroup26, where it reads 2130969729, the first of that array's last
     * three entries.
     */
    public static final int attr109 = 59;

    public static final int attr110 = 29;
    public static final int attr111 = 21;
    public static final int attr112 = 15;
    public static final int attr113 = 6;

    public static final int attr114 = 6;
    public static final int attr115 = 16;
    public static final int attr116 = 9;
    public static final int attr117 = 9;

    public static final int attr118 = 1;
    public static final int attr119 = 11;
    public static final int attr120 = 20;
    public static final int attr121 = 3;

    public static final int attr122 = 3;
    public static final int attr123 = 15;
    public static final int attr124 = 4;
    public static final int attr125 = 10;

    public static final int attr126 = 7;
    public static final int attr127 = 16;
    public static final int attr128 = 13;
    public static final int attr129 = 15;

    public static final int attr130 = 2;
    public static final int attr131 = 10;
    public static final int attr132 = 8;
    public static final int attr133 = 8;

    public static final int attr134 = 45;
    public static final int attr135 = 3;
    public static final int attr136 = 21;
    public static final int attr137 = 0;

    public static final int attr138 = 8;
    public static final int attr139 = 2;
    public static final int attr140 = 5;
    public static final int attr141 = 0;

    public static final int attr142 = 1;
    public static final int attr143 = 8;
    public static final int attr144 = 2;
    public static final int attr145 = 1;

    public static final int attr146 = 43;
    public static final int attr147 = 26;
    public static final int attr148 = 5;
    public static final int attr149 = 4;

    /**
     * 39 is in range for two arrays: in attrGroup4 it reads 2130969812 and in attrGroup26 it reads
     * 2130969088. The same constant therefore yields different values depending on the array it is
     * paired with.
     */
    public static final int attr150 = 39;
    public static final int attr151 = 14;
    public static final int attr152 = 19;
    public static final int attr153 = 27;

    public static final int attr154 = 4;
    public static final int attr155 = 5;
    public static final int attr156 = 16;
    public static final int attr157 = 19;

    public static final int attr158 = 9;
    public static final int attr159 = 14;
    public static final int attr160 = 1;
    public static final int attr161 = 10;

    public static final int attr162 = 57;
    public static final int attr163 = 17;
    public static final int attr164 = 1;
    public static final int attr165 = 0;

    /**
     * 61 is the largest attr value and the last valid position of attrGroup26, so
     * attrGroup26[attr166] yields that array's final entry, 2130969731. Any larger index would run
     * past every array.
     */
    public static final int attr166 = 61;
    public static final int attr167 = 1;
    public static final int attr168 = 2;
    public static final int attr169 = 23;

    public static final int attr170 = 33;
    public static final int attr171 = 21;
    public static final int attr172 = 9;
    public static final int attr173 = 54;

    public static final int attr174 = 4;
    public static final int attr175 = 13;
    public static final int attr176 = 1;
    public static final int attr177 = 28;

    public static final int attr178 = 18;
    public static final int attr179 = 60;
    public static final int attr180 = 2;
    public static final int attr181 = 5;

    public static final int attr182 = 1;
    public static final int attr183 = 2;
    public static final int attr184 = 17;
    public static final int attr185 = 58;

    public static final int attr186 = 6;
    public static final int attr187 = 40;
    public static final int attr188 = 35;
    public static final int attr189 = 11;

    public static final int attr190 = 48;
    public static final int attr191 = 46;
    public static final int attr192 = 9;
    public static final int attr193 = 3;

    public static final int attr194 = 24;
    public static final int attr195 = 29;
    public static final int attr196 = 14;
    public static final int attr197 = 4;

    public static final int attr198 = 50;
    public static final int attr199 = 2;
    public static final int attr200 = 8;
    public static final int attr201 = 4;

    public static final int attr202 = 6;
    public static final int attr203 = 1;
    public static final int attr204 = 30;
    public static final int attr205 = 39;

    public static final int attr206 = 5;
    public static final int attr207 = 1;
    public static final int attr208 = 6;
    public static final int attr209 = 56;

    public static final int attr210 = 30;
    public static final int attr211 = 4;
    public static final int attr212 = 23;
    public static final int attr213 = 5;

    public static final int attr214 = 2;
    public static final int attr215 = 14;
    public static final int attr216 = 6;
    public static final int attr217 = 7;

    public static final int attr218 = 2;
    public static final int attr219 = 26;
    public static final int attr220 = 13;
    public static final int attr221 = 8;

    public static final int attr222 = 17;
    public static final int attr223 = 10;
    public static final int attr224 = 32;
    public static final int attr225 = 2;

    public static final int attr226 = 6;
    public static final int attr227 = 12;
    public static final int attr228 = 18;
    public static final int attr229 = 9;

    public static final int attr230 = 20;
    public static final int attr231 = 6;
    public static final int attr232 = 2;
    public static final int attr233 = 0;

    public static final int attr234 = 4;
    public static final int attr235 = 23;
    public static final int attr236 = 38;
    public static final int attr237 = 2;

    public static final int attr238 = 0;
    public static final int attr239 = 7;
    public static final int attr240 = 5;
    public static final int attr241 = 1;

    public static final int attr242 = 0;
    public static final int attr243 = 0;
    public static final int attr244 = 5;
    public static final int attr245 = 22;

    public static final int attr246 = 38;
    public static final int attr247 = 9;
    public static final int attr248 = 0;
    public static final int attr249 = 6;

    public static final int attr250 = 0;
    public static final int attr251 = 3;
    public static final int attr252 = 0;
    public static final int attr253 = 7;

    public static final int attr254 = 8;
    public static final int attr255 = 25;
    public static final int attr256 = 0;
    public static final int attr257 = 0;
    public static final int attr258 = 0;
    /**
     * The number in each attr name follows declaration order, not value order; attr258 holds 0
     * while attr259 holds 8.
     */
    public static final int attr259 = 8;

    /**
     * Every array lists its values in strictly ascending order with no repeats. A new entry must
     * therefore go at its sorted place, which shifts the position of each later entry. Any attr
     * constant used as a position past that point then needs renumbering to keep reading the same
     * value.
     */
    public static final int[] attrGroup0 = {
            2130969328,
            2130969329,
    };
    public static final int[] attrGroup1 = {
            2130968675,
            2130968686,
            2130968688,
            2130969092,
            2130969417,
            2130969483,
            2130969983,
    };
    public static final int[] attrGroup2 = {
            2130968683,
            2130968963,
            2130969137,
            2130969140,
            2130969142,
            2130969143,
            2130969146,
            2130969158,
            2130969159,
            2130969160,
            2130969256,
            2130969426,
    };
    /**
     * In arrays that mix small and large values, the values below 2130000000 come first because of
     * the ascending order. Here 16843840 is at position 0 and the other twelve entries occupy
     * positions 1 to 12.
     */
    public static final int[] attrGroup3 = {
            16843840,
            2130968683,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968702,
            2130968703,
            2130968704,
            2130969066,
            2130969641,
            2130969644,
    };
    /**
     * With 41 entries at positions 0 to 40, this is the second longest array. Its six small values
     * take positions 0 to 5, and its last entry, 2130969824, is what position 40 reads.
     */
    public static final int[] attrGroup4 = {
            16842804,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968769,
            2130968770,
            2130968771,
            2130968772,
            2130968774,
            2130968775,
            2130968776,
            2130968778,
            2130968779,
            2130968780,
            2130968781,
            2130968782,
            2130968783,
            2130968784,
            2130968789,
            2130968790,
            2130968791,
            2130968793,
            2130968811,
            2130968812,
            2130968813,
            2130968814,
            2130968815,
            2130968816,
            2130968817,
            2130968987,
            2130969083,
            2130969095,
            2130969100,
            2130969593,
            2130969641,
            2130969644,
            2130969649,
            2130969812,
            2130969824,
    };
    public static final int[] attrGroup5 = {
            2130968768,
            2130968785,
            2130968786,
            2130968787,
            2130969629,
            2130969662,
            2130969664,
    };
    public static final int[] attrGroup6 = {
            2130968694,
            2130968695,
    };
    /**
     * Holds only position 0 of attrGroup6, so position 0 reads 2130968694 from either array, while
     * position 1 exists only in attrGroup6.
     */
    public static final int[] attrGroup7 = {
            2130968694,
    };
    public static final int[] attrGroup8 = {
            2130969154,
            2130969335,
    };
    public static final int[] attrGroup9 = {
            16843017,
            16843264,
            2130969060,
    };
    /**
     * Like attrGroup7, attrGroup19 and attrGroup25, this array has a single entry, so only
     * position 0 is valid for it.
     */
    public static final int[] attrGroup10 = {
            16843296,
    };
    public static final int[] attrGroup11 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968683,
            2130968684,
            2130968877,
            2130968963,
            2130969094,
            2130969096,
            2130969097,
            2130969098,
            2130969101,
            2130969102,
            2130969593,
            2130969641,
            2130969644,
            2130969704,
            2130969705,
    };
    public static final int[] attrGroup12 = {
            16843277,
            2130968908,
            2130968909,
            2130968910,
            2130968911,
            2130969574,
            2130970018,
            2130970019,
            2130970020,
    };
    public static final int[] attrGroup13 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969138,
            2130969147,
            2130969148,
            2130969155,
            2130969156,
            2130969160,
    };
    public static final int[] attrGroup14 = {
            2130968739,
            2130969979,
    };
    /**
     * Same two values in the same order as attrGroup14, but a separate array object. So
     * attrGroup14 == attrGroup15 is false while Arrays.equals on them is true, and a write into
     * one is not seen through the other.
     */
    public static final int[] attrGroup15 = {
            2130968739,
            2130969979,
    };
    /**
     * The pair 2130969641, 2130969644 also appears as neighbours in attrGroup3 (positions 11 and
     * 12), attrGroup4 (36 and 37), attrGroup11 (17 and 18), attrGroup21 (0 and 1) and attrGroup26
     * (52 and 53). A position that reaches them in one array does not reach them in another.
     */
    public static final int[] attrGroup16 = {
            2130969641,
            2130969644,
    };
    public static final int[] attrGroup17 = {
            16844159,
            2130969334,
    };
    /**
     * Holds attrGroup17's two values moved one place right behind a leading 16842804. So the value
     * at position 0 of attrGroup17 is at position 1 here.
     */
    public static final int[] attrGroup18 = {
            16842804,
            16844159,
            2130969334,
    };
    public static final int[] attrGroup19 = {
            2130968701,
    };
    public static final int[] attrGroup20 = {
            2130968872,
            2130968873,
            2130968874,
            2130968875,
            2130968876,
            2130968878,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
    };
    public static final int[] attrGroup21 = {
            2130969641,
            2130969644,
            2130969704,
            2130969705,
    };
    public static final int[] attrGroup22 = {
            16843039,
            2130968619,
            2130968645,
            2130968680,
            2130968683,
            2130968684,
            2130968963,
            2130969415,
    };
    /**
     * Up to position 21, the entry at position p equals 2130969746 + p. 2130969768 is absent, so
     * from position 22 on each entry is one higher: position 22 holds 2130969769 and position 24
     * holds 2130969771.
     */
    public static final int[] attrGroup23 = {
            2130969746,
            2130969747,
            2130969748,
            2130969749,
            2130969750,
            2130969751,
            2130969752,
            2130969753,
            2130969754,
            2130969755,
            2130969756,
            2130969757,
            2130969758,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130969769,
            2130969770,
            2130969771,
    };
    /**
     * The first twelve entries are small values and the last four, at positions 12 to 15, are
     * large ones. No attr value above 15 can be used with this 16-entry array.
     */
    public static final int[] attrGroup24 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969049,
            2130969058,
            2130969779,
            2130969816,
    };
    public static final int[] attrGroup25 = {
            2130969814,
    };
    /**
     * The longest array, with 62 entries at positions 0 to 61; it is the only one that any attr
     * value from 41 upward can address. For example, attrGroup26[attr29], with attr29 = 49, reads
     * position 49, which holds 2130969542.
     */
    public static final int[] attrGroup26 = {
            16842766,
            16842906,
            16843088,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130968889,
            2130968975,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130968990,
            2130968991,
            2130968992,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969086,
            2130969087,
            2130969088,
            2130969089,
            2130969509,
            2130969510,
            2130969511,
            2130969512,
            2130969513,
            2130969523,
            2130969524,
            2130969525,
            2130969542,
            2130969543,
            2130969544,
            2130969641,
            2130969644,
            2130969689,
            2130969690,
            2130969691,
            2130969692,
            2130969693,
            2130969729,
            2130969730,
            2130969731,
    };
    /**
     * 16842804 sits at position 0 here, as it does in attrGroup4 and attrGroup18, because it is
     * the smallest value in each of those ascending arrays.
     */
    public static final int[] attrGroup27 = {
            16842804,
            2130968985,
            2130968986,
    };
}
