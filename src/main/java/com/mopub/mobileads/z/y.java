package com.mopub.mobileads.z;

// Each method builds its string at runtime from arithmetic on character codes.
public class y {

    /**
     * Takes no input and never returns null. Each call builds a new 10-character String, and every
     * call gives the same content because all operands are literals.
     */
    public static String b() {
        // In each entry the second operand is cast to char and then promoted back to int, so the
        // cast changes nothing for values up to 255. The outer (char) cast keeps only the low 16
        // bits of the int result.
        return String.valueOf(new char[]{
            (char) ( 240 - (char) 139),
            (char) (223 ^ (char) 173),
            (char) (225 ^ (char) 147),
            (char) ( 216 - (char) 149),
            (char) ( 262 - (char) 151),
            (char) ( 270 - (char) 170),
            (char) ( 14342 / (char) 142),
            (char) ( 286 - (char) 254),
            (char) ( 197 - (char) 136),
            (char) ( 6016 / (char) 188),
        });
    }

    /**
     * Returns a 14-character String, one character per array entry, in array order.
     */
    public static String c() {
        // Division entries use integer division, so a quotient is exact only when the dividend is
        // a multiple of the divisor. Changing either operand silently changes the character, or
        // truncates it, instead of causing an error.
        return String.valueOf(new char[]{
            (char) ( 261 - (char) 191),
            (char) (188 ^ (char) 221),
            (char) (217 ^ (char) 186),
            (char) (226 ^ (char) 135),
            (char) (207 ^ (char) 173),
            (char) ( 240 - (char) 129),
            (char) (170 ^ (char) 197),
            (char) ( 291 - (char) 184),
            (char) ( 8910 / (char) 135),
            (char) ( 12416 / (char) 128),
            (char) (227 ^ (char) 141),
            (char) ( 20240 / (char) 184),
            (char) ( 16261 / (char) 161),
            (char) ( 328 - (char) 214),
        });
    }

    /**
     * Returns a 12-character String. Subtraction, XOR and division entries can be mixed freely,
     * because each entry is computed on its own.
     */
    public static String d() {
        return String.valueOf(new char[]{
            (char) ( 8778 / (char) 133),
            (char) ( 290 - (char) 193),
            (char) ( 349 - (char) 239),
            (char) ( 16500 / (char) 150),
            (char) ( 22321 / (char) 221),
            (char) (207 ^ (char) 189),
            (char) ( 224 - (char) 148),
            (char) ( 24420 / (char) 220),
            (char) ( 24444 / (char) 252),
            (char) ( 20900 / (char) 209),
            (char) ( 18382 / (char) 182),
            (char) ( 274 - (char) 160),
        });
    }

    /**
     * Returns a 15-character String built the same way as the other methods.
     */
    public static String e() {
        return String.valueOf(new char[]{
            (char) (196 ^ (char) 168),
            (char) ( 22866 / (char) 206),
            (char) (243 ^ (char) 146),
            (char) ( 20800 / (char) 208),
            (char) (231 ^ (char) 166),
            (char) ( 247 - (char) 147),
            (char) ( 272 - (char) 163),
            (char) ( 27861 / (char) 251),
            (char) ( 325 - (char) 227),
            (char) (202 ^ (char) 136),
            (char) ( 24250 / (char) 250),
            (char) (221 ^ (char) 179),
            (char) ( 14080 / (char) 128),
            (char) (255 ^ (char) 154),
            (char) ( 283 - (char) 169),
        });
    }

    /**
     * Returns a 26-character String. An entry whose arithmetic yields a value outside the char
     * range would wrap modulo 65536 instead of failing.
     */
    public static String f() {
        return String.valueOf(new char[]{
            (char) ( 274 - (char) 163),
            (char) ( 312 - (char) 202),
            (char) ( 300 - (char) 235),
            (char) ( 20000 / (char) 200),
            (char) ( 13020 / (char) 186),
            (char) (220 ^ (char) 189),
            (char) ( 26250 / (char) 250),
            (char) ( 282 - (char) 174),
            (char) (197 ^ (char) 160),
            (char) (211 ^ (char) 183),
            (char) ( 16044 / (char) 191),
            (char) (16 ^ (char) 127),
            (char) (129 ^ (char) 205),
            (char) ( 239 - (char) 128),
            (char) ( 296 - (char) 199),
            (char) (228 ^ (char) 128),
            (char) ( 8404 / (char) 191),
            (char) ( 19435 / (char) 169),
            (char) ( 285 - (char) 177),
            (char) (208 ^ (char) 191),
            (char) ( 28652 / (char) 247),
            (char) ( 14162 / (char) 194),
            (char) (209 ^ (char) 181),
            (char) (244 ^ (char) 212),
            (char) ( 10065 / (char) 165),
            (char) ( 4544 / (char) 142),
        });
    }

