/*
 * Holds 215 small int constants and 27 int arrays, with no methods. Every constant lies between 0
 * and 126, and values repeat freely, so a value cannot tell two constants apart. Every array is
 * strictly ascending, so any entries below 17 million come before those above 2.13 billion. The
 * arrays hold between 1 and 127 entries; ATTR_ARRAY_10 is the longest, and its 127 entries make
 * 126 the highest position any array offers, which is also the largest constant here.
 */
package app.resource;

public final class StyleableAttrIds {
    /**
     * These ints are compile-time constants that javac inlines into callers, so editing one has no
     * effect on already compiled readers until they are rebuilt. The arrays below are not inlined;
     * each is created once, when the class is initialized.
     */
    public static final int ATTR_001 = 4;
    public static final int ATTR_002 = 3;
    public static final int ATTR_003 = 3;
    public static final int ATTR_004 = 11;
    public static final int ATTR_005 = 5;
    public static final int ATTR_006 = 1;
    public static final int ATTR_007 = 1;
    public static final int ATTR_008 = 18;
    public static final int ATTR_009 = 3;
    public static final int ATTR_010 = 5;
    public static final int ATTR_011 = 3;
    public static final int ATTR_012 = 14;
    public static final int ATTR_013 = 16;
    public static final int ATTR_014 = 5;
    public static final int ATTR_015 = 6;
    public static final int ATTR_016 = 14;
    public static final int ATTR_017 = 14;
    public static final int ATTR_018 = 2;
    public static final int ATTR_019 = 6;
    public static final int ATTR_020 = 21;
    public static final int ATTR_021 = 1;
    public static final int ATTR_022 = 7;
    public static final int ATTR_023 = 2;
    public static final int ATTR_024 = 17;
    public static final int ATTR_025 = 9;
    public static final int ATTR_026 = 3;
    /**
     * 0 is a valid position in every array here because none of the 27 is empty. It is the only
     * position in the one-entry arrays ATTR_ARRAY_02, ATTR_ARRAY_03 and ATTR_ARRAY_11.
     */
    public static final int ATTR_027 = 0;
    /**
     * 117 is one of twelve constants of 30 or more, and only ATTR_ARRAY_10 has that many entries;
     * counting from 0, its position 117 holds 2130970008.
     */
    public static final int ATTR_028 = 117;
    public static final int ATTR_029 = 124;
    public static final int ATTR_030 = 21;
    public static final int ATTR_031 = 0;
    public static final int ATTR_032 = 18;
    public static final int ATTR_033 = 9;
    public static final int ATTR_034 = 8;
    public static final int ATTR_035 = 0;
    public static final int ATTR_036 = 2;
    public static final int ATTR_037 = 15;
    /**
     * The values 116 through 126 each occur exactly once in this class and match, one for one, the
     * last eleven positions of ATTR_ARRAY_10.
     */
    public static final int ATTR_038 = 119;
    public static final int ATTR_039 = 2;
    public static final int ATTR_040 = 3;
    public static final int ATTR_041 = 13;
    public static final int ATTR_042 = 6;
    public static final int ATTR_043 = 122;
    public static final int ATTR_044 = 20;
    public static final int ATTR_045 = 0;
    public static final int ATTR_046 = 5;
    public static final int ATTR_047 = 14;
    public static final int ATTR_048 = 1;
    public static final int ATTR_049 = 3;
    public static final int ATTR_050 = 8;
    public static final int ATTR_051 = 0;
    public static final int ATTR_052 = 0;
    public static final int ATTR_053 = 1;
    public static final int ATTR_054 = 9;
    public static final int ATTR_055 = 1;
    public static final int ATTR_056 = 1;
    public static final int ATTR_057 = 7;
    public static final int ATTR_058 = 15;
    public static final int ATTR_059 = 118;
    public static final int ATTR_060 = 3;
    public static final int ATTR_061 = 4;
    public static final int ATTR_062 = 3;
    public static final int ATTR_063 = 5;
    public static final int ATTR_064 = 8;
    public static final int ATTR_065 = 3;
    public static final int ATTR_066 = 2;
    public static final int ATTR_067 = 3;
    public static final int ATTR_068 = 15;
    public static final int ATTR_069 = 120;
    public static final int ATTR_070 = 123;
    public static final int ATTR_071 = 5;
    public static final int ATTR_072 = 4;
    public static final int ATTR_073 = 3;
    public static final int ATTR_074 = 0;
    public static final int ATTR_075 = 3;
    public static final int ATTR_076 = 25;
    public static final int ATTR_077 = 12;
    public static final int ATTR_078 = 10;
    public static final int ATTR_079 = 1;
    public static final int ATTR_080 = 20;
    public static final int ATTR_081 = 26;
    public static final int ATTR_082 = 27;
    public static final int ATTR_083 = 1;
    public static final int ATTR_084 = 12;
    public static final int ATTR_085 = 2;
    public static final int ATTR_086 = 13;
    public static final int ATTR_087 = 27;
    public static final int ATTR_088 = 5;
    public static final int ATTR_089 = 12;
    public static final int ATTR_090 = 4;
    public static final int ATTR_091 = 12;
    public static final int ATTR_092 = 14;
    /**
     * 28 is the last position of ATTR_ARRAY_01, whose 29 entries end with 2130969879.
     * ATTR_ARRAY_10 and ATTR_ARRAY_24 are the only other arrays at least that long.
     */
    public static final int ATTR_093 = 28;
    public static final int ATTR_094 = 1;
    public static final int ATTR_095 = 2;
    public static final int ATTR_096 = 4;
    public static final int ATTR_097 = 4;
    public static final int ATTR_098 = 1;
    public static final int ATTR_099 = 4;
    public static final int ATTR_100 = 4;
    public static final int ATTR_101 = 10;
    public static final int ATTR_102 = 12;
    public static final int ATTR_103 = 0;
    public static final int ATTR_104 = 11;
    public static final int ATTR_105 = 17;
    public static final int ATTR_106 = 0;
    public static final int ATTR_107 = 6;
    public static final int ATTR_108 = 10;
    public static final int ATTR_109 = 5;
    public static final int ATTR_110 = 11;
    public static final int ATTR_111 = 3;
    public static final int ATTR_112 = 1;
    public static final int ATTR_113 = 0;
    public static final int ATTR_114 = 26;
    public static final int ATTR_115 = 2;
    public static final int ATTR_116 = 4;
    public static final int ATTR_117 = 13;
    public static final int ATTR_118 = 22;
    public static final int ATTR_119 = 4;
    public static final int ATTR_120 = 0;
    public static final int ATTR_121 = 0;
    public static final int ATTR_122 = 1;
    public static final int ATTR_123 = 0;
    public static final int ATTR_124 = 121;
    public static final int ATTR_125 = 6;
    public static final int ATTR_126 = 9;
    public static final int ATTR_127 = 0;
    public static final int ATTR_128 = 2;
    public static final int ATTR_129 = 10;
    public static final int ATTR_130 = 12;
    public static final int ATTR_131 = 4;
    public static final int ATTR_132 = 13;
    public static final int ATTR_133 = 0;
    public static final int ATTR_134 = 19;
    public static final int ATTR_135 = 8;
    public static final int ATTR_136 = 5;
    public static final int ATTR_137 = 16;
    public static final int ATTR_138 = 23;
    public static final int ATTR_139 = 1;
    public static final int ATTR_140 = 1;
    public static final int ATTR_141 = 6;
    public static final int ATTR_142 = 19;
    public static final int ATTR_143 = 2;
    public static final int ATTR_144 = 3;
    public static final int ATTR_145 = 11;
    public static final int ATTR_146 = 1;
    public static final int ATTR_147 = 9;
    public static final int ATTR_148 = 28;
    public static final int ATTR_149 = 10;
    public static final int ATTR_150 = 2;
    public static final int ATTR_151 = 1;
    public static final int ATTR_152 = 0;
    public static final int ATTR_153 = 0;
    public static final int ATTR_154 = 25;
    public static final int ATTR_155 = 7;
    public static final int ATTR_156 = 11;
    public static final int ATTR_157 = 12;
    public static final int ATTR_158 = 7;
    public static final int ATTR_159 = 1;
    public static final int ATTR_160 = 24;
    /**
     * 116 selects 2130969984 in ATTR_ARRAY_10, the entry just before its closing run of ten
     * consecutive values, 2130970008 to 2130970017.
     */
    public static final int ATTR_161 = 116;
    public static final int ATTR_162 = 1;
    public static final int ATTR_163 = 1;
    public static final int ATTR_164 = 13;
    public static final int ATTR_165 = 5;
    public static final int ATTR_166 = 13;
    public static final int ATTR_167 = 8;
    public static final int ATTR_168 = 0;
    /**
     * 126 is the largest constant and the last position of ATTR_ARRAY_10, which holds 2130970017
     * there. A position of 127 or more would throw ArrayIndexOutOfBoundsException on any array
     * here.
     */
    public static final int ATTR_169 = 126;
    public static final int ATTR_170 = 13;
    public static final int ATTR_171 = 2;
    public static final int ATTR_172 = 0;
    public static final int ATTR_173 = 7;
    public static final int ATTR_174 = 11;
    public static final int ATTR_175 = 22;
    public static final int ATTR_176 = 10;
    public static final int ATTR_177 = 4;
    public static final int ATTR_178 = 3;
    public static final int ATTR_179 = 6;
    public static final int ATTR_180 = 14;
    public static final int ATTR_181 = 0;
    public static final int ATTR_182 = 17;
    public static final int ATTR_183 = 2;
    public static final int ATTR_184 = 125;
    public static final int ATTR_185 = 2;
    public static final int ATTR_186 = 15;
    public static final int ATTR_187 = 16;
    public static final int ATTR_188 = 0;
    public static final int ATTR_189 = 5;
    public static final int ATTR_190 = 22;
    public static final int ATTR_191 = 7;
    public static final int ATTR_192 = 9;
    public static final int ATTR_193 = 4;
    /**
     * 86 is the only constant between 30 and 115. In ATTR_ARRAY_10, positions 77 to 85 hold the
     * run 2130969342 to 2130969350, so position 86 holds 2130969506.
     */
    public static final int ATTR_194 = 86;
    public static final int ATTR_195 = 2;
    public static final int ATTR_196 = 17;
    public static final int ATTR_197 = 0;
    public static final int ATTR_198 = 20;
    public static final int ATTR_199 = 8;
    public static final int ATTR_200 = 0;
    public static final int ATTR_201 = 7;
    public static final int ATTR_202 = 6;
    public static final int ATTR_203 = 10;
    public static final int ATTR_204 = 5;
    public static final int ATTR_205 = 2;
    /**
     * 29 is the highest constant below 86 and the last position of ATTR_ARRAY_24, whose 30 entries
     * end at 2130969878. ATTR_ARRAY_10 is the only other array that long.
     */
    public static final int ATTR_206 = 29;
    public static final int ATTR_207 = 2;
    public static final int ATTR_208 = 18;
    public static final int ATTR_209 = 2;
    public static final int ATTR_210 = 7;
    public static final int ATTR_211 = 2;
    public static final int ATTR_212 = 7;
    public static final int ATTR_213 = 15;
    public static final int ATTR_214 = 8;
    public static final int ATTR_215 = 0;
    /**
     * 29 entries, positions 0 to 28. Inserting an entry shifts every later position by one, so a
     * stored position past the insertion point would then select a different value. This array
     * shares 2130968857 through 2130968862, 2130969357, 2130969530, 2130969708 and 2130969869 with
     * ATTR_ARRAY_24, so a value alone does not show which array it came from.
     */
    public static final int[] ATTR_ARRAY_01 = new int[]{2130968674, 2130968681, 2130968682, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968904, 2130968936, 2130968937, 2130968963, 2130969078, 2130969084, 2130969090, 2130969091, 2130969094, 2130969115, 2130969145, 2130969357, 2130969476, 2130969530, 2130969553, 2130969554, 2130969708, 2130969711, 2130969869, 2130969879};
    /**
     * This array and the next each hold a single value, so 0 is their only valid position.
     */
    public static final int[] ATTR_ARRAY_02 = new int[]{16842931};
    public static final int[] ATTR_ARRAY_03 = new int[]{16843071};
    /**
     * Six entries; all but 2130968818 also occur in ATTR_ARRAY_01, and they appear in the same
     * relative order because both arrays ascend.
     */
    public static final int[] ATTR_ARRAY_04 = new int[]{2130968674, 2130968681, 2130968818, 2130969078, 2130969711, 2130969879};
    /**
     * Eight entries; its first value, 16842994, is also the entry at position 1 of ATTR_ARRAY_27.
     */
    public static final int[] ATTR_ARRAY_05 = new int[]{16842994, 2130968735, 2130968736, 2130969340, 2130969341, 2130969465, 2130969653, 2130969661};
    public static final int[] ATTR_ARRAY_06 = new int[]{16843033, 2130969684, 2130969867, 2130969868};
    /**
     * Four entries; 16843074 also sits at position 2 of ATTR_ARRAY_22.
     */
    public static final int[] ATTR_ARRAY_07 = new int[]{16843074, 2130969848, 2130969849, 2130969850};
    /**
     * Seven entries, all below 17 million; its first value, 16842804, also opens ATTR_ARRAY_09.
     */
    public static final int[] ATTR_ARRAY_08 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 21 entries, positions 0 to 20. 2130969049, 2130969058, 2130969779 and 2130969816 sit at
     * positions 15, 16, 19 and 20 here but at positions 12 to 15 in ATTR_ARRAY_23, so one value
     * can occupy different positions in different arrays.
     */
    public static final int[] ATTR_ARRAY_09 = new int[]{16842804, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130969023, 2130969049, 2130969058, 2130969257, 2130969334, 2130969779, 2130969816};
    /**
     * 127 entries, the longest array: two values below 17 million at positions 0 and 1, then 125
     * ascending values from 2130968585 to 2130970017.
     */
    public static final int[] ATTR_ARRAY_10 = new int[]{16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968621, 2130968623, 2130968624, 2130968625, 2130968626, 2130968663, 2130968711, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968737, 2130968738, 2130968766, 2130968773, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968837, 2130968838, 2130968844, 2130968870, 2130968926, 2130968931, 2130968932, 2130968938, 2130968940, 2130968955, 2130968956, 2130968959, 2130968960, 2130968962, 2130969090, 2130969110, 2130969336, 2130969337, 2130969338, 2130969339, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969506, 2130969507, 2130969508, 2130969529, 2130969531, 2130969572, 2130969575, 2130969576, 2130969577, 2130969618, 2130969625, 2130969627, 2130969628, 2130969676, 2130969677, 2130969742, 2130969790, 2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969810, 2130969811, 2130969881, 2130969882, 2130969885, 2130969886, 2130969984, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017};
    /**
     * One entry, so position 0 is the only valid index.
     */
    public static final int[] ATTR_ARRAY_11 = new int[]{2130968630};
    public static final int[] ATTR_ARRAY_12 = new int[]{16843015, 2130968733, 2130968739, 2130968740};
    /**
     * Nine entries; 2130968937, at position 5, also appears in ATTR_ARRAY_01.
     */
    public static final int[] ATTR_ARRAY_13 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968937, 2130968939, 2130969425, 2130969648};
    public static final int[] ATTR_ARRAY_14 = new int[]{16843436, 16843437};
    /**
     * Six entries, all below 17 million; all of them except 16843232 also occur in ATTR_ARRAY_16.
     */
    public static final int[] ATTR_ARRAY_15 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries: thirteen values below 17 million at positions 0 to 12, then ten values above
     * 2.13 billion at positions 13 to 22.
     */
    public static final int[] ATTR_ARRAY_16 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968618, 2130968620, 2130968632, 2130968856, 2130969101, 2130969102, 2130969484, 2130969647, 2130969888};
    /**
     * Nine entries; 16842926 here is also position 1 of ATTR_ARRAY_10.
     */
    public static final int[] ATTR_ARRAY_17 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969545, 2130969706};
    /**
     * Three entries; 16843126 also appears at position 1 of ATTR_ARRAY_21.
     */
    public static final int[] ATTR_ARRAY_18 = new int[]{16843126, 16843465, 2130969497};
    public static final int[] ATTR_ARRAY_19 = new int[]{2130969499, 2130969505};
    /**
     * 17 entries: four below 17 million, then thirteen larger ones. 16842970, at position 0 here,
     * is position 1 of ATTR_ARRAY_25.
     */
    public static final int[] ATTR_ARRAY_20 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968811, 2130968845, 2130968913, 2130969068, 2130969103, 2130969259, 2130969570, 2130969571, 2130969616, 2130969617, 2130969707, 2130969733, 2130969991};
    /**
     * Five entries; its last one, 2130969530, also occurs in ATTR_ARRAY_01 and ATTR_ARRAY_24.
     */
    public static final int[] ATTR_ARRAY_21 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969530};
    /**
     * 14 entries: three below 17 million at positions 0 to 2, then eleven larger ones at positions
     * 3 to 13.
     */
    public static final int[] ATTR_ARRAY_22 = new int[]{16843044, 16843045, 16843074, 2130969652, 2130969678, 2130969738, 2130969739, 2130969743, 2130969842, 2130969843, 2130969844, 2130969892, 2130969897, 2130969898};
    /**
     * 16 entries: twelve below 17 million, then at positions 12 to 15 the four values it shares
     * with ATTR_ARRAY_09.
     */
    public static final int[] ATTR_ARRAY_23 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969049, 2130969058, 2130969779, 2130969816};
    /**
     * 30 entries, positions 0 to 29; apart from ATTR_ARRAY_10, it is the only array long enough to
     * have a position 29.
     */
    public static final int[] ATTR_ARRAY_24 = new int[]{16842927, 16843072, 2130968734, 2130968819, 2130968820, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130969357, 2130969358, 2130969416, 2130969426, 2130969474, 2130969475, 2130969530, 2130969708, 2130969709, 2130969710, 2130969869, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878};
    public static final int[] ATTR_ARRAY_25 = new int[]{16842752, 16842970, 2130969501, 2130969504, 2130969836};
    /**
     * Three entries; 16842964 appears in no other array here.
     */
    public static final int[] ATTR_ARRAY_26 = new int[]{16842964, 2130968683, 2130968684};
    /**
     * Three entries, all below 17 million. 16842960 also appears in ATTR_ARRAY_15 and
     * ATTR_ARRAY_16, and 16842994 in ATTR_ARRAY_05.
     */
    public static final int[] ATTR_ARRAY_27 = new int[]{16842960, 16842994, 16842995};
}
