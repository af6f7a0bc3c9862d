package com.mopub.mobileads.strings;

import android.util.Log;

// The SDK's log: debug and error lines under one tag, written only while the log is on.
public class SdkLog {

    /**
     * Read once when the class loads. Because the field is public, logging can be switched at run
     * time.
     */
    public static boolean enabled = SdkSwitches.isLoggingOn();

    /**
     * Computed once when the class loads and used for every line.
     */
    private static String tag = c();

    /**
     * Writes nothing while logging is off.
     */
    public static void debug(String msg) {
        if (enabled) {
            Log.d(tag, d() + msg);
        }
    }

    /**
     * The line is built as e(), category, f(), action, g() and message. String.valueOf prints null
     * parts as "null". The string is built even while logging is off, because the check happens in
     * debug(String).
     */
    public static void debug(String category,
                             String action,
                             Object message) {
        // Any exception is swallowed, so logging never throws into the caller.
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(e());
            sb.append(String.valueOf(category));
            sb.append(f());
            sb.append(String.valueOf(action));
            sb.append(g());
            sb.append(String.valueOf(message));

            debug(sb.toString());
        } catch (Exception ex) {
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(tag, h() + msg);
        }
    }

    /**
     * Same layout as debug, with i(), j() and k() as separators, written through error(String).
     */
    public static void error(String category,
                             String action,
                             Object message) {
        // Any exception is swallowed, so logging never throws into the caller.
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(i());
            sb.append(String.valueOf(category));
            sb.append(j());
            sb.append(String.valueOf(action));
            sb.append(k());
            sb.append(String.valueOf(message));

            error(sb.toString());
        } catch (Exception e) {

        }
    }

    /** ---------- Encoded Strings ---------- */

    public static String c() {
        // Each character comes from one key entry combined with a constant by XOR, division or
        // subtraction. A key entry and its constant must change together. Every call to these
        // methods rebuilds the string.
        char[] key = {201, 233, 207, 211, 156, 201, 193};
        return String.valueOf(new char[]{(char) (key[0] ^ 0xad), (char) (key[1] ^ 0x88), (char) (23805 / key[2]),
                (char) (21944 / key[3]), (char) (11856 / key[4]), (char) (-key[5] + 312), (char) (key[6] ^ 0xa6)});
    }

    public static String d() {
        char[] key = {236, 188, 249, 236, 220, 226, 174, 209, 165, 148};
        return String.valueOf(new char[]{(char) (21476 / key[0]), (char) (18800 / key[1]), (char) (24153 / key[2]),
                (char) (27140 / key[3]), (char) (22880 / key[4]), (char) (key[5] ^ 0xb1), (char) (17400 / key[6]),
                (char) (key[7] ^ 0xba), (char) (-key[8] + 258), (char) (4736 / key[9])});
    }

    public static String e() {
        char[] key = {241, 196, 183, 190, 215, 204, 173, 221};
        return String.valueOf(new char[]{(char) (27715 / key[0]), (char) (-key[1] + 295), (char) (18483 / key[2]),
                (char) (key[3] ^ 0xd0), (char) (key[4] ^ 0xb2), (char) (-key[5] + 236), (char) (key[6] ^ 0x97),
                (char) (7072 / key[7])});
    }

    public static String f() {
        char[] key = {185, 140, 224, 199, 241, 179, 217, 238, 142, 223, 173};
        return String.valueOf(new char[]{(char) (key[0] ^ 0x95), (char) (key[1] ^ 0xfc), (char) (-key[2] + 338),
                (char) (-key[3] + 310), (char) (-key[4] + 340), (char) (18079 / key[5]), (char) (key[6] ^ 0xaa),
                (char) (-key[7] + 353), (char) (-key[8] + 174), (char) (key[9] ^ 0xe2), (char) (key[10] ^ 0x8d)});
    }

    public static String g() {
        char[] key = {238, 246, 193, 217, 190, 183, 201, 230, 238, 155};
        return String.valueOf(new char[]{(char) (key[0] ^ 0xc2), (char) (-key[1] + 360), (char) (key[2] ^ 0xa4),
                (char) (-key[3] + 332), (char) (22230 / key[4]), (char) (-key[5] + 291), (char) (-key[6] + 317),
                (char) (key[7] ^ 0xc6), (char) (key[8] ^ 0xd3), (char) (4960 / key[9])});
    }

    public static String h() {
        char[] key = {227, 223, 215, 196, 132, 156, 253, 132, 227, 217};
        return String.valueOf(new char[]{(char) (-key[0] + 318), (char) (22300 / key[1]), (char) (key[2] ^ 0xb6),
                (char) (22540 / key[3]), (char) (key[4] ^ 0xec), (char) (key[5] ^ 0xcf), (char) (25300 / key[6]),
                (char) (key[7] ^ 0xef), (char) (21111 / key[8]), (char) (-key[9] + 249)});
    }

    public static String i() {
        char[] key = {224, 182, 160, 211, 154, 148, 136, 221};
        return String.valueOf(new char[]{(char) (-key[0] + 339), (char) (18018 / key[1]), (char) (key[2] ^ 0xc5),
                (char) (-key[3] + 321), (char) (15554 / key[4]), (char) (-key[5] + 180), (char) (7888 / key[6]),
                (char) (7072 / key[7])});
    }

    public static String j() {
        char[] key = {195, 249, 234, 155, 138, 141, 154, 252, 216, 193, 172};
        return String.valueOf(new char[]{(char) (key[0] ^ 0xef), (char) (27888 / key[1]), (char) (-key[2] + 348),
                (char) (key[3] ^ 0xf4), (char) (key[4] ^ 0xe9), (char) (-key[5] + 242), (char) (17710 / key[6]),
                (char) (28980 / key[7]), (char) (key[8] ^ 0xf8), (char) (0xfc ^ key[9]), (char) (key[10] ^ 0x8c)});
    }

    public static String k() {
        char[] key = {158, 189, 192, 245, 171, 205, 175, 157, 230, 131};
        return String.valueOf(new char[]{(char) (-key[0] + 202), (char) (21546 / key[1]), (char) (19392 / key[2]),
                (char) (-key[3] + 360), (char) (key[4] ^ 0xde), (char) (key[5] ^ 0xa1), (char) (20300 / key[6]),
                (char) (-key[7] + 189), (char) (14030 / key[8]), (char) (-key[9] + 163)});
    }
}
