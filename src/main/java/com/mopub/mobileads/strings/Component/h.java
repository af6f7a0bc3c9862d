/*
 * Supplies three string values through static methods with no shared state. Methods b and c each
 * turn eight seeds into eight chars using per-index XOR, subtraction or division, and d returns a
 * zero-length string.
 */
package com.mopub.mobileads.strings.Component;

// Each method rebuilds an encoded string constant from its char codes.
public class h {
    /**
     * Only position 4 uses XOR. Positions 0 and 3 divide, so those seeds must stay nonzero.
     */
    public static String b() {
        char[] cs = {(char) 210, (char) 201, (char) 196, (char) 180, (char) 169, (char) 176, (char) 228, (char) 136};
        return String.valueOf(new char[]{(char) (20370 / cs[0]), (char) (-cs[1] + 300), (char) (-cs[2] + 312),
                (char) (18900 / cs[3]), (char) (cs[4] ^ 0xdf), (char) (-cs[5] + 281), (char) (-cs[6] + 344),
                (char) (-cs[7] + 257)});
    }

    public static String c() {
        char[] cs = {(char) 172, (char) 193, (char) 181, (char) 146, (char) 209, (char) 234, (char) 174, (char) 222};
        return String.valueOf(new char[]{(char) (16684 / cs[0]), (char) (cs[1] ^ 0xa2), (char) (-cs[2] + 297),
                (char) (cs[3] ^ 0xfb), (char) (cs[4] ^ 0xa7), (char) (24570 / cs[5]), (char) (-cs[6] + 290),
                (char) (cs[7] ^ 0xa7)});
    }

    public static String d() {
        return String.valueOf(new char[0]);
    }
}
