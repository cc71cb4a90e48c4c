/*
 * Holds fixed integer tables: arrays of attribute ID numbers, and named positions that pick single
 * entries out of them. The class has no methods, so nothing is computed or checked here; a caller
 * reads one array and indexes it with one of the position constants. A position only means
 * something together with the array it is used on, because several arrays begin with the same IDs
 * and then drift apart, so one number picks different IDs in different arrays. Keeping positions
 * and array contents in step is left to whoever edits either side.
 */
package app.ui.attrs;

/**
 * Styleable attribute arrays and the attribute indices into them.
 */
public final class StyleableAttrIds {
    /**
     * Each constant is a zero-based array position, ranging from 0 up to 122 across this block,
     * and many values repeat under different suffixes. Java inlines compile-time constants like
     * these into every class that reads them, so a changed value reaches a reader only once that
     * reader is recompiled. A position is usable only on an array longer than its value. For
     * example, 7 picks 16843001 from PrimaryAttrIds, 16842996 from ExtendedAttrIds and 16843701
     * from ListAttrIds, but throws ArrayIndexOutOfBoundsException on PairAttrIds, which has two
     * entries.
     */
    public static final int attrIndex7 = 7;
    public static final int attrIndex112 = 112;
    public static final int attrIndex72 = 72;
    /**
     * Position 1 shows how early the arrays part ways. PrimaryAttrIds, CompactAttrIds and
     * WideAttrIds give 16842960, ExtendedAttrIds gives 16842965 and ListAttrIds gives 16842996. In
     * TinyAttrIds, position 1 is already the last entry, 2130968854.
     */
    public static final int attrIndex1 = 1;
    /**
     * Position 90 lies past the end of ListAttrIds (75 entries) and SparseAttrIds, but inside the
     * four long arrays. In PrimaryAttrIds it picks 2130969304.
     */
    public static final int attrIndex90 = 90;
    /**
     * Position 54 is where PrimaryAttrIds and CompactAttrIds first differ by a one-step shift:
     * Primary gives 2130969268, Compact gives 2130969269 and ExtendedAttrIds gives 2130969047.
     */
    public static final int attrIndex54 = 54;
    public static final int attrIndex9 = 9;
    public static final int attrIndex22 = 22;
    public static final int attrIndex32 = 32;
    /**
     * Same value as attrIndex90 and attrIndex90c, so all three reach the same position, and
     * editing one leaves the others unchanged. At 90, PrimaryAttrIds holds 2130969304,
     * ExtendedAttrIds 2130969302 and WideAttrIds 2130969301, because each array has a different
     * count of entries before that point.
     */
    public static final int attrIndex90b = 90;
    public static final int attrIndex24 = 24;
    /**
     * Position 0 holds 16842948 in PrimaryAttrIds, ExtendedAttrIds, CompactAttrIds, WideAttrIds
     * and ListAttrIds. The shorter arrays start elsewhere: SparseAttrIds with 2130968643,
     * PairAttrIds with 2130969486 and ColorAttrIds with 2130968854.
     */
    public static final int attrIndex0 = 0;
    /**
     * At 30, PrimaryAttrIds gives 2130968692, ExtendedAttrIds 2130968805 and WideAttrIds
     * 2130968643, since each array has a different set of entries in front of that position.
     */
    public static final int attrIndex30 = 30;
    public static final int attrIndex3 = 3;
    /**
     * At 104, PrimaryAttrIds gives 2130969319, ExtendedAttrIds 2130969317 and CompactAttrIds
     * 2130969901. Compact has dropped enough entries that its tail has moved this far forward.
     */
    public static final int attrIndex104 = 104;
    /**
     * 113 is the last position of ExtendedAttrIds (114 entries), where it holds 2130969330. The
     * same position in PrimaryAttrIds holds 2130969514, and it lies past the end of CompactAttrIds
     * (107 entries).
     */
    public static final int attrIndex113 = 113;
    public static final int attrIndex1b = 1;
    public static final int attrIndex10 = 10;
    public static final int attrIndex1c = 1;
    public static final int attrIndex58 = 58;
    public static final int attrIndex28 = 28;
    public static final int attrIndex22b = 22;
    public static final int attrIndex14 = 14;
    /**
     * One number, four IDs: position 68 gives 2130969282 in PrimaryAttrIds, 2130969280 in
     * ExtendedAttrIds, 2130969291 in CompactAttrIds and 2130969278 in WideAttrIds.
     */
    public static final int attrIndex68 = 68;
    public static final int attrIndex72b = 72;
    /**
     * At 48, PrimaryAttrIds gives 2130969041 while CompactAttrIds gives 2130969043, because
     * Compact is one entry shorter in front of this point. ExtendedAttrIds gives 2130969040.
     */
    public static final int attrIndex48 = 48;
    public static final int attrIndex85 = 85;
    public static final int attrIndex2 = 2;
    public static final int attrIndex94 = 94;
    public static final int attrIndex46 = 46;
    public static final int attrIndex15 = 15;
    public static final int attrIndex78 = 78;
    public static final int attrIndex92 = 92;
    public static final int attrIndex52 = 52;
    public static final int attrIndex23 = 23;
    public static final int attrIndex71 = 71;
    public static final int attrIndex99 = 99;
    public static final int attrIndex55 = 55;
    public static final int attrIndex72c = 72;
    public static final int attrIndex15b = 15;
    /**
     * 4 is the last position of FewAttrIds and ColorAttrIds (5 entries each), picking 2130969990
     * and 2130969591 respectively.
     */
    public static final int attrIndex4 = 4;
    public static final int attrIndex58b = 58;
    public static final int attrIndex68b = 68;
    public static final int attrIndex51 = 51;
    public static final int attrIndex1d = 1;
    public static final int attrIndex78b = 78;
    public static final int attrIndex51b = 51;
    public static final int attrIndex81 = 81;
    public static final int attrIndex0b = 0;
    public static final int attrIndex1e = 1;
    public static final int attrIndex100 = 100;
    public static final int attrIndex102 = 102;
    public static final int attrIndex108 = 108;
    public static final int attrIndex6 = 6;
    public static final int attrIndex31 = 31;
    /**
     * Only PrimaryAttrIds reaches 121, where it holds 2130969903. WideAttrIds has 121 entries, so
     * its last position is 120.
     */
    public static final int attrIndex121 = 121;
    public static final int attrIndex76 = 76;
    public static final int attrIndex94b = 94;
    public static final int attrIndex70 = 70;
    public static final int attrIndex81b = 81;
    public static final int attrIndex9b = 9;
    public static final int attrIndex65 = 65;
    public static final int attrIndex40 = 40;
    /**
     * Both FewAttrIds and ColorAttrIds have five entries (positions 0 to 4), so 5 is one past
     * their end. In SparseAttrIds, 5 picks 2130969514.
     */
    public static final int attrIndex5 = 5;
    public static final int attrIndex101 = 101;
    public static final int attrIndex69 = 69;
    public static final int attrIndex3b = 3;
    public static final int attrIndex4b = 4;
    /**
     * At 118, PrimaryAttrIds and WideAttrIds both hold 2130969569. Wide's earlier extra and
     * missing entries cancel out by this point, so matching here does not mean the two arrays
     * match at nearby positions.
     */
    public static final int attrIndex118 = 118;
    public static final int attrIndex48b = 48;
    public static final int attrIndex4c = 4;
    public static final int attrIndex14b = 14;
    public static final int attrIndex12 = 12;
    public static final int attrIndex103 = 103;
    public static final int attrIndex63 = 63;
    public static final int attrIndex16 = 16;
    public static final int attrIndex36 = 36;
    public static final int attrIndex26 = 26;
    public static final int attrIndex8 = 8;
    public static final int attrIndex82 = 82;
    public static final int attrIndex59 = 59;
    /**
     * 106 is the last position of CompactAttrIds (107 entries), where it picks 2130969990.
     * PrimaryAttrIds gives 2130969321 and ExtendedAttrIds gives 2130969317 at the same position.
     */
    public static final int attrIndex106 = 106;
    public static final int attrIndex30b = 30;
    public static final int attrIndex25 = 25;
    public static final int attrIndex26b = 26;
    public static final int attrIndex83 = 83;
    public static final int attrIndex88 = 88;
    public static final int attrIndex0c = 0;
    public static final int attrIndex42 = 42;
    public static final int attrIndex113b = 113;
    public static final int attrIndex93 = 93;
    public static final int attrIndex91 = 91;
    public static final int attrIndex0d = 0;
    public static final int attrIndex66 = 66;
    public static final int attrIndex41 = 41;
    public static final int attrIndex102b = 102;
    public static final int attrIndex67 = 67;
    public static final int attrIndex44 = 44;
    public static final int attrIndex35 = 35;
    public static final int attrIndex82b = 82;
    public static final int attrIndex4d = 4;
    public static final int attrIndex67b = 67;
    public static final int attrIndex61 = 61;
    public static final int attrIndex84 = 84;
    public static final int attrIndex101b = 101;
    public static final int attrIndex120 = 120;
    public static final int attrIndex47 = 47;
    public static final int attrIndex69b = 69;
    public static final int attrIndex75 = 75;
    public static final int attrIndex27 = 27;
    public static final int attrIndex3c = 3;
    public static final int attrIndex18 = 18;
    public static final int attrIndex8b = 8;
    public static final int attrIndex59b = 59;
    public static final int attrIndex5b = 5;
    public static final int attrIndex56 = 56;
    public static final int attrIndex64 = 64;
    public static final int attrIndex96 = 96;
    public static final int attrIndex105 = 105;
    public static final int attrIndex49 = 49;
    public static final int attrIndex104b = 104;
    public static final int attrIndex27b = 27;
    public static final int attrIndex100b = 100;
    public static final int attrIndex107 = 107;
    public static final int attrIndex32b = 32;
    public static final int attrIndex8c = 8;
    public static final int attrIndex95 = 95;
    public static final int attrIndex74 = 74;
    public static final int attrIndex68c = 68;
    public static final int attrIndex37 = 37;
    public static final int attrIndex60 = 60;
    public static final int attrIndex53 = 53;
    public static final int attrIndex63b = 63;
    public static final int attrIndex64b = 64;
    public static final int attrIndex63c = 63;
    public static final int attrIndex37b = 37;
    public static final int attrIndex53b = 53;
    public static final int attrIndex21 = 21;
    public static final int attrIndex5c = 5;
    public static final int attrIndex79 = 79;
    public static final int attrIndex93b = 93;
    public static final int attrIndex6b = 6;
    public static final int attrIndex16b = 16;
    public static final int attrIndex27c = 27;
    public static final int attrIndex62 = 62;
    public static final int attrIndex16c = 16;
    public static final int attrIndex19 = 19;
    public static final int attrIndex55b = 55;
    public static final int attrIndex97 = 97;
    public static final int attrIndex6c = 6;
    public static final int attrIndex46b = 46;
    public static final int attrIndex87 = 87;
    public static final int attrIndex95b = 95;
    public static final int attrIndex88b = 88;
    public static final int attrIndex8d = 8;
    public static final int attrIndex99b = 99;
    public static final int attrIndex64c = 64;
    public static final int attrIndex16d = 16;
    public static final int attrIndex7b = 7;
    public static final int attrIndex6d = 6;
    public static final int attrIndex20 = 20;
    public static final int attrIndex0e = 0;
    public static final int attrIndex74b = 74;
    public static final int attrIndex64d = 64;
    public static final int attrIndex0f = 0;
    public static final int attrIndex22c = 22;
    public static final int attrIndex90c = 90;
    public static final int attrIndex82c = 82;
    public static final int attrIndex1f = 1;
    public static final int attrIndex18b = 18;
    public static final int attrIndex29 = 29;
    public static final int attrIndex13 = 13;
    public static final int attrIndex21b = 21;
    public static final int attrIndex5d = 5;
    public static final int attrIndex70b = 70;
    public static final int attrIndex19b = 19;
    /**
     * 11 fits RangeAttrIds (12 entries), giving 2130969899. SmallDimensionAttrIds has only 11
     * entries, so its positions stop at 10.
     */
    public static final int attrIndex11 = 11;
    public static final int attrIndex57 = 57;
    public static final int attrIndex9c = 9;
    public static final int attrIndex4e = 4;
    public static final int attrIndex73 = 73;
    /**
     * At 117, PrimaryAttrIds holds 2130969568 and WideAttrIds holds 2130969527.
     */
    public static final int attrIndex117 = 117;
    public static final int attrIndex66b = 66;
    public static final int attrIndex25b = 25;
    public static final int attrIndex38 = 38;
    public static final int attrIndex1g = 1;
    public static final int attrIndex19c = 19;
    public static final int attrIndex81c = 81;
    public static final int attrIndex69c = 69;
    public static final int attrIndex7c = 7;
    public static final int attrIndex0g = 0;
    public static final int attrIndex20b = 20;
    public static final int attrIndex26c = 26;
    public static final int attrIndex17 = 17;
    public static final int attrIndex77 = 77;
    public static final int attrIndex76b = 76;
    public static final int attrIndex1h = 1;
    public static final int attrIndex80 = 80;
    public static final int attrIndex5e = 5;
    public static final int attrIndex111 = 111;
    public static final int attrIndex18c = 18;
    public static final int attrIndex59c = 59;
    /**
     * Same value as attrIndex10, and 10 is the last position of SmallDimensionAttrIds, which holds
     * 2130969429 there.
     */
    public static final int attrIndex10b = 10;
    public static final int attrIndex103b = 103;
    public static final int attrIndex54b = 54;
    public static final int attrIndex7d = 7;
    public static final int attrIndex8e = 8;
    public static final int attrIndex1i = 1;
    public static final int attrIndex47b = 47;
    public static final int attrIndex32c = 32;
    public static final int attrIndex31b = 31;
    public static final int attrIndex5f = 5;
    public static final int attrIndex2b = 2;
    public static final int attrIndex26d = 26;
    public static final int attrIndex66c = 66;
    public static final int attrIndex38b = 38;
    public static final int attrIndex66d = 66;
    /**
     * Largest position in the block. Only PrimaryAttrIds, with 123 entries (positions 0 to 122),
     * is long enough; its entry here is 2130969990.
     */
    public static final int attrIndex122 = 122;
    public static final int attrIndex23b = 23;
    public static final int attrIndex105b = 105;
    public static final int attrIndex6e = 6;
    public static final int attrIndex40b = 40;
    public static final int attrIndex55c = 55;
    public static final int attrIndex101c = 101;
    public static final int attrIndex3d = 3;
    public static final int attrIndex87b = 87;
    public static final int attrIndex35b = 35;
    public static final int attrIndex8f = 8;
    public static final int attrIndex33 = 33;
    public static final int attrIndex96b = 96;
    public static final int attrIndex68d = 68;
    public static final int attrIndex80b = 80;
    public static final int attrIndex2c = 2;
    public static final int attrIndex88c = 88;
    public static final int attrIndex2d = 2;
    public static final int attrIndex7e = 7;
    public static final int attrIndex50 = 50;
    public static final int attrIndex97b = 97;
    public static final int attrIndex2e = 2;
    public static final int attrIndex73b = 73;
    public static final int attrIndex49b = 49;
    public static final int attrIndex87c = 87;
    public static final int attrIndex59d = 59;
    public static final int attrIndex29b = 29;
    public static final int attrIndex17b = 17;
    public static final int attrIndex58c = 58;
    public static final int attrIndex20c = 20;
    public static final int attrIndex78c = 78;
    public static final int attrIndex50b = 50;
    public static final int attrIndex2f = 2;
    public static final int attrIndex33b = 33;
    public static final int attrIndex22d = 22;
    public static final int attrIndex24b = 24;
    public static final int attrIndex67c = 67;
    public static final int attrIndex94c = 94;
    public static final int attrIndex84b = 84;
    public static final int attrIndex89 = 89;
    public static final int attrIndex75b = 75;
    public static final int attrIndex24c = 24;
    public static final int attrIndex17c = 17;
    public static final int attrIndex10c = 10;
    public static final int attrIndex53c = 53;
    public static final int attrIndex28b = 28;
    public static final int attrIndex67d = 67;
    public static final int attrIndex119 = 119;
    public static final int attrIndex89b = 89;
    public static final int attrIndex79b = 79;
    public static final int attrIndex23c = 23;
    public static final int attrIndex18d = 18;
    public static final int attrIndex61b = 61;
    public static final int attrIndex56b = 56;
    public static final int attrIndex79c = 79;
    public static final int attrIndex0h = 0;
    public static final int attrIndex71b = 71;
    public static final int attrIndex21c = 21;
    public static final int attrIndex42b = 42;
    public static final int attrIndex17d = 17;
    public static final int attrIndex54c = 54;
    public static final int attrIndex97c = 97;
    public static final int attrIndex96c = 96;
    public static final int attrIndex65b = 65;
    public static final int attrIndex106b = 106;
    public static final int attrIndex104c = 104;
    public static final int attrIndex70c = 70;
    public static final int attrIndex18e = 18;
    public static final int attrIndex85b = 85;
    public static final int attrIndex31c = 31;
    public static final int attrIndex84c = 84;
    public static final int attrIndex2g = 2;
    public static final int attrIndex6f = 6;
    public static final int attrIndex0i = 0;
    public static final int attrIndex105c = 105;
    public static final int attrIndex15c = 15;
    public static final int attrIndex41b = 41;
    /**
     * At 109, PrimaryAttrIds gives 2130969326 and ExtendedAttrIds gives 2130969322, while
     * CompactAttrIds ends at 106.
     */
    public static final int attrIndex109 = 109;
    public static final int attrIndex0j = 0;
    public static final int attrIndex65c = 65;
    public static final int attrIndex107b = 107;
    public static final int attrIndex3e = 3;
    public static final int attrIndex0k = 0;
    public static final int attrIndex34 = 34;
    public static final int attrIndex86 = 86;
    public static final int attrIndex99c = 99;
    public static final int attrIndex15d = 15;
    public static final int attrIndex70d = 70;
    public static final int attrIndex22e = 22;
    public static final int attrIndex19d = 19;
    public static final int attrIndex39 = 39;
    public static final int attrIndex91b = 91;
    public static final int attrIndex77b = 77;
    public static final int attrIndex14c = 14;
    public static final int attrIndex77c = 77;
    public static final int attrIndex111b = 111;
    public static final int attrIndex106c = 106;
    public static final int attrIndex63d = 63;
    public static final int attrIndex9d = 9;
    public static final int attrIndex34b = 34;
    public static final int attrIndex100c = 100;
    public static final int attrIndex45 = 45;
    public static final int attrIndex45b = 45;
    public static final int attrIndex56c = 56;
    public static final int attrIndex103c = 103;
    public static final int attrIndex91c = 91;
    public static final int attrIndex80c = 80;
    public static final int attrIndex74c = 74;
    /**
     * At 115, PrimaryAttrIds gives 2130969527 and WideAttrIds gives 2130969514. This position is
     * past the end of ExtendedAttrIds and CompactAttrIds.
     */
    public static final int attrIndex115 = 115;
    public static final int attrIndex75c = 75;
    public static final int attrIndex57b = 57;
    public static final int attrIndex3f = 3;
    public static final int attrIndex23d = 23;
    public static final int attrIndex71c = 71;
    public static final int attrIndex93c = 93;
    public static final int attrIndex1j = 1;
    /**
     * At 110, PrimaryAttrIds gives 2130969330, while ExtendedAttrIds and WideAttrIds both give
     * 2130969323.
     */
    public static final int attrIndex110 = 110;
    public static final int attrIndex65d = 65;
    public static final int attrIndex11b = 11;
    public static final int attrIndex73c = 73;
    public static final int attrIndex7f = 7;
    public static final int attrIndex30c = 30;
    public static final int attrIndex4f = 4;
    public static final int attrIndex25c = 25;
    public static final int attrIndex6g = 6;
    public static final int attrIndex98 = 98;
    public static final int attrIndex17e = 17;
    public static final int attrIndex60b = 60;
    public static final int attrIndex43 = 43;
    public static final int attrIndex13b = 13;
    public static final int attrIndex39b = 39;
    public static final int attrIndex98b = 98;
    public static final int attrIndex89c = 89;
    public static final int attrIndex15e = 15;
    public static final int attrIndex13c = 13;
    public static final int attrIndex108b = 108;
    public static final int attrIndex54d = 54;
    public static final int attrIndex61c = 61;
    public static final int attrIndex28c = 28;
    public static final int attrIndex76c = 76;
    public static final int attrIndex3g = 3;
    public static final int attrIndex44b = 44;
    public static final int attrIndex3h = 3;
    public static final int attrIndex83b = 83;
    public static final int attrIndex95c = 95;
    public static final int attrIndex110b = 110;
    public static final int attrIndex33c = 33;
    public static final int attrIndex112b = 112;
    public static final int attrIndex57c = 57;
    public static final int attrIndex29c = 29;
    public static final int attrIndex52b = 52;
    public static final int attrIndex4g = 4;
    public static final int attrIndex2h = 2;
    public static final int attrIndex21d = 21;
    public static final int attrIndex43b = 43;
    public static final int attrIndex16e = 16;
    public static final int attrIndex4h = 4;
    public static final int attrIndex55d = 55;
    public static final int attrIndex60c = 60;
    public static final int attrIndex24d = 24;
    public static final int attrIndex3i = 3;
    public static final int attrIndex86b = 86;
    public static final int attrIndex92b = 92;
    public static final int attrIndex5g = 5;
    public static final int attrIndex116 = 116;
    public static final int attrIndex25d = 25;
    public static final int attrIndex1k = 1;
    public static final int attrIndex62b = 62;
    public static final int attrIndex4i = 4;
    public static final int attrIndex28d = 28;
    /**
     * At 86, PrimaryAttrIds gives 2130969300, ExtendedAttrIds 2130969298 and CompactAttrIds
     * 2130969318. The position is past the end of ListAttrIds (75 entries).
     */
    public static final int attrIndex86c = 86;