    /**
     * Returns a 10-character String.
     */
    public static String g() {
        return String.valueOf(new char[]{
            (char) (203 ^ (char) 231),
            (char) (225 ^ (char) 130),
            (char) ( 18252 / (char) 156),
            (char) ( 16872 / (char) 148),
            (char) ( 26680 / (char) 232),
            (char) (222 ^ (char) 177),
            (char) (234 ^ (char) 152),
            (char) ( 7328 / (char) 229),
            (char) ( 8052 / (char) 132),
            (char) ( 195 - (char) 163),
        });
    }

    /**
     * Returns a 10-character String.
     */
    public static String h() {
        return String.valueOf(new char[]{
            (char) (235 ^ (char) 199),
            (char) (170 ^ (char) 216),
            (char) ( 23129 / (char) 229),
            (char) ( 290 - (char) 193),
            (char) ( 17135 / (char) 149),
            (char) ( 21867 / (char) 197),
            (char) (160 ^ (char) 206),
            (char) ( 198 - (char) 166),
            (char) ( 14732 / (char) 254),
            (char) ( 4160 / (char) 130),
        });
    }

    /**
     * Returns an 11-character String made only of division entries. The divisors are literal and
     * non-zero, so no ArithmeticException can occur.
     */
    public static String i() {
        return String.valueOf(new char[]{
            (char) ( 8970 / (char) 138),
            (char) ( 17300 / (char) 173),
            (char) ( 19075 / (char) 175),
            (char) ( 22311 / (char) 201),
            (char) (213 ^ (char) 183),
            (char) ( 11946 / (char) 181),
            (char) ( 23571 / (char) 243),
            (char) ( 22550 / (char) 205),
            (char) ( 17270 / (char) 157),
            (char) ( 23533 / (char) 233),
            (char) (169 ^ (char) 219),
        });
    }

    /**
     * Returns a 14-character String.
     */
    public static String j() {
        return String.valueOf(new char[]{
            (char) ( 17374 / (char) 238),
            (char) (228 ^ (char) 170),
            (char) ( 302 - (char) 218),
            (char) ( 13386 / (char) 194),
            (char) ( 260 - (char) 178),
            (char) ( 10608 / (char) 136),
            (char) (245 ^ (char) 180),
            (char) ( 19076 / (char) 251),
            (char) (141 ^ (char) 210),
            (char) ( 15249 / (char) 221),
            (char) ( 14678 / (char) 179),
            (char) ( 269 - (char) 187),
            (char) ( 257 - (char) 178),
            (char) ( 277 - (char) 195),
        });
    }

    /**
     * Returns a 15-character String.
     */
    public static String k() {
        return String.valueOf(new char[]{
            (char) (251 ^ (char) 178),
            (char) ( 10140 / (char) 130),
            (char) ( 15394 / (char) 179),
            (char) ( 9555 / (char) 147),
            (char) ( 17176 / (char) 226),
            (char) (224 ^ (char) 169),
            (char) (142 ^ (char) 202),
            (char) (154 ^ (char) 197),
            (char) ( 283 - (char) 201),
            (char) ( 289 - (char) 220),
            (char) ( 12636 / (char) 156),
            (char) ( 278 - (char) 193),
            (char) ( 10281 / (char) 149),
            (char) ( 254 - (char) 171),
            (char) ( 13020 / (char) 155),
        });
    }

    /**
     * Returns a 13-character String.
     */
    public static String l() {
        return String.valueOf(new char[]{
            (char) (247 ^ (char) 185),
            (char) ( 281 - (char) 212),
            (char) ( 244 - (char) 160),
            (char) ( 286 - (char) 199),
            (char) ( 219 - (char) 140),
            (char) (132 ^ (char) 214),
            (char) (144 ^ (char) 219),
            (char) ( 307 - (char) 212),
            (char) ( 14007 / (char) 203),
            (char) ( 269 - (char) 187),
            (char) ( 325 - (char) 243),
            (char) ( 16037 / (char) 203),
            (char) ( 19762 / (char) 241),
        });
    }

