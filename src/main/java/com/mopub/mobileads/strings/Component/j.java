/*
 * Supplies two string values through static methods with no shared state. Each method derives
 * every output char from the seed at the same index by XOR, subtraction from a constant or integer
 * division, and returns the resulting char array as a String.
 */
package com.mopub.mobileads.strings.Component;

// Each method rebuilds an encoded string constant from its char codes.
public class j {
    public static String b() {
        char[] cs = {(char) 144, (char) 247, (char) 253, (char) 230, (char) 207, (char) 223, (char) 250, (char) 199,
                (char) 222, (char) 156, (char) 131, (char) 252};
        return String.valueOf(new char[]{(char) (-cs[0] + 254), (char) (-cs[1] + 358), (char) (-cs[2] + 369),
                (char) (24150 / cs[3]), (char) (cs[4] ^ 0xa9), (char) (-cs[5] + 328), (char) (24750 / cs[6]),
                (char) (cs[7] ^ 0xa6), (char) (cs[8] ^ 0xaa), (char) (cs[9] ^ 0xf5), (char) (cs[10] ^ 0xec),
                (char) (-cs[11] + 362)});
    }

    /**
     * Five seeds. Positions 1 and 3 divide, so those seeds must stay nonzero.
     */
    public static String c() {
        char[] cs = {(char) 227, (char) 208, (char) 147, (char) 130, (char) 162};
        return String.valueOf(new char[]{(char) (0x93 ^ cs[0]), (char) (23088 / cs[1]), (char) (-cs[2] + 266),
                (char) (13130 / cs[3]), (char) (cs[4] ^ 0xd0)});
    }
}