    /**
     * Longest array here, with 123 entries at positions 0 to 122, listed in ascending order like
     * the other arrays. Inserting or removing an entry shifts every later position, so each
     * constant used on this array would then pick a different ID. Its first 34 entries (positions
     * 0 to 33) match CompactAttrIds exactly. Every entry of FewAttrIds and RangeAttrIds also
     * occurs somewhere in this array.
     */
    public static final int[] PrimaryAttrIds = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968643,
        2130968644,
        2130968691,
        2130968692,
        2130968693,
        2130968764,
        2130968852,
        2130968853,
        2130968944,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969326,
        2130969330,
        2130969455,
        2130969456,
        2130969514,
        2130969522,
        2130969527,
        2130969567,
        2130969568,
        2130969569,
        2130969899,
        2130969901,
        2130969903,
        2130969990
    };

    /**
     * Has 114 entries (positions 0 to 113) and already differs from PrimaryAttrIds at position 1.
     * Shared IDs therefore sit at other positions: 16842972 is at 2 in PrimaryAttrIds but at 6
     * here. A position taken from one array cannot be reused on the other.
     */
    public static final int[] ExtendedAttrIds = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968691,
        2130968692,
        2130968693,
        2130968764,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130968849,
        2130968852,
        2130968853,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969260,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969326,
        2130969327,
        2130969330
    };

    /**
     * Has 107 entries (positions 0 to 106). It matches PrimaryAttrIds through position 33, then
     * diverges at 34, where it holds 2130968944 while Primary holds 2130968853. It also holds
     * 2130969457, which PrimaryAttrIds lacks.
     */
    public static final int[] CompactAttrIds = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968643,
        2130968644,
        2130968691,
        2130968692,
        2130968693,
        2130968764,
        2130968852,
        2130968944,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969268,
        2130969269,
        2130969270,
        2130969274,
        2130969278,
        2130969279,
        2130969280,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969297,
        2130969302,
        2130969303,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969326,
        2130969330,
        2130969455,
        2130969456,
        2130969457,
        2130969514,
        2130969522,
        2130969527,
        2130969567,
        2130969568,
        2130969569,
        2130969899,
        2130969901,
        2130969903,
        2130969990
    };

    /**
     * Has 121 entries (positions 0 to 120). Two extra IDs after position 12 push later entries
     * back by two, so 16843551 is at 13 in PrimaryAttrIds but at 15 here. Further additions and
     * omissions keep changing that offset along the array.
     */
    public static final int[] WideAttrIds = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968576,
        2130968643,
        2130968644,
        2130968691,
        2130968692,
        2130968693,
        2130968764,
        2130968852,
        2130968853,
        2130968919,
        2130968944,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969040,
        2130969041,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969326,
        2130969330,
        2130969455,
        2130969456,
        2130969514,
        2130969522,
        2130969527,
        2130969569,
        2130969901,
        2130969903
    };

    /**
     * Has 11 entries (positions 0 to 10), all of them from the 2130968661 to 2130969429 range.
     */
    public static final int[] SmallDimensionAttrIds = {
        2130968661,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968905,
        2130968906,
        2130968907,
        2130969429
    };

    /**
     * Has 75 entries (positions 0 to 74). Its position 7 holds 16843701, while position 7 in
     * PrimaryAttrIds holds 16843001.
     */
    public static final int[] ListAttrIds = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968691,
        2130968692,
        2130968693,
        2130968764,
        2130968852,
        2130968853,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969326,
        2130969330,
        2130969418,
        2130969424,
        2130969433,
        2130969436
    };

    /**
     * Has 10 entries (positions 0 to 9); the first is 2130968643 and the last 2130969901.
     */
    public static final int[] SparseAttrIds = {
        2130968643,
        2130968644,
        2130968944,
        2130969454,
        2130969456,
        2130969514,
        2130969567,
        2130969568,
        2130969569,
        2130969901
    };

    /**
     * Has only positions 0 and 1, so any constant above 1 throws ArrayIndexOutOfBoundsException
     * when used on it.
     */
    public static final int[] PairAttrIds = {
        2130969486,
        2130969489
    };

    /**
     * Has 5 entries, each of which also appears in PrimaryAttrIds, at positions 2, 13, 88, 111 and
     * 122. The positions differ between the two arrays, so a constant must match the array it
     * indexes.
     */
    public static final int[] FewAttrIds = {
        16842972,
        16843551,
        2130969302,
        2130969455,
        2130969990
    };

    /**
     * Has only positions 0 and 1. Its second entry, 2130968854, is also the first entry of
     * ColorAttrIds.
     */
    public static final int[] TinyAttrIds = {
        16842960,
        2130968854
    };

    /**
     * Has 12 entries (positions 0 to 11), all also present in PrimaryAttrIds, at positions 14 to
     * 22, 25, 26 and 119.
     */
    public static final int[] RangeAttrIds = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969899
    };

    /**
     * Has 5 entries (positions 0 to 4). It begins with 2130968854, followed by four consecutive
     * IDs from 2130969588 to 2130969591.
     */
    public static final int[] ColorAttrIds = {
        2130968854,
        2130969588,
        2130969589,
        2130969590,
        2130969591
    };
}
