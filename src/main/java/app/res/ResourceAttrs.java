/*
 * Holds fixed tables of attribute ids, one int array per set, with int constants that give the
 * position of single attributes inside those arrays. Nothing is computed: every member is a public
 * static final field set once when the class loads, and the class declares no methods. A caller
 * pairs an array with the index constants that share its name, because the same id often sits at
 * different positions in different sets. The index constants are compile-time constants, so code
 * compiled against them carries the numbers itself and must be recompiled if an array is
 * reordered.
 */
package app.res;

/**
 * Styleable attribute sets and the indices of attributes within them. Sets without a descriptive
 * name are named after their first attribute id, plus an id that only they contain where several
 * sets start with the same one. Index constants are named after their set.
 */
public final class ResourceAttrs {
    /**
     * Twenty-nine ids with no index constants of their own. The six ids 2130968942 through
     * 2130968947 sit at positions 3 to 8 here but at positions 5 to 10 in
     * attrs010100AFWith01010140, so a position worked out for one set cannot be reused on the
     * other.
     */
    public static final int[] styleableLayoutAttrs = {
            2130968663, 2130968670, 2130968671, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
            2130968947, 2130968999, 2130969035, 2130969036, 2130969082, 2130969217, 2130969227, 2130969233,
            2130969234, 2130969238, 2130969259, 2130969291, 2130969447, 2130969594, 2130969665, 2130969684,
            2130969685, 2130969885, 2130969889, 2130970045, 2130970060};
    /**
     * Single-entry set, so 0 is its only valid position. Its id 16842931 also opens
     * attrs010100B3With7F0402FF and attrs010100B3With01010181, and it sits at position 0 of
     * attrs010100D4With010100B3.
     */
    public static final int[] styleableColorAttrs = {16842931};
    /**
     * Single-entry set holding 16843071. The same id opens attrs0101013F and is position 3 of
     * attrs0101000EWith0101009A, where attrs0101000EWith0101009AIndex3 selects it; here only
     * position 0 exists.
     */
    public static final int[] styleableSizeAttrs = {16843071};
    /**
     * Length zero, so there is no valid position: reading any element throws
     * ArrayIndexOutOfBoundsException, and no index constants are declared for it.
     */
    public static final int[] styleableEmptyAttrs = {};
    /**
     * Six ids. The first two hold positions 0 and 1 here and in styleableLayoutAttrs, but
     * 2130969217 is position 3 here and position 13 in the layout set, so positions cannot be
     * carried from one set to the other.
     */
    public static final int[] styleableFrameAttrs = {
            2130968663, 2130968670, 2130968857, 2130969217, 2130969889, 2130970060};
    /**
     * Two entries, 2130969117 at position 0 and 2130969268 at position 1; no constants name these
     * positions.
     */
    public static final int[] styleableButtonAttrs = {2130969117, 2130969268};
    /**
     * Eight ids led by 16842994. The same id is position 1 in both attrs01010002With010100F2 and
     * attrs010100D0With010100F3, so it moves from 0 to 1 between this set and those.
     */
    public static final int[] styleableTextAttrs = {
            16842994, 2130968745, 2130968748, 2130969435, 2130969436, 2130969589, 2130969798, 2130969807};
    /**
     * Holds exactly the same six ids, in the same order, as attrs0101011C; both are separate array
     * objects, so equality by reference between them is false even though their contents match.
     */
    public static final int[] styleableIconAttrs = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two ids. 16843161 at position 1 here is position 0 in styleableTabAttrs and the only entry
     * of attrs01010199.
     */
    public static final int[] styleableListAttrs = {16842960, 16843161};
    /**
     * Four ids. Reading 16843161 means position 0 here but position 1 in styleableListAttrs.
     */
    public static final int[] styleableTabAttrs = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids whose positions are all named by the constants that follow. 2130969082 sits at
     * position 3 here, at 12 in styleableLayoutAttrs and at 4 in attrs0101000EWith7F04008D, which
     * is why each set carries its own index constants.
     */
    public static final int[] styleableMenuAttrs = {
            16842964, 16843919, 16844096, 2130969082, 2130969118, 2130969422, 2130969423, 2130969424,
            2130969872};
    /**
     * Each constant equals the position it names, 0 through 8, one for every entry; for example
     * styleableMenuAttrsIndex5 selects 2130969422. Inserting or removing an id shifts every later
     * entry, so every constant from that point on would have to be renumbered in step.
     */
    public static final int styleableMenuAttrsIndex0 = 0;
    public static final int styleableMenuAttrsIndex1 = 1;
    public static final int styleableMenuAttrsIndex2 = 2;
    public static final int styleableMenuAttrsIndex3 = 3;
    public static final int styleableMenuAttrsIndex4 = 4;
    public static final int styleableMenuAttrsIndex5 = 5;
    public static final int styleableMenuAttrsIndex6 = 6;
    public static final int styleableMenuAttrsIndex7 = 7;
    public static final int styleableMenuAttrsIndex8 = 8;
    /**
     * Four ids with no index constants; their positions 0 to 3 have to be counted from this list.
     */
    public static final int[] styleableScrollAttrs = {2130969863, 2130969864, 2130969868, 2130969869};
    /**
     * Three consecutive ids, 2130969417 to 2130969419, each named by a constant below.
     */
    public static final int[] styleableDividerAttrs = {2130969417, 2130969418, 2130969419};
    /**
     * The constants match positions 0 to 2, so styleableDividerAttrsIndex1 selects 2130969418; an
     * index of 3 or more is outside this array.
     */
    public static final int styleableDividerAttrsIndex0 = 0;
    public static final int styleableDividerAttrsIndex1 = 1;
    public static final int styleableDividerAttrsIndex2 = 2;
    /**
     * Also zero-length, like styleableEmptyAttrs. Each empty initializer creates its own array, so
     * comparing the two with == gives false.
     */
    public static final int[] styleableShadowAttrs = {};
    /**
     * Four ids led by 16843033; 2130969850, 2130970042 and 2130970043 sit at positions 1, 2 and 3,
     * and no constants name any of them.
     */
    public static final int[] styleableBorderAttrs = {16843033, 2130969850, 2130970042, 2130970043};
    /**
     * Four ids. 16843074 at position 0 here is position 2 in attrs01010124.
     */
    public static final int[] styleableCardAttrs = {16843074, 2130970036, 2130970037, 2130970038};
    /**
     * Seven ids led by 16842804. The same id also opens styleableToolbarAttrs and the six sets
     * whose names begin attrs01010034With, so the first position agrees across all of them, but
     * later ones do not.
     */
    public static final int[] styleablePaddingAttrs = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two ids. It contains the four ids that end attrs01010095, 2130969190, 2130969199,
     * 2130969948 and 2130970005, at positions 16, 17, 20 and 21 here and 12 to 15 there;
     * 2130969331 and 2130969427 sit between them here.
     */
    public static final int[] styleableToolbarAttrs = {
            16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969065, 2130969066, 2130969067, 2130969068, 2130969086, 2130969152,
            2130969190, 2130969199, 2130969331, 2130969427, 2130969948, 2130970005};
    /**
     * A long id list with no index constants declared, so any position within it has to be found
     * by counting entries.
     */
    public static final int[] styleableDialogAttrs = {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968617, 2130968624, 2130968625, 2130968626, 2130968627, 2130968654,
            2130968718, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968750, 2130968751,
            2130968794, 2130968805, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968902, 2130968904, 2130968926, 2130968957, 2130969026, 2130969031, 2130969032,
            2130969041, 2130969046, 2130969073, 2130969074, 2130969078, 2130969079, 2130969081, 2130969233,
            2130969252, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969438, 2130969439,
            2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969626, 2130969627,
            2130969628, 2130969664, 2130969666, 2130969695, 2130969697, 2130969698, 2130969699, 2130969729,
            2130969734, 2130969736, 2130969737, 2130969818, 2130969819, 2130969906, 2130969972, 2130969974,
            2130969975, 2130969976, 2130969978, 2130969979, 2130969980, 2130969981, 2130969992, 2130969993,
            2130970064, 2130970065, 2130970068, 2130970069, 2130970120, 2130970149, 2130970150, 2130970151,
            2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158};
    /**
     * Twenty-seven ids; the first eighteen all lie between 2130968652 and 2130968692, and every
     * position is named by a constant below.
     */
    public static final int[] styleableSpinnerAttrs = {
            2130968652, 2130968664, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130968681,
            2130968682, 2130968683, 2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130969235, 2130969236, 2130969330, 2130969514, 2130969519, 2130969603,
            2130969605, 2130970118, 2130970119};
    /**
     * The constants cover positions 0 to 26, one for each entry. For example
     * styleableSpinnerAttrsIndex18 selects 2130969235, the first id above 2130968692.
     */
    public static final int styleableSpinnerAttrsIndex0 = 0;
    public static final int styleableSpinnerAttrsIndex1 = 1;
    public static final int styleableSpinnerAttrsIndex2 = 2;
    public static final int styleableSpinnerAttrsIndex3 = 3;
    public static final int styleableSpinnerAttrsIndex4 = 4;
    public static final int styleableSpinnerAttrsIndex5 = 5;
    public static final int styleableSpinnerAttrsIndex6 = 6;
    public static final int styleableSpinnerAttrsIndex7 = 7;
    public static final int styleableSpinnerAttrsIndex8 = 8;
    public static final int styleableSpinnerAttrsIndex9 = 9;
    public static final int styleableSpinnerAttrsIndex10 = 10;
    public static final int styleableSpinnerAttrsIndex11 = 11;
    public static final int styleableSpinnerAttrsIndex12 = 12;
    public static final int styleableSpinnerAttrsIndex13 = 13;
    public static final int styleableSpinnerAttrsIndex14 = 14;
    public static final int styleableSpinnerAttrsIndex15 = 15;
    public static final int styleableSpinnerAttrsIndex16 = 16;
    public static final int styleableSpinnerAttrsIndex17 = 17;
    public static final int styleableSpinnerAttrsIndex18 = 18;
    public static final int styleableSpinnerAttrsIndex19 = 19;
    public static final int styleableSpinnerAttrsIndex20 = 20;
    public static final int styleableSpinnerAttrsIndex21 = 21;
    public static final int styleableSpinnerAttrsIndex22 = 22;
    public static final int styleableSpinnerAttrsIndex23 = 23;
    public static final int styleableSpinnerAttrsIndex24 = 24;
    public static final int styleableSpinnerAttrsIndex25 = 25;
    public static final int styleableSpinnerAttrsIndex26 = 26;
    /**
     * Worked example of the naming rule: 16843065 written in hex is 0x01010139, the digits in the
     * name. Ten ids, no index constants.
     */
    public static final int[] attrs01010139 = {
            16843065, 2130969223, 2130969260, 2130969266, 2130969531, 2130969786, 2130969788, 2130970077,
            2130970080, 2130970087};
    /**
     * Seventeen ids, no index constants. 2130969618, 2130969620 and 2130969621 sit at positions 13
     * to 15 here, at 17 to 19 in attrs0101011FWith7F04007F and at 3 to 5 in attrs7F04036E.
     */
    public static final int[] attrs7F04002B = {
            2130968619, 2130968672, 2130969082, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969228, 2130969525, 2130969593, 2130969618, 2130969620, 2130969621,
            2130969709};
    /**
     * Five ids; 16843072 written in hex is 0x01010140. Positions 3 and 4 hold 2130969752 and
     * 2130969760, the two ids that make up attrs7F040498.
     */
    public static final int[] attrs01010140 = {16843072, 2130968932, 2130969285, 2130969752, 2130969760};
    /**
     * Only positions 0 to 2 are named; attrs01010140Index1 selects 2130968932. The last two
     * entries are named by no constant of this set.
     */
    public static final int attrs01010140Index0 = 0;
    public static final int attrs01010140Index1 = 1;
    public static final int attrs01010140Index2 = 2;
    /**
     * Twenty-four ids. Three sets start with 16843039, so the name adds 0x7F04007F, which is
     * 2130968703 at position 5 and is found in neither attrs0101011FWith7F04017F nor
     * attrs0101011FWith7F040025.
     */
    public static final int[] attrs0101011FWith7F04007F = {
            16843039, 16843040, 16843840, 2130968672, 2130968702, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968708, 2130968709, 2130968710, 2130968711, 2130969210, 2130969454, 2130969455,
            2130969456, 2130969618, 2130969620, 2130969621, 2130969625, 2130969752, 2130969760, 2130969785};
    /**
     * The constants run 0 through 21, then 23. Position 21, 2130969752, has a constant, but
     * position 22, 2130969760, is named by none; position 23 selects 2130969785.
     */
    public static final int attrs0101011FWith7F04007FIndex0 = 0;
    public static final int attrs0101011FWith7F04007FIndex1 = 1;
    public static final int attrs0101011FWith7F04007FIndex2 = 2;
    public static final int attrs0101011FWith7F04007FIndex3 = 3;
    public static final int attrs0101011FWith7F04007FIndex4 = 4;
    public static final int attrs0101011FWith7F04007FIndex5 = 5;
    public static final int attrs0101011FWith7F04007FIndex6 = 6;
    public static final int attrs0101011FWith7F04007FIndex7 = 7;
    public static final int attrs0101011FWith7F04007FIndex8 = 8;
    public static final int attrs0101011FWith7F04007FIndex9 = 9;
    public static final int attrs0101011FWith7F04007FIndex10 = 10;
    public static final int attrs0101011FWith7F04007FIndex11 = 11;
    public static final int attrs0101011FWith7F04007FIndex12 = 12;
    public static final int attrs0101011FWith7F04007FIndex13 = 13;
    public static final int attrs0101011FWith7F04007FIndex14 = 14;
    public static final int attrs0101011FWith7F04007FIndex15 = 15;
    public static final int attrs0101011FWith7F04007FIndex16 = 16;
    public static final int attrs0101011FWith7F04007FIndex17 = 17;
    public static final int attrs0101011FWith7F04007FIndex18 = 18;
    public static final int attrs0101011FWith7F04007FIndex19 = 19;
    public static final int attrs0101011FWith7F04007FIndex20 = 20;
    public static final int attrs0101011FWith7F04007FIndex21 = 21;
    public static final int attrs0101011FWith7F04007FIndex23 = 23;
    /**
     * Single entry 2130968633 with no index constant; 0 is the only valid position.
     */
    public static final int[] attrs7F040039 = {2130968633};
    /**
     * Two ids at positions 0 and 1, no index constants.
     */
    public static final int[] attrs7F04045E = {2130969694, 2130969783};
    /**
     * Thirteen ids led by 16843071 and 16843072; only one position gets a constant.
     */
    public static final int[] attrs0101013F = {
            16843071, 16843072, 2130968767, 2130968768, 2130968769, 2130968771, 2130968772, 2130968773,
            2130968948, 2130968949, 2130968951, 2130968952, 2130968954};
    /**
     * Position 3 selects 2130968768, the fourth entry; no constant names the other twelve
     * positions.
     */
    public static final int attrs0101013FIndex3 = 3;
    /**
     * Eleven ids, nine of them consecutive from 2130968775 to 2130968785 in this listing's order.
     */
    public static final int[] attrs7F0400C7 = {
            2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
            2130968783, 2130968784, 2130968785};
    /**
     * Selects 2130968775, the first entry of attrs7F0400C7.
     */
    public static final int attrs7F0400C7Index0 = 0;
    /**
     * Four ids led by 16843016, no index constants.
     */
    public static final int[] attrs01010108 = {16843016, 2130968791, 2130968792, 2130968793};
    /**
     * Forty-two ids. 16842901, which is 0x01010095 in hex, sits at position 1 and is also position
     * 0 of attrs01010095. The constants below cover every position except 2 and 38.
     */
    public static final int[] attrs01010034With01010095 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968797, 2130968798,
            2130968802, 2130968803, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812,
            2130968813, 2130968814, 2130968815, 2130968816, 2130968821, 2130968822, 2130968823, 2130968825,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969100,
            2130969225, 2130969239, 2130969244, 2130969713, 2130969752, 2130969760, 2130969794, 2130969994,
            2130970011};
    /**
     * Named positions are 0, 1, 3 through 37, and 39 through 41. Position 2 holds 16842904, which
     * attrs01010095Index3 names in that set, and position 38 holds 2130969760.
     */
    public static final int attrs01010034With01010095Index0 = 0;
    public static final int attrs01010034With01010095Index1 = 1;
    public static final int attrs01010034With01010095Index3 = 3;
    public static final int attrs01010034With01010095Index4 = 4;
    public static final int attrs01010034With01010095Index5 = 5;
    public static final int attrs01010034With01010095Index6 = 6;
    public static final int attrs01010034With01010095Index7 = 7;
    public static final int attrs01010034With01010095Index8 = 8;
    public static final int attrs01010034With01010095Index9 = 9;
    public static final int attrs01010034With01010095Index10 = 10;
    public static final int attrs01010034With01010095Index11 = 11;
    public static final int attrs01010034With01010095Index12 = 12;
    public static final int attrs01010034With01010095Index13 = 13;
    public static final int attrs01010034With01010095Index14 = 14;
    public static final int attrs01010034With01010095Index15 = 15;
    public static final int attrs01010034With01010095Index16 = 16;
    public static final int attrs01010034With01010095Index17 = 17;
    public static final int attrs01010034With01010095Index18 = 18;
    public static final int attrs01010034With01010095Index19 = 19;
    public static final int attrs01010034With01010095Index20 = 20;
    public static final int attrs01010034With01010095Index21 = 21;
    public static final int attrs01010034With01010095Index22 = 22;
    public static final int attrs01010034With01010095Index23 = 23;
    public static final int attrs01010034With01010095Index24 = 24;
    public static final int attrs01010034With01010095Index25 = 25;
    public static final int attrs01010034With01010095Index26 = 26;
    public static final int attrs01010034With01010095Index27 = 27;
    public static final int attrs01010034With01010095Index28 = 28;
    public static final int attrs01010034With01010095Index29 = 29;
    public static final int attrs01010034With01010095Index30 = 30;
    public static final int attrs01010034With01010095Index31 = 31;
    public static final int attrs01010034With01010095Index32 = 32;
    public static final int attrs01010034With01010095Index33 = 33;
    public static final int attrs01010034With01010095Index34 = 34;
    public static final int attrs01010034With01010095Index35 = 35;
    public static final int attrs01010034With01010095Index36 = 36;
    public static final int attrs01010034With01010095Index37 = 37;
    public static final int attrs01010034With01010095Index39 = 39;
    public static final int attrs01010034With01010095Index40 = 40;
    public static final int attrs01010034With01010095Index41 = 41;
    /**
     * Seven ids. 2130969740 and 2130969810 sit at positions 4 and 6 here but at 2 and 3 in
     * attrs0101000EWith7F0400DB.
     */
    public static final int[] attrs7F0400DC = {
            2130968796, 2130968817, 2130968818, 2130968819, 2130969740, 2130969808, 2130969810};
    /**
     * The constants match positions 0 to 6, one for each of the seven ids; attrs7F0400DCIndex4
     * selects 2130969740.
     */
    public static final int attrs7F0400DCIndex0 = 0;
    public static final int attrs7F0400DCIndex1 = 1;
    public static final int attrs7F0400DCIndex2 = 2;
    public static final int attrs7F0400DCIndex3 = 3;
    public static final int attrs7F0400DCIndex4 = 4;
    public static final int attrs7F0400DCIndex5 = 5;
    public static final int attrs7F0400DCIndex6 = 6;
    /**
     * Three ids, no index constants.
     */
    public static final int[] attrs7F0402AD = {2130969261, 2130969263, 2130969265};
    /**
     * Two ids; each has a constant below, so Index0 selects 2130968846 and Index1 selects
     * 2130968849.
     */
    public static final int[] attrs7F04010E = {2130968846, 2130968849};
    public static final int attrs7F04010EIndex0 = 0;
    public static final int attrs7F04010EIndex1 = 1;
    /**
     * Three ids, all named below; attrs7F04010FIndex1 selects 2130969492, which is also the only
     * entry of attrs7F040394.
     */
    public static final int[] attrs7F04010F = {2130968847, 2130969492, 2130969741};
    public static final int attrs7F04010FIndex0 = 0;
    public static final int attrs7F04010FIndex1 = 1;
    public static final int attrs7F04010FIndex2 = 2;
    /**
     * Twenty-four ids, every position named by a constant below.
     */
    public static final int[] attrs7F04011D = {
            2130968861, 2130968862, 2130968863, 2130968955, 2130969120, 2130969121, 2130969122, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969127, 2130969135, 2130969201, 2130969518, 2130969723,
            2130969725, 2130969873, 2130970045, 2130970047, 2130970048, 2130970055, 2130970059, 2130970063};
    /**
     * The constants run 0 to 23 with no gaps; attrs7F04011DIndex18 selects 2130970045, which is
     * position 27 in styleableLayoutAttrs.
     */
    public static final int attrs7F04011DIndex0 = 0;
    public static final int attrs7F04011DIndex1 = 1;
    public static final int attrs7F04011DIndex2 = 2;
    public static final int attrs7F04011DIndex3 = 3;
    public static final int attrs7F04011DIndex4 = 4;
    public static final int attrs7F04011DIndex5 = 5;
    public static final int attrs7F04011DIndex6 = 6;
    public static final int attrs7F04011DIndex7 = 7;
    public static final int attrs7F04011DIndex8 = 8;
    public static final int attrs7F04011DIndex9 = 9;
    public static final int attrs7F04011DIndex10 = 10;
    public static final int attrs7F04011DIndex11 = 11;
    public static final int attrs7F04011DIndex12 = 12;
    public static final int attrs7F04011DIndex13 = 13;
    public static final int attrs7F04011DIndex14 = 14;
    public static final int attrs7F04011DIndex15 = 15;
    public static final int attrs7F04011DIndex16 = 16;
    public static final int attrs7F04011DIndex17 = 17;
    public static final int attrs7F04011DIndex18 = 18;
    public static final int attrs7F04011DIndex19 = 19;
    public static final int attrs7F04011DIndex20 = 20;
    public static final int attrs7F04011DIndex21 = 21;
    public static final int attrs7F04011DIndex22 = 22;
    public static final int attrs7F04011DIndex23 = 23;
    /**
     * Two ids, each named by a constant below.
     */
    public static final int[] attrs7F040302 = {2130969346, 2130969347};
    public static final int attrs7F040302Index0 = 0;
    public static final int attrs7F040302Index1 = 1;
    /**
     * Five ids. Two sets start with 16843173, so the name adds 0x01010647, which is 16844359 at
     * position 2; attrs010101A5With01010514 instead has 16844052.
     */
    public static final int[] attrs010101A5With01010647 = {16843173, 16843551, 16844359, 2130968634, 2130969318};
    /**
     * Four ids. attrs01010107With7F0400A8 starts with the same 16843015, and 2130968754, which is
     * 0x7F0400B2, appears only in this one of the two.
     */
    public static final int[] attrs01010107With7F0400B2 = {16843015, 2130968742, 2130968753, 2130968754};
    /**
     * A long id list with no index constants. 2130969348 sits at position 55 here but at position
     * 57 in attrs010100C4With010100D5, so the long run of shared ids in the sets that start with
     * 16842948 cannot be indexed the same way.
     */
    public static final int[] attrs010100C4With7F04060E = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968642,
            2130968697, 2130968698, 2130968699, 2130968789, 2130968937, 2130968938, 2130969059, 2130969170,
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969213, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969395, 2130969396, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969410, 2130969421, 2130969582, 2130969583, 2130969634, 2130969651, 2130969657,
            2130969689, 2130969690, 2130969691, 2130970090, 2130970092, 2130970094, 2130970126};
    /**
     * Another set starting with 16842948, with no index constants. The name adds 0x010100D5, which
     * is 16842965 at position 1.
     */
    public static final int[] attrs010100C4With010100D5 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968697, 2130968698, 2130968699,
            2130968789, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968934, 2130968937,
            2130968938, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969213, 2130969339, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
            2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969410, 2130969415, 2130969421};
    /**
     * Two ids, no index constants.
     */
    public static final int[] attrs7F04016C = {2130968940, 2130969656};
    /**
     * A set starting with 16842948 told apart by 16843189, which is 0x010101B5; it has no index
     * constants.
     */
    public static final int[] attrs010100C4With010101B5 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968639, 2130968642, 2130968697, 2130968698, 2130968699, 2130968789, 2130968933, 2130968937,
            2130968938, 2130969022, 2130969059, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969213, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969410, 2130969421, 2130969582, 2130969583, 2130969634,
            2130969651, 2130969657, 2130969691, 2130970092, 2130970094};
    public static final int[] attrs7F0402E5 = {2130969317, 2130969871};
    /**
     * Seven ids led by 16842931. 2130969343, which is 0x7F0402FF, separates it from
     * attrs010100B3With01010181, which also begins with 16842931.
     */
    public static final int[] attrs010100B3With7F0402FF = {
            16842931, 2130969343, 2130969344, 2130969345, 2130969394, 2130969408, 2130969409};
    /**
     * Eleven ids, no index constants.
     */
    public static final int[] attrs7F04004B = {
            2130968651, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969000,
            2130969001, 2130969002, 2130969527};
    /**
     * Eight ids, no index constants.
     */
    public static final int[] attrs7F040049 = {
            2130968649, 2130968650, 2130968696, 2130968869, 2130969064, 2130969209, 2130969817, 2130970017};
    /**
     * Single entry 2130969082; position 0 here, 3 in styleableMenuAttrs.
     */
    public static final int[] attrs7F0401FA = {2130969082};
    /**
     * Seven ids; 2130969082 sits at position 1 here.
     */
    public static final int[] attrs7F04011C = {
            2130968860, 2130969082, 2130969128, 2130969129, 2130969225, 2130969794, 2130969799};
    /**
     * Two consecutive ids. Its first entry is also the sole entry of attrs7F04007C, so the name
     * adds 2130968701, which is 0x7F04007D.
     */
    public static final int[] attrs7F04007CWith7F04007D = {2130968700, 2130968701};
    /**
     * Both constants match positions; Index0 selects 2130968700, just as attrs7F04007CIndex0 does
     * in the shorter set.
     */
    public static final int attrs7F04007CWith7F04007DIndex0 = 0;
    public static final int attrs7F04007CWith7F04007DIndex1 = 1;
    /**
     * Seventeen ids. 2130968717 at position 3 is 0x7F04008D, which separates this set from the
     * others that begin with 16842766.
     */
    public static final int[] attrs0101000EWith7F04008D = {
            16842766, 2130968672, 2130968673, 2130968717, 2130969082, 2130969100, 2130969143, 2130969144,
            2130969225, 2130969237, 2130969516, 2130969682, 2130969713, 2130969752, 2130969760, 2130969794,
            2130970111};
    /**
     * The constants name positions 0 to 12, 15 and 16; positions 13 and 14 hold 2130969752 and
     * 2130969760 and are named by none, so Index15 selects 2130969794.
     */
    public static final int attrs0101000EWith7F04008DIndex0 = 0;
    public static final int attrs0101000EWith7F04008DIndex1 = 1;
    public static final int attrs0101000EWith7F04008DIndex2 = 2;
    public static final int attrs0101000EWith7F04008DIndex3 = 3;
    public static final int attrs0101000EWith7F04008DIndex4 = 4;
    public static final int attrs0101000EWith7F04008DIndex5 = 5;
    public static final int attrs0101000EWith7F04008DIndex6 = 6;
    public static final int attrs0101000EWith7F04008DIndex7 = 7;
    public static final int attrs0101000EWith7F04008DIndex8 = 8;
    public static final int attrs0101000EWith7F04008DIndex9 = 9;
    public static final int attrs0101000EWith7F04008DIndex10 = 10;
    public static final int attrs0101000EWith7F04008DIndex11 = 11;
    public static final int attrs0101000EWith7F04008DIndex12 = 12;
    public static final int attrs0101000EWith7F04008DIndex15 = 15;
    public static final int attrs0101000EWith7F04008DIndex16 = 16;
    /**
     * Single entry 2130968700, named by the constant below.
     */
    public static final int[] attrs7F04007C = {2130968700};
    public static final int attrs7F04007CIndex0 = 0;
    /**
     * Two ids, each named by a constant below.
     */
    public static final int[] attrs7F0402D7 = {2130969303, 2130969428};
    public static final int attrs7F0402D7Index0 = 0;
    public static final int attrs7F0402D7Index1 = 1;
    /**
     * Seven consecutive ids, 2130969191 to 2130969197, no index constants.
     */
    public static final int[] attrs7F040267 = {
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197};
    /**
     * Ten ids. 2130969199 sits at position 7 here, at 13 in attrs01010095 and at 17 in
     * styleableToolbarAttrs.
     */
    public static final int[] attrs01010532 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969189, 2130969198, 2130969199, 2130969200,
            2130970099};
    /**
     * Three ids, all named by the constants below.
     */
    public static final int[] attrs01010109 = {16843017, 16843264, 2130969204};
    public static final int attrs01010109Index0 = 0;
    public static final int attrs01010109Index1 = 1;
    public static final int attrs01010109Index2 = 2;
    /**
     * Worked example of a suffix: two sets start with 16842755, and only this one holds 16842960,
     * which is 0x010100D0 in hex, at position 1.
     */
    public static final int[] attrs01010003With010100D0 = {16842755, 16842960, 16842961};
    /**
     * Two ids; 16842961 is position 1 here but position 2 in attrs01010003With010100D0.
     */
    public static final int[] attrs01010003 = {16842755, 16842961};
    /**
     * Twelve ids, no index constants.
     */
    public static final int[] attrs0101019D = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    /**
     * Two ids led by 16843173; 16844052 at position 1 is the id that tells this set apart from
     * attrs010101A5With01010647.
     */
    public static final int[] attrs010101A5With01010514 = {16843173, 16844052};
    /**
     * Fourteen ids, no index constants.
     */
    public static final int[] attrs7F04003C = {
            2130968636, 2130968712, 2130968736, 2130968956, 2130968982, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969616, 2130969715, 2130969716, 2130969718, 2130970140};
    /**
     * Eight ids, no index constants; its first three are positions 14 to 16 of
     * attrs0101011FWith7F04007F.
     */
    public static final int[] attrs7F04036E = {
            2130969454, 2130969455, 2130969456, 2130969618, 2130969620, 2130969621, 2130969623, 2130969625};
    /**
     * Three sets start with 16843551. This one alone has 16843552, which is 0x01010320 and is also
     * the first id of attrs01010320.
     */
    public static final int[] attrs0101031FWith01010320 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968992, 2130969208, 2130969582, 2130969584, 2130970090, 2130970092,
            2130970094};
    /**
     * Starts with 16843551 and is told apart by 2130970146, which is 0x7F040622 in hex;
     * attrs0101031FWith7F04061D stops at 2130970145.
     */
    public static final int[] attrs0101031FWith7F040622 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968992, 2130969208, 2130969582, 2130969584, 2130970092, 2130970094, 2130970142,
            2130970143, 2130970144, 2130970145, 2130970146};
    /**
     * Twelve ids, no index constants.
     */
    public static final int[] attrs7F0401A0 = {
            2130968992, 2130969059, 2130969208, 2130969315, 2130969584, 2130969634, 2130969644, 2130969645,
            2130969646, 2130969647, 2130969811, 2130970092};
    /**
     * Starts with 16843551 and holds 2130970141, which is 0x7F04061D and is not in
     * attrs0101031FWith7F040622.
     */
    public static final int[] attrs0101031FWith7F04061D = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968992, 2130969208, 2130969582, 2130969584, 2130970092, 2130970094, 2130970141,
            2130970142, 2130970143, 2130970144, 2130970145};
    /**
     * Thirteen ids, no index constants.
     */
    public static final int[] attrs7F040278 = {
            2130969208, 2130969584, 2130969585, 2130969586, 2130969606, 2130969608, 2130969609, 2130970096,
            2130970097, 2130970098, 2130970122, 2130970123, 2130970124};
    /**
     * A set starting with 16842948, told apart by 2130969515, which is 0x7F0403AB, near its end;
     * no index constants.
     */
    public static final int[] attrs010100C4With7F0403AB = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968697, 2130968698, 2130968699, 2130968789, 2130968937, 2130968938, 2130969213, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401,
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969410, 2130969421, 2130969515,
            2130969522, 2130969530, 2130969535};
    /**
     * Starts with 16842927 like attrs010100AFWith01010140, and is told apart by 16843046, which is
     * 0x01010126.
     */
    public static final int[] attrs010100AFWith01010126 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969036, 2130969044, 2130969523, 2130969792};
    /**
     * Four ids led by 16842931; 16843137 at position 3 is 0x01010181.
     */
    public static final int[] attrs010100B3With01010181 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs7F0402AA = {2130969258, 2130969262, 2130970086};
    public static final int[] attrs010102AC = {16843436, 16843437};
    /**
     * Five ids, each named by a constant below.
     */
    public static final int[] attrs7F040059 = {2130968665, 2130968666, 2130968667, 2130968668, 2130968672};
    /**
     * The constants run 0 to 4 with no gaps; Index4 selects 2130968672, an id that appears at
     * different positions in many sets here.
     */
    public static final int attrs7F040059Index0 = 0;
    public static final int attrs7F040059Index1 = 1;
    public static final int attrs7F040059Index2 = 2;
    public static final int attrs7F040059Index3 = 3;
    public static final int attrs7F040059Index4 = 4;
    public static final int[] attrs7F040378 = {
            2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469};
    /**
     * Seven ids, each named by a constant below.
     */
    public static final int[] attrs01010220 = {
            16843296, 16843916, 2130969072, 2130969803, 2130969804, 2130969805, 2130969806};
    /**
     * The constants run 0 to 6; attrs01010220Index2 selects 2130969072.
     */
    public static final int attrs01010220Index0 = 0;
    public static final int attrs01010220Index1 = 1;
    public static final int attrs01010220Index2 = 2;
    public static final int attrs01010220Index3 = 3;
    public static final int attrs01010220Index4 = 4;
    public static final int attrs01010220Index5 = 5;
    public static final int attrs01010220Index6 = 6;
    /**
     * Twenty-two ids led by 16842964. 16843191 to 16843194 sit at positions 1 to 4, whereas
     * attrs010101B7 holds them at 0 to 3.
     */
    public static final int[] attrs010100D4With010101B7 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968965,
            2130969082, 2130969238, 2130969240, 2130969241, 2130969242, 2130969245, 2130969246, 2130969713,
            2130969752, 2130969760, 2130969875, 2130969876, 2130970062};
    /**
     * The constants name positions 0 to 16 and 19 to 21. Positions 17 and 18 hold 2130969752 and
     * 2130969760 and are named by none, so Index19 selects 2130969875.
     */
    public static final int attrs010100D4With010101B7Index0 = 0;
    public static final int attrs010100D4With010101B7Index1 = 1;
    public static final int attrs010100D4With010101B7Index2 = 2;
    public static final int attrs010100D4With010101B7Index3 = 3;
    public static final int attrs010100D4With010101B7Index4 = 4;
    public static final int attrs010100D4With010101B7Index5 = 5;
    public static final int attrs010100D4With010101B7Index6 = 6;
    public static final int attrs010100D4With010101B7Index7 = 7;
    public static final int attrs010100D4With010101B7Index8 = 8;
    public static final int attrs010100D4With010101B7Index9 = 9;
    public static final int attrs010100D4With010101B7Index10 = 10;
    public static final int attrs010100D4With010101B7Index11 = 11;
    public static final int attrs010100D4With010101B7Index12 = 12;
    public static final int attrs010100D4With010101B7Index13 = 13;
    public static final int attrs010100D4With010101B7Index14 = 14;
    public static final int attrs010100D4With010101B7Index15 = 15;
    public static final int attrs010100D4With010101B7Index16 = 16;
    public static final int attrs010100D4With010101B7Index19 = 19;
    public static final int attrs010100D4With010101B7Index20 = 20;
    public static final int attrs010100D4With010101B7Index21 = 21;
    /**
     * Four ids; 2130968795, which is 0x7F0400DB, at position 1 separates it from the other sets
     * led by 16842766.
     */
    public static final int[] attrs0101000EWith7F0400DB = {16842766, 2130968795, 2130969740, 2130969810};
    /**
     * All four positions are named; Index3 selects 2130969810, which is Index6 in attrs7F0400DC.
     */
    public static final int attrs0101000EWith7F0400DBIndex0 = 0;
    public static final int attrs0101000EWith7F0400DBIndex1 = 1;
    public static final int attrs0101000EWith7F0400DBIndex2 = 2;
    public static final int attrs0101000EWith7F0400DBIndex3 = 3;
    /**
     * Eleven ids led by 16843277.
     */
    public static final int[] attrs0101020D = {
            16843277, 2130968672, 2130969007, 2130969008, 2130969009, 2130969010, 2130969600, 2130969696,
            2130970160, 2130970161, 2130970162};
    /**
     * The constants name positions 1 to 5 and 7 to 10; position 0, 16843277, and position 6,
     * 2130969696, are named by none.
     */
    public static final int attrs0101020DIndex1 = 1;
    public static final int attrs0101020DIndex2 = 2;
    public static final int attrs0101020DIndex3 = 3;
    public static final int attrs0101020DIndex4 = 4;
    public static final int attrs0101020DIndex5 = 5;
    public static final int attrs0101020DIndex7 = 7;
    public static final int attrs0101020DIndex8 = 8;
    public static final int attrs0101020DIndex9 = 9;
    public static final int attrs0101020DIndex10 = 10;
    /**
     * Ten ids, each named by a constant below.
     */
    public static final int[] attrs010101B7 = {
            16843191, 16843192, 16843193, 16843194, 2130969282, 2130969296, 2130969297, 2130969304,
            2130969305, 2130969310};
    /**
     * The constants run 0 to 9; Index9 selects 2130969310, which is position 13 in attrs7F040027
     * and 26 in attrs010100D4With010100B3.
     */
    public static final int attrs010101B7Index0 = 0;
    public static final int attrs010101B7Index1 = 1;
    public static final int attrs010101B7Index2 = 2;
    public static final int attrs010101B7Index3 = 3;
    public static final int attrs010101B7Index4 = 4;
    public static final int attrs010101B7Index5 = 5;
    public static final int attrs010101B7Index6 = 6;
    public static final int attrs010101B7Index7 = 7;
    public static final int attrs010101B7Index8 = 8;
    public static final int attrs010101B7Index9 = 9;
    /**
     * Thirteen ids led by 16843237.
     */
    public static final int[] attrs010101E5 = {
            16843237, 2130968770, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130969713,
            2130969752, 2130969760, 2130969865, 2130969875, 2130969876};
    /**
     * The constants name positions 0 to 7, 11 and 12; positions 8 to 10 hold 2130969752,
     * 2130969760 and 2130969865 and are named by none.
     */
    public static final int attrs010101E5Index0 = 0;
    public static final int attrs010101E5Index1 = 1;
    public static final int attrs010101E5Index2 = 2;
    public static final int attrs010101E5Index3 = 3;
    public static final int attrs010101E5Index4 = 4;
    public static final int attrs010101E5Index5 = 5;
    public static final int attrs010101E5Index6 = 6;
    public static final int attrs010101E5Index7 = 7;
    public static final int attrs010101E5Index11 = 11;
    public static final int attrs010101E5Index12 = 12;
    /**
     * Eleven ids led by 16843015. 2130968744, which is 0x7F0400A8, is the id not found in
     * attrs01010107With7F0400B2.
     */
    public static final int[] attrs01010107With7F0400A8 = {
            16843015, 2130968742, 2130968744, 2130968746, 2130968747, 2130968753, 2130968786, 2130968804,
            2130969105, 2130969113, 2130970113};
    /**
     * The constants run 0 to 10 with no gaps; Index5 selects 2130968753 and Index10 selects
     * 2130970113.
     */
    public static final int attrs01010107With7F0400A8Index0 = 0;
    public static final int attrs01010107With7F0400A8Index1 = 1;
    public static final int attrs01010107With7F0400A8Index2 = 2;
    public static final int attrs01010107With7F0400A8Index3 = 3;
    public static final int attrs01010107With7F0400A8Index4 = 4;
    public static final int attrs01010107With7F0400A8Index5 = 5;
    public static final int attrs01010107With7F0400A8Index6 = 6;
    public static final int attrs01010107With7F0400A8Index7 = 7;
    public static final int attrs01010107With7F0400A8Index8 = 8;
    public static final int attrs01010107With7F0400A8Index9 = 9;
    public static final int attrs01010107With7F0400A8Index10 = 10;
    /**
     * Two ids, no index constants.
     */
    public static final int[] attrs7F04050A = {2130969866, 2130969867};
    /**
     * Five ids, no index constants.
     */
    public static final int[] attrs7F0401CD = {2130969037, 2130969042, 2130969043, 2130969045, 2130969332};
    /**
     * Its two ids are positions 5 and 10 of attrs01010107With7F0400A8, so attrs7F0400B1Index0 and
     * attrs01010107With7F0400A8Index5 name the same id, 2130968753.
     */
    public static final int[] attrs7F0400B1 = {2130968753, 2130970113};
    public static final int attrs7F0400B1Index0 = 0;
    public static final int attrs7F0400B1Index1 = 1;
    /**
     * The pair 2130969752 and 2130969760 that recurs near the end of many sets; here both get
     * constants, positions 0 and 1.
     */
    public static final int[] attrs7F040498 = {2130969752, 2130969760};
    public static final int attrs7F040498Index0 = 0;
    public static final int attrs7F040498Index1 = 1;
    public static final int[] attrs7F0405A5 = {
            2130970021, 2130970022, 2130970023, 2130970024, 2130970081, 2130970082, 2130970083};
    /**
     * Three ids. Positions 1 and 2 hold the same ids as in attrs01010034With0101057F, so Index1
     * and Index2 agree between the two sets; only position 0 differs.
     */
    public static final int[] attrs010104B6 = {16843958, 16844159, 2130969427};
    public static final int attrs010104B6Index0 = 0;
    public static final int attrs010104B6Index1 = 1;
    public static final int attrs010104B6Index2 = 2;
    /**
     * Same last two ids as attrs010104B6; 16844159, which is 0x0101057F, at position 1 tells it
     * apart from the other sets led by 16842804.
     */
    public static final int[] attrs01010034With0101057F = {16842804, 16844159, 2130969427};
    public static final int attrs01010034With0101057FIndex0 = 0;
    public static final int attrs01010034With0101057FIndex1 = 1;
    public static final int attrs01010034With0101057FIndex2 = 2;
    /**
     * Three ids, no index constants.
     */
    public static final int[] attrs7F040060 = {2130968672, 2130968848, 2130969316};
    /**
     * Five ids, each named by a constant below.
     */
    public static final int[] attrs7F040368 = {2130969448, 2130969450, 2130969593, 2130969886, 2130970046};
    public static final int attrs7F040368Index0 = 0;
    public static final int attrs7F040368Index1 = 1;
    public static final int attrs7F040368Index2 = 2;
    public static final int attrs7F040368Index3 = 3;
    public static final int attrs7F040368Index4 = 4;
    /**
     * Six ids led by 16842766; 16843232, which is 0x010101E0, sits at position 5.
     */
    public static final int[] attrs0101000EWith010101E0 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Starts with 16842754 and holds 16842766, which is 0x0101000E, at position 1;
     * attrs01010002With010100F2 also begins with 16842754 but lacks it.
     */
    public static final int[] attrs01010002With0101000E = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968635, 2130968941,
            2130969245, 2130969246, 2130969604, 2130969787, 2130970071};
    /**
     * Nine ids, no index constants.
     */
    public static final int[] attrs010100AE = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969681, 2130969877};
    public static final int[] attrs7F0403C0 = {
            2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541};
    public static final int[] attrs7F04003F = {
            2130968639, 2130968642, 2130969059, 2130969581, 2130969583, 2130969634, 2130969689, 2130969690,
            2130969691, 2130970092};
    public static final int[] attrs7F040407 = {2130969607, 2130969610};
    public static final int[] attrs7F040046 = {
            2130968646, 2130968988, 2130969339, 2130969542, 2130969582, 2130969795};
    public static final int[] attrs7F0401B3 = {2130969011, 2130969340};
    public static final int[] attrs7F040555 = {2130969941, 2130969942, 2130969943};
    /**
     * Five ids, each named below; unlike most sets here, 2130969752 at position 4 has its own
     * constant.
     */
    public static final int[] attrs01010155 = {16843093, 16843097, 16843173, 2130969453, 2130969752};
    public static final int attrs01010155Index0 = 0;
    public static final int attrs01010155Index1 = 1;
    public static final int attrs01010155Index2 = 2;
    public static final int attrs01010155Index3 = 3;
    public static final int attrs01010155Index4 = 4;
    /**
     * Sixteen ids, each named by a constant below.
     */
    public static final int[] attrs7F040027 = {
            2130968615, 2130968672, 2130969082, 2130969279, 2130969280, 2130969287, 2130969288, 2130969292,
            2130969293, 2130969295, 2130969307, 2130969308, 2130969309, 2130969310, 2130969322, 2130969524};
    /**
     * The constants run 0 to 15; Index13 selects 2130969310.
     */
    public static final int attrs7F040027Index0 = 0;
    public static final int attrs7F040027Index1 = 1;
    public static final int attrs7F040027Index2 = 2;
    public static final int attrs7F040027Index3 = 3;
    public static final int attrs7F040027Index4 = 4;
    public static final int attrs7F040027Index5 = 5;
    public static final int attrs7F040027Index6 = 6;
    public static final int attrs7F040027Index7 = 7;
    public static final int attrs7F040027Index8 = 8;
    public static final int attrs7F040027Index9 = 9;
    public static final int attrs7F040027Index10 = 10;
    public static final int attrs7F040027Index11 = 11;
    public static final int attrs7F040027Index12 = 12;
    public static final int attrs7F040027Index13 = 13;
    public static final int attrs7F040027Index14 = 14;
    public static final int attrs7F040027Index15 = 15;
    public static final int[] attrs7F040280 = {
            2130969216, 2130969290, 2130969526, 2130969618, 2130969623, 2130969625, 2130969752, 2130969760};
    /**
     * Thirty-six ids. Its first entry is 16842931 and 16842964 sits at position 1, so the leading
     * part of the name matches the second entry, not the first.
     */
    public static final int[] attrs010100D4With010100B3 = {
            16842931, 16842964, 16842973, 16843039, 2130968720, 2130969042, 2130969043, 2130969070,
            2130969082, 2130969216, 2130969280, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969306, 2130969308, 2130969310, 2130969311, 2130969524, 2130969752, 2130969760, 2130969880,
            2130969881, 2130969882, 2130969883, 2130970072};
    /**
     * The constants name positions 1 to 28 and 31 to 35. Position 0, 16842931, and positions 29
     * and 30, 2130969752 and 2130969760, are named by none.
     */
    public static final int attrs010100D4With010100B3Index1 = 1;
    public static final int attrs010100D4With010100B3Index2 = 2;
    public static final int attrs010100D4With010100B3Index3 = 3;
    public static final int attrs010100D4With010100B3Index4 = 4;
    public static final int attrs010100D4With010100B3Index5 = 5;
    public static final int attrs010100D4With010100B3Index6 = 6;
    public static final int attrs010100D4With010100B3Index7 = 7;
    public static final int attrs010100D4With010100B3Index8 = 8;
    public static final int attrs010100D4With010100B3Index9 = 9;
    public static final int attrs010100D4With010100B3Index10 = 10;
    public static final int attrs010100D4With010100B3Index11 = 11;
    public static final int attrs010100D4With010100B3Index12 = 12;
    public static final int attrs010100D4With010100B3Index13 = 13;
    public static final int attrs010100D4With010100B3Index14 = 14;
    public static final int attrs010100D4With010100B3Index15 = 15;
    public static final int attrs010100D4With010100B3Index16 = 16;
    public static final int attrs010100D4With010100B3Index17 = 17;
    public static final int attrs010100D4With010100B3Index18 = 18;
    public static final int attrs010100D4With010100B3Index19 = 19;
    public static final int attrs010100D4With010100B3Index20 = 20;
    public static final int attrs010100D4With010100B3Index21 = 21;
    public static final int attrs010100D4With010100B3Index22 = 22;
    public static final int attrs010100D4With010100B3Index23 = 23;
    public static final int attrs010100D4With010100B3Index24 = 24;
    public static final int attrs010100D4With010100B3Index25 = 25;
    public static final int attrs010100D4With010100B3Index26 = 26;
    public static final int attrs010100D4With010100B3Index27 = 27;
    public static final int attrs010100D4With010100B3Index28 = 28;
    public static final int attrs010100D4With010100B3Index31 = 31;
    public static final int attrs010100D4With010100B3Index32 = 32;
    public static final int attrs010100D4With010100B3Index33 = 33;
    public static final int attrs010100D4With010100B3Index34 = 34;
    public static final int attrs010100D4With010100B3Index35 = 35;
    public static final int[] attrs7F04010D = {2130968845, 2130969939};
    public static final int[] attrs7F04004D = {
            2130968653, 2130969056, 2130969057, 2130969058, 2130969425, 2130969511, 2130969521, 2130969588,
            2130969598, 2130969612, 2130969714, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830,
            2130970073, 2130970074, 2130970075};
    /**
     * Three ids, no index constants.
     */
    public static final int[] attrs01010176 = {16843126, 16843465, 2130969615};
    public static final int[] attrs7F040506 = {2130969862};
    /**
     * Five ids, no index constants.
     */
    public static final int[] attrs010100DC = {16842972, 16843551, 2130969382, 2130969582, 2130970126};
    public static final int[] attrs7F040394 = {2130969492};
    public static final int attrs7F040394Index0 = 0;
    public static final int[] attrs7F0403BC = {2130969532, 2130970117};
    public static final int[] attrs7F040411 = {2130969617, 2130969624};
    /**
     * Twelve ids led by 16842948; only position 0 is named.
     */
    public static final int[] attrs010100C4With010100EB = {
            16842948, 16842987, 16842993, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969341, 2130969712, 2130969816, 2130969851};
    /**
     * Selects 16842948, which is also the sole entry of attrs010100C4.
     */
    public static final int attrs010100C4With010100EBIndex0 = 0;
    /**
     * Single entry 2130969271, named by the constant below.
     */
    public static final int[] attrs7F0402B7 = {2130969271};
    public static final int attrs7F0402B7Index0 = 0;
    /**
     * Single entry 2130968707, named by the constant below.
     */
    public static final int[] attrs7F040083 = {2130968707};
    public static final int attrs7F040083Index0 = 0;
    /**
     * Thirteen ids led by 16842804, no index constants.
     */
    public static final int[] attrs01010034With7F0401B5 = {
            16842804, 16843087, 16843088, 2130968672, 2130969013, 2130969016, 2130969082, 2130969202,
            2130969226, 2130969593, 2130969875, 2130969876, 2130970044};
    /**
     * Thirty-four ids led by 16842804, no index constants.
     */
    public static final int[] attrs01010034With010100DA = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641,
            2130968655, 2130968662, 2130968672, 2130968850, 2130968931, 2130969015, 2130969211, 2130969216,
            2130969226, 2130969247, 2130969338, 2130969692, 2130969693, 2130969726, 2130969727, 2130969728,
            2130969884, 2130969893, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130970112,
            2130970138};
    /**
     * Ten ids whose values jump from 2130968964 to 2130968970 between positions 4 and 5; positions
     * follow array order, not the distance between id values.
     */
    public static final int[] attrs7F040180 = {
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968970, 2130968971, 2130968972,
            2130968973, 2130968974};
    /**
     * The constants run 0 to 9 with no gaps; Index5 selects 2130968970.
     */
    public static final int attrs7F040180Index0 = 0;
    public static final int attrs7F040180Index1 = 1;
    public static final int attrs7F040180Index2 = 2;
    public static final int attrs7F040180Index3 = 3;
    public static final int attrs7F040180Index4 = 4;
    public static final int attrs7F040180Index5 = 5;
    public static final int attrs7F040180Index6 = 6;
    public static final int attrs7F040180Index7 = 7;
    public static final int attrs7F040180Index8 = 8;
    public static final int attrs7F040180Index9 = 9;
    /**
     * Eleven ids, seven of them consecutive from 2130968948.
     */
    public static final int[] attrs7F040174 = {
            2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969752,
            2130969760, 2130969875, 2130969876};
    /**
     * The constants name positions 0 to 6, 9 and 10; positions 7 and 8 hold 2130969752 and
     * 2130969760 and are named by none.
     */
    public static final int attrs7F040174Index0 = 0;
    public static final int attrs7F040174Index1 = 1;
    public static final int attrs7F040174Index2 = 2;
    public static final int attrs7F040174Index3 = 3;
    public static final int attrs7F040174Index4 = 4;
    public static final int attrs7F040174Index5 = 5;
    public static final int attrs7F040174Index6 = 6;
    public static final int attrs7F040174Index9 = 9;
    public static final int attrs7F040174Index10 = 10;
    /**
     * Eight ids led by 16843039; 2130968959, which is 0x7F04017F, at position 5 marks it apart.
     */
    public static final int[] attrs0101011FWith7F04017F = {
            16843039, 16843040, 16843840, 2130968672, 2130968702, 2130968959, 2130969752, 2130969760};
    /**
     * Only positions 2 to 6 are named; positions 0, 1 and 7 hold 16843039, 16843040 and
     * 2130969760.
     */
    public static final int attrs0101011FWith7F04017FIndex2 = 2;
    public static final int attrs0101011FWith7F04017FIndex3 = 3;
    public static final int attrs0101011FWith7F04017FIndex4 = 4;
    public static final int attrs0101011FWith7F04017FIndex5 = 5;
    public static final int attrs0101011FWith7F04017FIndex6 = 6;
    /**
     * Thirty ids led by 16842766; 16842788, which is 0x01010024, is position 1. No index
     * constants.
     */
    public static final int[] attrs0101000EWith01010024 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969214, 2130969215, 2130969320, 2130969321,
            2130969533, 2130970018, 2130970019, 2130970020, 2130970025, 2130970026, 2130970027, 2130970031,
            2130970032, 2130970033, 2130970034, 2130970035, 2130970039, 2130970040, 2130970041, 2130970077,
            2130970078, 2130970079, 2130970084, 2130970085, 2130970086};
    /**
     * Three consecutive ids, no index constants.
     */
    public static final int[] attrs7F0404D5 = {2130969813, 2130969814, 2130969815};
    /**
     * Ten ids led by 16843039; 2130968613, which is 0x7F040025, is position 1.
     */
    public static final int[] attrs0101011FWith7F040025 = {
            16843039, 2130968613, 2130968643, 2130968669, 2130968672, 2130968673, 2130969082, 2130969512,
            2130969752, 2130969760};
    /**
     * The constants run 0 to 9 with no gaps, so here even 2130969752 and 2130969760, at 8 and 9,
     * are named.
     */
    public static final int attrs0101011FWith7F040025Index0 = 0;
    public static final int attrs0101011FWith7F040025Index1 = 1;
    public static final int attrs0101011FWith7F040025Index2 = 2;
    public static final int attrs0101011FWith7F040025Index3 = 3;
    public static final int attrs0101011FWith7F040025Index4 = 4;
    public static final int attrs0101011FWith7F040025Index5 = 5;
    public static final int attrs0101011FWith7F040025Index6 = 6;
    public static final int attrs0101011FWith7F040025Index7 = 7;
    public static final int attrs0101011FWith7F040025Index8 = 8;
    public static final int attrs0101011FWith7F040025Index9 = 9;
    /**
     * Five ids, no index constants.
     */
    public static final int[] attrs010100B2 = {16842930, 16843126, 16843131, 16843362, 2130969665};
    /**
     * Two ids; 2130968939 at position 1 is the first entry of attrs7F04016B.
     */
    public static final int[] attrs010100D0With7F04016B = {16842960, 2130968939};
    /**
     * Same six ids in the same order as styleableIconAttrs.
     */
    public static final int[] attrs0101011C = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Single entry 16843161, position 0 here and in styleableTabAttrs.
     */
    public static final int[] attrs01010199 = {16843161};
    public static final int[] attrs7F0401B9 = {2130969017};
    /**
     * Fourteen ids; 16843074 at position 2 is position 0 of styleableCardAttrs.
     */
    public static final int[] attrs01010124 = {
            16843044, 16843045, 16843074, 2130969797, 2130969825, 2130969902, 2130969903, 2130969907,
            2130970028, 2130970029, 2130970030, 2130970076, 2130970088, 2130970089};
    /**
     * Single entry 2130970113, which is also position 1 of attrs7F0400B1.
     */
    public static final int[] attrs7F040601 = {2130970113};
    public static final int attrs7F040601Index0 = 0;
    /**
     * Three ids led by 16842754; 16842994, which is 0x010100F2, at position 1.
     */
    public static final int[] attrs01010002With010100F2 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven ids between 2130969910 and 2130969938, skipping 2130969932 and 2130969935.
     */
    public static final int[] attrs7F040536 = {
            2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917,
            2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925,
            2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969933, 2130969934,
            2130969936, 2130969937, 2130969938};
    /**
     * The constants run 0 to 26 with no gaps. Because two values are skipped in the list, Index22
     * selects 2130969933, not 2130969932.
     */
    public static final int attrs7F040536Index0 = 0;
    public static final int attrs7F040536Index1 = 1;
    public static final int attrs7F040536Index2 = 2;
    public static final int attrs7F040536Index3 = 3;
    public static final int attrs7F040536Index4 = 4;
    public static final int attrs7F040536Index5 = 5;
    public static final int attrs7F040536Index6 = 6;
    public static final int attrs7F040536Index7 = 7;
    public static final int attrs7F040536Index8 = 8;
    public static final int attrs7F040536Index9 = 9;
    public static final int attrs7F040536Index10 = 10;
    public static final int attrs7F040536Index11 = 11;
    public static final int attrs7F040536Index12 = 12;
    public static final int attrs7F040536Index13 = 13;
    public static final int attrs7F040536Index14 = 14;
    public static final int attrs7F040536Index15 = 15;
    public static final int attrs7F040536Index16 = 16;
    public static final int attrs7F040536Index17 = 17;
    public static final int attrs7F040536Index18 = 18;
    public static final int attrs7F040536Index19 = 19;
    public static final int attrs7F040536Index20 = 20;
    public static final int attrs7F040536Index21 = 21;
    public static final int attrs7F040536Index22 = 22;
    public static final int attrs7F040536Index23 = 23;
    public static final int attrs7F040536Index24 = 24;
    public static final int attrs7F040536Index25 = 25;
    public static final int attrs7F040536Index26 = 26;
    /**
     * Sixteen ids led by 16842901.
     */
    public static final int[] attrs01010095 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969190, 2130969199, 2130969948, 2130970005};
    /**
     * The constants name positions 0 to 10, 12 and 14; Index12 selects 2130969190 and Index14
     * selects 2130969948.
     */
    public static final int attrs01010095Index0 = 0;
    public static final int attrs01010095Index1 = 1;
    public static final int attrs01010095Index2 = 2;
    public static final int attrs01010095Index3 = 3;
    public static final int attrs01010095Index4 = 4;
    public static final int attrs01010095Index5 = 5;
    public static final int attrs01010095Index6 = 6;
    public static final int attrs01010095Index7 = 7;
    public static final int attrs01010095Index8 = 8;
    public static final int attrs01010095Index9 = 9;
    public static final int attrs01010095Index10 = 10;
    public static final int attrs01010095Index12 = 12;
    public static final int attrs01010095Index14 = 14;
    /**
     * Single entry 2130969999, named by the constant below.
     */
    public static final int[] attrs7F04058F = {2130969999};
    public static final int attrs7F04058FIndex0 = 0;
    /**
     * Seventy-four ids led by 16842766; 16842906, which is 0x0101009A, at position 1 separates it
     * from the other sets that start with 16842766.
     */
    public static final int[] attrs0101000EWith0101009A = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
            2130968735, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968989,
            2130968990, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969114,
            2130969115, 2130969119, 2130969219, 2130969220, 2130969221, 2130969222, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969653,
            2130969654, 2130969655, 2130969678, 2130969679, 2130969680, 2130969752, 2130969760, 2130969854,
            2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969890, 2130969891,
            2130969892};
    /**
     * The constants name positions 0 to 61 and 64 to 73, so each constant's value is its position.
     */
    public static final int attrs0101000EWith0101009AIndex0 = 0;
    public static final int attrs0101000EWith0101009AIndex1 = 1;
    public static final int attrs0101000EWith0101009AIndex2 = 2;
    public static final int attrs0101000EWith0101009AIndex3 = 3;
    public static final int attrs0101000EWith0101009AIndex4 = 4;
    public static final int attrs0101000EWith0101009AIndex5 = 5;
    public static final int attrs0101000EWith0101009AIndex6 = 6;
    public static final int attrs0101000EWith0101009AIndex7 = 7;
    public static final int attrs0101000EWith0101009AIndex8 = 8;
    public static final int attrs0101000EWith0101009AIndex9 = 9;
    public static final int attrs0101000EWith0101009AIndex10 = 10;
    public static final int attrs0101000EWith0101009AIndex11 = 11;
    public static final int attrs0101000EWith0101009AIndex12 = 12;
    public static final int attrs0101000EWith0101009AIndex13 = 13;
    public static final int attrs0101000EWith0101009AIndex14 = 14;
    public static final int attrs0101000EWith0101009AIndex15 = 15;
    public static final int attrs0101000EWith0101009AIndex16 = 16;
    public static final int attrs0101000EWith0101009AIndex17 = 17;
    public static final int attrs0101000EWith0101009AIndex18 = 18;
    public static final int attrs0101000EWith0101009AIndex19 = 19;
    public static final int attrs0101000EWith0101009AIndex20 = 20;
    public static final int attrs0101000EWith0101009AIndex21 = 21;
    public static final int attrs0101000EWith0101009AIndex22 = 22;
    public static final int attrs0101000EWith0101009AIndex23 = 23;
    public static final int attrs0101000EWith0101009AIndex24 = 24;
    public static final int attrs0101000EWith0101009AIndex25 = 25;
    public static final int attrs0101000EWith0101009AIndex26 = 26;
    public static final int attrs0101000EWith0101009AIndex27 = 27;
    public static final int attrs0101000EWith0101009AIndex28 = 28;
    public static final int attrs0101000EWith0101009AIndex29 = 29;
    public static final int attrs0101000EWith0101009AIndex30 = 30;
    public static final int attrs0101000EWith0101009AIndex31 = 31;
    public static final int attrs0101000EWith0101009AIndex32 = 32;
    public static final int attrs0101000EWith0101009AIndex33 = 33;
    public static final int attrs0101000EWith0101009AIndex34 = 34;
    public static final int attrs0101000EWith0101009AIndex35 = 35;
    public static final int attrs0101000EWith0101009AIndex36 = 36;
    public static final int attrs0101000EWith0101009AIndex37 = 37;
    public static final int attrs0101000EWith0101009AIndex38 = 38;
    public static final int attrs0101000EWith0101009AIndex39 = 39;
    public static final int attrs0101000EWith0101009AIndex40 = 40;
    public static final int attrs0101000EWith0101009AIndex41 = 41;
    public static final int attrs0101000EWith0101009AIndex42 = 42;
    public static final int attrs0101000EWith0101009AIndex43 = 43;
    public static final int attrs0101000EWith0101009AIndex44 = 44;
    public static final int attrs0101000EWith0101009AIndex45 = 45;
    public static final int attrs0101000EWith0101009AIndex46 = 46;
    public static final int attrs0101000EWith0101009AIndex47 = 47;
    public static final int attrs0101000EWith0101009AIndex48 = 48;
    public static final int attrs0101000EWith0101009AIndex49 = 49;
    public static final int attrs0101000EWith0101009AIndex50 = 50;
    public static final int attrs0101000EWith0101009AIndex51 = 51;
    public static final int attrs0101000EWith0101009AIndex52 = 52;
    public static final int attrs0101000EWith0101009AIndex53 = 53;
    public static final int attrs0101000EWith0101009AIndex54 = 54;
    public static final int attrs0101000EWith0101009AIndex55 = 55;
    public static final int attrs0101000EWith0101009AIndex56 = 56;
    public static final int attrs0101000EWith0101009AIndex57 = 57;
    public static final int attrs0101000EWith0101009AIndex58 = 58;
    public static final int attrs0101000EWith0101009AIndex59 = 59;
    public static final int attrs0101000EWith0101009AIndex60 = 60;
    public static final int attrs0101000EWith0101009AIndex61 = 61;
    /**
     * Numbering resumes at 64 after 61. Positions 62 and 63 hold 2130969752 and 2130969760, and no
     * constant of this set names them.
     */
    public static final int attrs0101000EWith0101009AIndex64 = 64;
    public static final int attrs0101000EWith0101009AIndex65 = 65;
    public static final int attrs0101000EWith0101009AIndex66 = 66;
    public static final int attrs0101000EWith0101009AIndex67 = 67;
    public static final int attrs0101000EWith0101009AIndex68 = 68;
    public static final int attrs0101000EWith0101009AIndex69 = 69;
    public static final int attrs0101000EWith0101009AIndex70 = 70;
    public static final int attrs0101000EWith0101009AIndex71 = 71;
    public static final int attrs0101000EWith0101009AIndex72 = 72;
    public static final int attrs0101000EWith0101009AIndex73 = 73;
    /**
     * Three ids led by 16842804, each named by a constant below.
     */
    public static final int[] attrs01010034With7F04020A = {16842804, 2130969098, 2130969099};
    public static final int attrs01010034With7F04020AIndex0 = 0;
    public static final int attrs01010034With7F04020AIndex1 = 1;
    public static final int attrs01010034With7F04020AIndex2 = 2;
    /**
     * Thirty ids led by 16842927; 16843072 at position 1 is 0x01010140.
     */
    public static final int[] attrs010100AFWith01010140 = {
            16842927, 16843072, 2130968743, 2130968858, 2130968859, 2130968942, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968947, 2130969447, 2130969449, 2130969513, 2130969524, 2130969591,
            2130969592, 2130969665, 2130969885, 2130969887, 2130969888, 2130970045, 2130970049, 2130970050,
            2130970051, 2130970052, 2130970053, 2130970054, 2130970057, 2130970058};
    /**
     * Nine ids led by 16842804, no index constants.
     */
    public static final int[] attrs01010034With7F0404C1 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672, 2130969793};
    /**
     * Twelve ids; its first, 16843552, is position 1 of attrs0101031FWith01010320.
     */
    public static final int[] attrs01010320 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970090};
    /**
     * Eleven ids led by 16842960; 2130968661, which is 0x7F040055, is position 1.
     */
    public static final int[] attrs010100D0With7F040055 = {
            16842960, 2130968661, 2130968935, 2130968936, 2130969076, 2130969340, 2130969579, 2130969634,
            2130969852, 2130970091, 2130970093};
    /**
     * Five ids; its first, 2130968939, is position 1 of attrs010100D0With7F04016B.
     */
    public static final int[] attrs7F04016B = {2130968939, 2130969705, 2130969706, 2130969707, 2130969708};
    /**
     * Five ids led by 16842752, no index constants.
     */
    public static final int[] attrs01010000 = {16842752, 16842970, 2130969619, 2130969622, 2130970016};
    /**
     * Three ids that are positions 0, 6 and 7 of attrs010100D4With010101B7, so its positions do
     * not line up with that set's constants.
     */
    public static final int[] attrs010100D4 = {16842964, 2130968672, 2130968673};
    /**
     * Single entry 16842948, the id that opens every set whose name begins attrs010100C4.
     */
    public static final int[] attrs010100C4 = {16842948};
    /**
     * Three ids led by 16842960; 16842994 and 16842995 fill positions 1 and 2.
     */
    public static final int[] attrs010100D0With010100F3 = {16842960, 16842994, 16842995};
}
