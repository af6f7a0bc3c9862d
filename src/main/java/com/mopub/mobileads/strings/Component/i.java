/*
 * Supplies string values through static no-argument methods with no shared state. Each method
 * derives one char per seed by XOR with a constant, subtraction from a constant, or integer
 * division of a constant by the seed. The result length always equals the seed count: five,
 * fourteen and fourteen.
 */
package com.mopub.mobileads.strings.Component;

// Each method rebuilds an encoded string constant from its char codes.
public class i {
    public static String b() {
        char[] cs = {(char) 193, (char) 138, (char) 148, (char) 235, (char) 228};
        return String.valueOf(new char[]{(char) (21616 / cs[0]), (char) (cs[1] ^ 0xe5), (char) (17612 / cs[2]),
                (char) (23735 / cs[3]), (char) (-cs[4] + 342)});
    }

    /**
     * All fourteen seeds are given in one literal. Positions 2, 5, 6 and 13 divide, so those seeds
     * must stay nonzero or the call throws ArithmeticException.
     */
    public static String c() {
        char[] cs = {(char) 128, (char) 187, (char) 245, (char) 179, (char) 155, (char) 147, (char) 234, (char) 167,
                (char) 137, (char) 217, (char) 222, (char) 196, (char) 240, (char) 159};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf4), (char) (-cs[1] + 301), (char) (25725 / cs[2]),
                (char) (cs[3] ^ 0xd4), (char) (-cs[4] + 258), (char) (14847 / cs[5]), (char) (26676 / cs[6]),
                (char) (cs[7] ^ 0xf8), (char) (cs[8] ^ 0xeb), (char) (cs[9] ^ 0x86), (char) (-cs[10] + 338),
                (char) (-cs[11] + 293), (char) (cs[12] ^ 0x97), (char) (18285 / cs[13])});
    }

    /**
     * cs[4] and cs[10] share c. Both positions subtract, but from different constants, so they
     * yield different chars.
     */
    public static String d() {
        char[] cs = new char[14];
        cs[0] = (char) 166;
        cs[1] = (char) 169;
        cs[2] = (char) 131;
        cs[3] = (char) 137;
        char c = cs[4] = (char) 208;
        cs[5] = (char) 219;
        cs[6] = (char) 235;
        cs[7] = (char) 171;
        cs[8] = (char) 150;
        cs[9] = (char) 156;
        cs[10] = c;
        cs[11] = (char) 252;
        cs[12] = (char) 146;
        cs[13] = (char) 145;
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd2), (char) (cs[1] ^ 0xdb), (char) (cs[2] ^ 0xea),
                (char) (14111 / cs[3]), (char) (-cs[4] + 311), (char) (cs[5] ^ 0xbe), (char) (26790 / cs[6]),
                (char) (-cs[7] + 266), (char) (14700 / cs[8]), (char) (14820 / cs[9]), (char) (-cs[10] + 324),
                (char) (24444 / cs[11]), (char) (-cs[12] + 249), (char) (cs[13] ^ 0xe2)});
    }
}