    /**
     * Returns a 7-character String, the shortest in this class.
     */
    public static String m() {
        return String.valueOf(new char[]{
            (char) ( 12948 / (char) 166),
            (char) ( 10902 / (char) 138),
            (char) ( 330 - (char) 235),
            (char) (235 ^ (char) 173),
            (char) ( 323 - (char) 250),
            (char) (200 ^ (char) 132),
            (char) ( 250 - (char) 174),
        });
    }

    /**
     * Returns a 12-character String.
     */
    public static String n() {
        return String.valueOf(new char[]{
            (char) (158 ^ (char) 220),
            (char) (172 ^ (char) 205),
            (char) ( 238 - (char) 128),
            (char) ( 283 - (char) 173),
            (char) ( 285 - (char) 184),
            (char) ( 14592 / (char) 128),
            (char) ( 10488 / (char) 138),
            (char) ( 24087 / (char) 217),
            (char) ( 16005 / (char) 165),
            (char) ( 18900 / (char) 189),
            (char) (174 ^ (char) 203),
            (char) (212 ^ (char) 166),
        });
    }

    /**
     * Returns a 15-character String.
     */
    public static String o() {
        return String.valueOf(new char[]{
            (char) (244 ^ (char) 152),
            (char) ( 347 - (char) 236),
            (char) ( 283 - (char) 186),
            (char) ( 25300 / (char) 253),
            (char) (183 ^ (char) 246),
            (char) (209 ^ (char) 181),
            (char) (241 ^ (char) 156),
            (char) ( 328 - (char) 217),
            (char) ( 22736 / (char) 232),
            (char) ( 224 - (char) 158),
            (char) ( 21825 / (char) 225),
            (char) (165 ^ (char) 203),
            (char) ( 23650 / (char) 215),
            (char) ( 21412 / (char) 212),
            (char) ( 21318 / (char) 187),
        });
    }

    /**
     * Returns a 21-character String.
     */
    public static String p() {
        return String.valueOf(new char[]{
            (char) ( 20868 / (char) 188),
            (char) (138 ^ (char) 228),
            (char) ( 8385 / (char) 129),
            (char) (224 ^ (char) 132),
            (char) ( 311 - (char) 244),
            (char) (224 ^ (char) 140),
            (char) (227 ^ (char) 138),
            (char) ( 247 - (char) 148),
            (char) ( 338 - (char) 231),
            (char) ( 20402 / (char) 202),
            (char) (136 ^ (char) 236),
            (char) (227 ^ (char) 207),
            (char) ( 24265 / (char) 211),
            (char) (208 ^ (char) 188),
            (char) (181 ^ (char) 218),
            (char) ( 294 - (char) 178),
            (char) (208 ^ (char) 153),
            (char) ( 21400 / (char) 214),
            (char) (209 ^ (char) 241),
            (char) (255 ^ (char) 194),
            (char) ( 239 - (char) 207),
        });
    }

    /**
     * Returns a 10-character String.
     */
    public static String q() {
        return String.valueOf(new char[]{
            (char) (160 ^ (char) 140),
            (char) ( 348 - (char) 249),
            (char) ( 16146 / (char) 138),
            (char) ( 360 - (char) 246),
            (char) ( 14950 / (char) 130),
            (char) ( 300 - (char) 189),
            (char) ( 27132 / (char) 238),
            (char) (211 ^ (char) 243),
            (char) ( 233 - (char) 172),
            (char) ( 5856 / (char) 183),
        });
    }

    /**
     * Returns an 11-character String.
     */
    public static String r() {
        return String.valueOf(new char[]{
            (char) ( 16315 / (char) 251),
            (char) ( 273 - (char) 173),
            (char) ( 351 - (char) 242),
            (char) ( 244 - (char) 133),
            (char) (219 ^ (char) 185),
            (char) ( 16236 / (char) 246),
            (char) (238 ^ (char) 143),
            (char) ( 17270 / (char) 157),
            (char) ( 304 - (char) 194),
            (char) ( 15554 / (char) 154),
            (char) (180 ^ (char) 198),
        });
    }

