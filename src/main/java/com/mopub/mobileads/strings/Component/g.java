/*
 * Supplies string values through static no-argument methods that share no state and can be called
 * in any order. Each method with seeds fills a char array of seed codes and then builds a second
 * char array of the same length. Each output char depends only on the seed at its own index: the
 * seed is XORed with a constant, subtracted from a constant, or used to divide a constant. The
 * method returns String.valueOf of that second array and rebuilds it on every call. Methods b, u
 * and v have no seeds and return a zero-length string.
 */
package com.mopub.mobileads.strings.Component;

// Each method rebuilds an encoded string constant from its char codes.
public class g {
    /**
     * Builds a 16-char result. Seeds are assigned one index at a time so that two pairs of
     * positions can share a literal, and the indices in the return expression must stay in step
     * with these assignments.
     */
    public static String aa() {
        char[] cs = new char[16];
        cs[0] = (char) 188;
        // The chained assignment also stores the value in c, which is written into cs[14] below,
        // so changing this literal changes output positions 1 and 14 together.
        char c = cs[1] = (char) 242;
        // cs[2] and cs[5] share a seed through other in the same way, but their outputs use
        // different subtraction constants, so equal seeds need not give equal chars.
        char other = cs[2] = (char) 238;
        cs[3] = (char) 135;
        cs[4] = (char) 128;
        cs[5] = other;
        cs[6] = (char) 203;
        cs[7] = (char) 132;
        cs[8] = (char) 223;
        cs[9] = (char) 254;
        cs[10] = (char) 160;
        cs[11] = (char) 133;
        cs[12] = (char) 151;
        cs[13] = (char) 164;
        cs[14] = c;
        cs[15] = (char) 129;
        // Arithmetic runs in int and the cast keeps the low 16 bits, so a constant smaller than
        // its seed wraps: 150 minus a seed of 200 gives -50, which becomes 65486. Division is
        // integer division and drops the remainder, so a quotient is exact only when the constant
        // is a multiple of its seed.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xda), (char) (-cs[1] + 339), (char) (-cs[2] + 343),
                (char) (-cs[3] + 243), (char) (4096 / cs[4]), (char) (-cs[5] + 296), (char) (-cs[6] + 235),
                (char) (15180 / cs[7]), (char) (24084 / cs[8]), (char) (28194 / cs[9]), (char) (18560 / cs[10]),
                (char) (-cs[11] + 206), (char) (cs[12] ^ 0xf3), (char) (5248 / cs[13]), (char) (-cs[14] + 303),
                (char) (cs[15] ^ 0xa1)});
    }

    /**
     * Declares ten seeds in one array literal. Any output expression indexing past the tenth seed
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static String ab() {
        char[] cs = {(char) 246, (char) 188, (char) 224, (char) 168, (char) 214, (char) 133, (char) 171, (char) 156,
                (char) 129, (char) 249};
        // Positions 0 and 7 both use XOR, one written seed-first and one constant-first. XOR is
        // commutative, so the operand order does not change the result.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xda), (char) (18236 / cs[1]), (char) (-cs[2] + 323),
                (char) (cs[3] ^ 0xdc), (char) (cs[4] ^ 0xbf), (char) (14763 / cs[5]), (char) (cs[6] ^ 0xc5),
                (char) (0xbc ^ cs[7]), (char) (-cs[8] + 190), (char) (7968 / cs[9])});
    }

    /**
     * Has no seed array and returns a zero-length String, not null.
     */
    public static String b() {
        return String.valueOf(new char[0]);
    }

    /**
     * The first two outputs come from division, so those seeds must stay nonzero or the call
     * throws ArithmeticException.
     */
    public static String c() {
        char[] cs = {(char) 234, (char) 247, (char) 181, (char) 183, (char) 206, (char) 145};
        return String.valueOf(new char[]{(char) (26910 / cs[0]), (char) (26676 / cs[1]), (char) (-cs[2] + 292),
                (char) (-cs[3] + 299), (char) (cs[4] ^ 0x87), (char) (cs[5] ^ 0xf5)});
    }

    /**
     * Five of the six outputs subtract the seed from a constant. Keeping each constant at or above
     * its seed keeps the result from wrapping to a code near 65535.
     */
    public static String d() {
        char[] cs = {(char) 224, (char) 242, (char) 246, (char) 225, (char) 218, (char) 153};
        return String.valueOf(new char[]{(char) (-cs[0] + 321), (char) (-cs[1] + 341), (char) (-cs[2] + 362),
                (char) (23625 / cs[3]), (char) (-cs[4] + 329), (char) (cs[5] ^ 0xf7)});
    }

    /**
     * Positions 0, 1, 3, 5 and 6 divide, so editing one of those seeds also means editing its
     * numerator to keep an exact quotient.
     */
    public static String e() {
        char[] cs = {(char) 254, (char) 154, (char) 236, (char) 228, (char) 140, (char) 184, (char) 170, (char) 235,
                (char) 181};
        return String.valueOf(new char[]{(char) (20320 / cs[0]), (char) (16632 / cs[1]), (char) (cs[2] ^ 0x8d),
                (char) (27588 / cs[3]), (char) (-cs[4] + 241), (char) (20976 / cs[5]), (char) (11050 / cs[6]),
                (char) (-cs[7] + 334), (char) (cs[8] ^ 0xc1)});
    }

    /**
     * XOR is its own inverse: applying the same constant to a wanted output char gives back the
     * seed that produces it. Positions 0, 2, 4 and 5 work this way here.
     */
    public static String f() {
        char[] cs = {(char) 190, (char) 135, (char) 212, (char) 243, (char) 175, (char) 236};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd9), (char) (-cs[1] + 246), (char) (cs[2] ^ 0x96),
                (char) (23571 / cs[3]), (char) (cs[4] ^ 0xcc), (char) (cs[5] ^ 0x87)});
    }

    /**
     * Seeds at indices 1 and 6 share one literal through c. Every output uses XOR or subtraction,
     * so no seed here can cause a division error.
     */
    public static String g() {
        char[] cs = new char[7];
        cs[0] = (char) 143;
        char c = cs[1] = (char) 226;
        cs[2] = (char) 203;
        cs[3] = (char) 164;
        cs[4] = (char) 241;
        cs[5] = (char) 218;
        cs[6] = c;
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xe9), (char) (cs[1] ^ 0x83), (char) (-cs[2] + 308),
                (char) (-cs[3] + 272), (char) (-cs[4] + 273), (char) (-cs[5] + 276), (char) (-cs[6] + 258)});
    }

    /**
     * Positions 2 and 7 divide and the other seven XOR. Position 0 is written constant-first,
     * which gives the same result as seed-first.
     */
    public static String h() {
        char[] cs = {(char) 162, (char) 141, (char) 128, (char) 193, (char) 151, (char) 132, (char) 195, (char) 186,
                (char) 176};
        return String.valueOf(new char[]{(char) (0xc3 ^ cs[0]), (char) (cs[1] ^ 0xd2), (char) (13056 / cs[2]),
                (char) (cs[3] ^ 0x9e), (char) (cs[4] ^ 0xf0), (char) (cs[5] ^ 0xdb), (char) (cs[6] ^ 0xb3),
                (char) (17670 / cs[7]), (char) (cs[8] ^ 0xd1)});
    }

    /**
     * Divides at positions 1, 4 and 8 and XORs at position 5. The other five positions subtract
     * the seed from a constant.
     */
    public static String i() {
        char[] cs = {(char) 172, (char) 250, (char) 201, (char) 217, (char) 216, (char) 157, (char) 213, (char) 146,
                (char) 204};
        return String.valueOf(new char[]{(char) (-cs[0] + 252), (char) (27000 / cs[1]), (char) (-cs[2] + 298),
                (char) (-cs[3] + 338), (char) (21816 / cs[4]), (char) (cs[5] ^ 0xef), (char) (-cs[6] + 278),
                (char) (-cs[7] + 245), (char) (23664 / cs[8])});
    }

    /**
     * cs[0] and cs[4] share c, yet position 0 XORs and position 4 subtracts, so the same seed
     * yields different chars.
     */
    public static String j() {
        char[] cs = new char[6];
        char c = cs[0] = (char) 141;
        cs[1] = (char) 249;
        cs[2] = (char) 199;
        cs[3] = (char) 253;
        cs[4] = c;
        cs[5] = (char) 150;
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xea), (char) (0x96 ^ cs[1]), (char) (13134 / cs[2]),
                (char) (24541 / cs[3]), (char) (-cs[4] + 240), (char) (cs[5] ^ 0xfd)});
    }

    /**
     * Integer division truncates, so a constant that is not a multiple of its seed loses the
     * remainder: for example, 1000 / 300 gives 3.
     */
    public static String k() {
        char[] cs = {(char) 184, (char) 176, (char) 251, (char) 131, (char) 167, (char) 221, (char) 206};
        return String.valueOf(new char[]{(char) (18768 / cs[0]), (char) (-cs[1] + 273), (char) (cs[2] ^ 0x92),
                (char) (14148 / cs[3]), (char) (cs[4] ^ 0x87), (char) (cs[5] ^ 0xe7), (char) (cs[6] ^ 0xee)});
    }

    public static String l() {
        char[] cs = {(char) 162, (char) 178, (char) 158, (char) 143, (char) 212, (char) 190, (char) 169, (char) 215,
                (char) 138};
        return String.valueOf(new char[]{(char) (12960 / cs[0]), (char) (cs[1] ^ 0xde), (char) (-cs[2] + 255),
                (char) (cs[3] ^ 0xf6), (char) (cs[4] ^ 0xb1), (char) (-cs[5] + 304), (char) (cs[6] ^ 0xe8),
                (char) (21285 / cs[7]), (char) (-cs[8] + 254)});
    }

    /**
     * Holds 18 seeds set index by index. cs[12] and cs[15] share c, with position 12 dividing and
     * position 15 subtracting.
     */
    public static String m() {
        char[] cs = new char[18];
        cs[0] = (char) 238;
        cs[1] = (char) 157;
        cs[2] = (char) 170;
        cs[3] = (char) 226;
        cs[4] = (char) 186;
        cs[5] = (char) 235;
        cs[6] = (char) 198;
        cs[7] = (char) 241;
        cs[8] = (char) 189;
        cs[9] = (char) 133;
        cs[10] = (char) 231;
        cs[11] = (char) 142;
        char c = cs[12] = (char) 218;
        cs[13] = (char) 176;
        cs[14] = (char) 172;
        cs[15] = c;
        cs[16] = (char) 194;
        cs[17] = (char) 132;
        // Nine outputs divide, six subtract and three XOR. This initializer fixes the result
        // length at 18.
        return String.valueOf(new char[]{(char) (26418 / cs[0]), (char) (cs[1] ^ 0xf3), (char) (-cs[2] + 235),
                (char) (cs[3] ^ 0x96), (char) (cs[4] ^ 0xce), (char) (-cs[5] + 332), (char) (19602 / cs[6]),
                (char) (25064 / cs[7]), (char) (-cs[8] + 290), (char) (13300 / cs[9]), (char) (19404 / cs[10]),
                (char) (15762 / cs[11]), (char) (18966 / cs[12]), (char) (18480 / cs[13]), (char) (18920 / cs[14]),
                (char) (-cs[15] + 318), (char) (-cs[16] + 305), (char) (-cs[17] + 251)});
    }

    public static String n() {
        char[] cs = {(char) 221, (char) 217, (char) 155, (char) 229, (char) 178, (char) 196, (char) 219};
        return String.valueOf(new char[]{(char) (22542 / cs[0]), (char) (cs[1] ^ 0xb8), (char) (cs[2] ^ 0xf2),
                (char) (-cs[3] + 337), (char) (-cs[4] + 210), (char) (11368 / cs[5]), (char) (cs[6] ^ 0xfb)});
    }

    /**
     * cs[4] and cs[7] share c. Position 4 divides a constant by it, and position 7 XORs it.
     */
    public static String o() {
        char[] cs = new char[9];
        cs[0] = (char) 210;
        cs[1] = (char) 176;
        cs[2] = (char) 136;
        cs[3] = (char) 142;
        char c = cs[4] = (char) 217;
        cs[5] = (char) 199;
        cs[6] = (char) 254;
        cs[7] = c;
        cs[8] = (char) 250;
        return String.valueOf(new char[]{(char) (16800 / cs[0]), (char) (-cs[1] + 284), (char) (cs[2] ^ 0xe9),
                (char) (17182 / cs[3]), (char) (21917 / cs[4]), (char) (-cs[5] + 313), (char) (16510 / cs[6]),
                (char) (cs[7] ^ 0xba), (char) (-cs[8] + 366)});
    }

    public static String p() {
        char[] cs = {(char) 214, (char) 145, (char) 167, (char) 191, (char) 215, (char) 247, (char) 223, (char) 248};
        return String.valueOf(new char[]{(char) (23754 / cs[0]), (char) (15950 / cs[1]), (char) (cs[2] ^ 0xe4),
                (char) (-cs[3] + 305), (char) (21715 / cs[4]), (char) (-cs[5] + 344), (char) (cs[6] ^ 0xab),
                (char) (25048 / cs[7])});
    }

    /**
     * All seven outputs XOR or subtract, so none of these seeds is a divisor.
     */
    public static String q() {
        char[] cs = {(char) 240, (char) 158, (char) 146, (char) 214, (char) 234, (char) 183, (char) 207};
        return String.valueOf(new char[]{(char) (-cs[0] + 342), (char) (-cs[1] + 255), (char) (cs[2] ^ 0xfb),
                (char) (-cs[3] + 322), (char) (-cs[4] + 266), (char) (cs[5] ^ 0x8d), (char) (cs[6] ^ 0xef)});
    }

    public static String r() {
        char[] cs = {(char) 216, (char) 145, (char) 132, (char) 161, (char) 206, (char) 176, (char) 138, (char) 162,
                (char) 173};
        return String.valueOf(new char[]{(char) (17280 / cs[0]), (char) (-cs[1] + 253), (char) (cs[2] ^ 0xe5),
                (char) (0xd8 ^ cs[3]), (char) (20806 / cs[4]), (char) (-cs[5] + 290), (char) (-cs[6] + 203),
                (char) (-cs[7] + 261), (char) (-cs[8] + 289)});
    }

    /**
     * Here c is declared on its own and written to indices 1, 2 and 7, which are transformed by
     * subtraction, XOR and subtraction with different constants.
     */
    public static String s() {
        char[] cs = new char[9];
        cs[0] = (char) 248;
        char c = (char) 230;
        cs[1] = c;
        cs[2] = c;
        cs[3] = (char) 232;
        cs[4] = (char) 174;
        cs[5] = (char) 148;
        cs[6] = (char) 194;
        cs[7] = c;
        cs[8] = (char) 202;
        return String.valueOf(new char[]{(char) (27528 / cs[0]), (char) (-cs[1] + 340), (char) (cs[2] ^ 0xa2),
                (char) (-cs[3] + 333), (char) (20010 / cs[4]), (char) (17168 / cs[5]), (char) (22116 / cs[6]),
                (char) (-cs[7] + 341), (char) (24442 / cs[8])});
    }

    public static String t() {
        char[] cs = {(char) 205, (char) 234, (char) 240, (char) 232, (char) 245, (char) 165, (char) 215};
        return String.valueOf(new char[]{(char) (20910 / cs[0]), (char) (-cs[1] + 331), (char) (cs[2] ^ 0x99),
                (char) (-cs[3] + 340), (char) (cs[4] ^ 0xd5), (char) (-cs[5] + 223), (char) (6880 / cs[6])});
    }

    /**
     * Like b, this method has no seeds and returns a zero-length String.
     */
    public static String u() {
        return String.valueOf(new char[0]);
    }

    public static String v() {
        return String.valueOf(new char[0]);
    }

    /**
     * The chained assignment runs right to left, storing the literal in cs[0] and then copying it
     * into cs[1]. The two positions XOR with different constants.
     */
    public static String w() {
        char[] cs = new char[6];
        cs[1] = cs[0] = (char) 211;
        cs[2] = (char) 251;
        cs[3] = (char) 197;
        cs[4] = (char) 147;
        cs[5] = (char) 205;
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xa0), (char) (cs[1] ^ 0xbf), (char) (cs[2] ^ 0x94),
                (char) (22852 / cs[3]), (char) (cs[4] ^ 0xda), (char) (-cs[5] + 305)});
    }

    /**
     * cs[1] and cs[2] get one literal from a chained assignment. All six outputs subtract or XOR.
     */
    public static String x() {
        char[] cs = new char[6];
        cs[0] = (char) 149;
        cs[2] = cs[1] = (char) 202;
        cs[3] = (char) 151;
        cs[4] = (char) 205;
        cs[5] = (char) 234;
        return String.valueOf(new char[]{(char) (-cs[0] + 246), (char) (cs[1] ^ 0xa9), (char) (-cs[2] + 318),
                (char) (-cs[3] + 256), (char) (-cs[4] + 316), (char) (cs[5] ^ 0x84)});
    }

    public static String y() {
        char[] cs = {(char) 194, (char) 230, (char) 253, (char) 214, (char) 184, (char) 227, (char) 219, (char) 241,
                (char) 133};
        return String.valueOf(new char[]{(char) (-cs[0] + 274), (char) (-cs[1] + 338), (char) (24541 / cs[2]),
                (char) (-cs[3] + 335), (char) (18584 / cs[4]), (char) (25878 / cs[5]), (char) (14235 / cs[6]),
                (char) (cs[7] ^ 0x92), (char) (-cs[8] + 249)});
    }

    /**
     * Eleven seeds. cs[4] and cs[6] share c, with position 4 dividing and position 6 subtracting.
     */
    public static String z() {
        char[] cs = new char[11];
        cs[0] = (char) 209;
        cs[1] = (char) 201;
        cs[2] = (char) 218;
        cs[3] = (char) 175;
        char c = cs[4] = (char) 135;
        cs[5] = (char) 227;
        cs[6] = c;
        cs[7] = (char) 237;
        cs[8] = (char) 168;
        cs[9] = (char) 141;
        cs[10] = (char) 248;
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xbe), (char) (cs[1] ^ 0xa7), (char) (cs[2] ^ 0x94),
                (char) (17675 / cs[3]), (char) (16065 / cs[4]), (char) (-cs[5] + 300), (char) (-cs[6] + 245),
                (char) (-cs[7] + 353), (char) (cs[8] ^ 0xcd), (char) (15510 / cs[9]), (char) (cs[10] ^ 0x8c)});
    }
}