    /**
     * Returns an 11-character String.
     */
    public static String s() {
        return String.valueOf(new char[]{
            (char) (164 ^ (char) 229),
            (char) ( 21400 / (char) 214),
            (char) ( 279 - (char) 170),
            (char) ( 16983 / (char) 153),
            (char) ( 237 - (char) 139),
            (char) ( 267 - (char) 201),
            (char) ( 19012 / (char) 196),
            (char) ( 26950 / (char) 245),
            (char) (199 ^ (char) 169),
            (char) (231 ^ (char) 130),
            (char) ( 26334 / (char) 231),
        });
    }

    /**
     * Returns a 12-character String.
     */
    public static String t() {
        return String.valueOf(new char[]{
            (char) ( 273 - (char) 207),
            (char) ( 267 - (char) 170),
            (char) (131 ^ (char) 237),
            (char) (235 ^ (char) 133),
            (char) (252 ^ (char) 153),
            (char) ( 356 - (char) 242),
            (char) ( 252 - (char) 176),
            (char) ( 291 - (char) 180),
            (char) (163 ^ (char) 194),
            (char) (208 ^ (char) 180),
            (char) (195 ^ (char) 166),
            (char) ( 27360 / (char) 240),
        });
    }

    /**
     * Returns a 15-character String.
     */
    public static String u() {
        return String.valueOf(new char[]{
            (char) ( 19332 / (char) 179),
            (char) ( 20979 / (char) 189),
            (char) ( 12804 / (char) 132),
            (char) ( 21800 / (char) 218),
            (char) ( 8710 / (char) 134),
            (char) ( 20000 / (char) 200),
            (char) ( 318 - (char) 209),
            (char) ( 364 - (char) 253),
            (char) ( 21756 / (char) 222),
            (char) (208 ^ (char) 146),
            (char) ( 17751 / (char) 183),
            (char) ( 318 - (char) 208),
            (char) ( 19800 / (char) 180),
            (char) ( 22927 / (char) 227),
            (char) ( 26562 / (char) 233),
        });
    }

    /**
     * Returns a 20-character String.
     */
    public static String v() {
        return String.valueOf(new char[]{
            (char) (186 ^ (char) 213),
            (char) (197 ^ (char) 171),
            (char) ( 222 - (char) 157),
            (char) ( 230 - (char) 130),
            (char) ( 316 - (char) 240),
            (char) (248 ^ (char) 151),
            (char) ( 238 - (char) 141),
            (char) ( 320 - (char) 220),
            (char) ( 279 - (char) 178),
            (char) ( 353 - (char) 253),
            (char) ( 7964 / (char) 181),
            (char) ( 368 - (char) 253),
            (char) (214 ^ (char) 186),
            (char) ( 253 - (char) 142),
            (char) ( 14848 / (char) 128),
            (char) ( 9417 / (char) 129),
            (char) ( 14300 / (char) 143),
            (char) ( 4768 / (char) 149),
            (char) (246 ^ (char) 203),
            (char) ( 5184 / (char) 162),
        });
    }

    /**
     * Returns a 10-character String.
     */
    public static String w() {
        return String.valueOf(new char[]{
            (char) (168 ^ (char) 132),
            (char) (174 ^ (char) 205),
            (char) ( 295 - (char) 178),
            (char) ( 26562 / (char) 233),
            (char) (213 ^ (char) 166),
            (char) ( 245 - (char) 134),
            (char) ( 15732 / (char) 138),
            (char) (180 ^ (char) 148),
            (char) ( 281 - (char) 220),
            (char) (170 ^ (char) 138),
        });
    }

    /**
     * Returns an 11-character String. The trailing comma after the last entry is legal in a Java
     * array initializer and adds no element.
     */
    public static String x() {
        return String.valueOf(new char[]{
            (char) ( 9165 / (char) 141),
            (char) ( 23100 / (char) 231),
            (char) ( 360 - (char) 251),
            (char) (136 ^ (char) 231),
            (char) (156 ^ (char) 254),
            (char) ( 14916 / (char) 226),
            (char) ( 340 - (char) 243),
            (char) ( 28050 / (char) 255),
            (char) ( 359 - (char) 249),
            (char) ( 14847 / (char) 147),
            (char) ( 300 - (char) 186),
        });
    }

}
