package com.mopub.mobileads.z;

// Each method rebuilds an encoded string constant at runtime.
public class r {

	public static String b() {
		char[] cs = {(char) 137, (char) 204, (char) 138, (char) 148, (char) 157, (char) 209, (char) 228, (char) 208,
				(char) 185, (char) 203, (char) 235, (char) 248, (char) 134, (char) 242};
		return String.valueOf(new char[]{(char) (13974 / cs[0]), (char) (cs[1] ^ 0xa5), (char) (-cs[2] + 246),
				(char) (cs[3] ^ 0xe0), (char) (15857 / cs[4]), (char) (cs[5] ^ 0xa3), (char) (cs[6] ^ 0xbb),
				(char) (-cs[7] + 313), (char) (cs[8] ^ 0xd7), (char) (-cs[9] + 318), (char) (27260 / cs[10]),
				(char) (-cs[11] + 345), (char) (cs[12] ^ 0xea), (char) (26136 / cs[13])});
	}

	public static String g() {
		char[] cs = {(char) 199, (char) 153, (char) 185, (char) 189, (char) 252, (char) 182, (char) 129, (char) 184,
				(char) 224, (char) 246, (char) 134};
		return String.valueOf(new char[]{(char) (-cs[0] + 301), (char) (-cs[1] + 258), (char) (-cs[2] + 293),
				(char) (cs[3] ^ 0xc9), (char) (0x99 ^ cs[4]), (char) (cs[5] ^ 0xc4), (char) (-cs[6] + 224),
				(char) (20424 / cs[7]), (char) (25088 / cs[8]), (char) (-cs[9] + 347), (char) (cs[10] ^ 0xe8)});
	}

	public static String h() {
		char[] cs = {(char) 181, (char) 195, (char) 228, (char) 253, (char) 200, (char) 216, (char) 137, (char) 153,
				(char) 155, (char) 169, (char) 185, (char) 223};
		return String.valueOf(new char[]{(char) (18462 / cs[0]), (char) (-cs[1] + 300), (char) (24624 / cs[2]),
				(char) (0x89 ^ cs[3]), (char) (20200 / cs[4]), (char) (24624 / cs[5]), (char) (-cs[6] + 232),
				(char) (cs[7] ^ 0xf0), (char) (cs[8] ^ 0xe8), (char) (14196 / cs[9]), (char) (-cs[10] + 296),
				(char) (-cs[11] + 335)});
	}

	public static String i() {
		char[] cs = {(char) 238, (char) 247, (char) 213, (char) 250, (char) 155, (char) 144, (char) 182, (char) 240,
				(char) 159, (char) 156, (char) 198, (char) 132, (char) 233, (char) 171, (char) 200, (char) 235,
				(char) 254};
		return String.valueOf(new char[]{(char) (cs[0] ^ 0x88), (char) (-cs[1] + 352), (char) (cs[2] ^ 0xb9),
				(char) (-cs[3] + 366), (char) (15655 / cs[4]), (char) (-cs[5] + 258), (char) (17290 / cs[6]),
				(char) (cs[7] ^ 0x99), (char) (-cs[8] + 274), (char) (cs[9] ^ 0xcf), (char) (-cs[10] + 297),
				(char) (cs[11] ^ 0xf6), (char) (23533 / cs[12]), (char) (cs[13] ^ 0xce), (char) (cs[14] ^ 0xa6),
				(char) (cs[15] ^ 0xa4), (char) (cs[16] ^ 0x90)});
	}

	public static String j() {
		char[] cs = new char[17];
		char c = cs[0] = (char) 242;
		cs[1] = (char) 208;
		cs[2] = (char) 154;
		cs[3] = (char) 129;
		cs[4] = (char) 214;
		cs[5] = (char) 244;
		cs[6] = (char) 156;
		cs[7] = (char) 148;
		cs[8] = (char) 153;
		cs[9] = (char) 194;
		cs[10] = (char) 136;
		cs[11] = (char) 135;
		cs[12] = (char) 226;
		cs[13] = (char) 185;
		cs[14] = (char) 216;
		cs[15] = c;
		cs[16] = (char) 181;
		return String.valueOf(new char[]{(char) (28072 / cs[0]), (char) (23712 / cs[1]), (char) (cs[2] ^ 0xf3),
				(char) (cs[3] ^ 0xe6), (char) (cs[4] ^ 0xb1), (char) (cs[5] ^ 0x91), (char) (17784 / cs[6]),
				(char) (-cs[7] + 243), (char) (-cs[8] + 265), (char) (-cs[9] + 311), (char) (-cs[10] + 251),
				(char) (14040 / cs[11]), (char) (cs[12] ^ 0xbd), (char) (-cs[13] + 301), (char) (20952 / cs[14]),
				(char) (cs[15] ^ 0x95), (char) (-cs[16] + 296)});
	}

	public static String k() {
		char[] cs = new char[11];
		cs[0] = (char) 230;
		cs[1] = (char) 222;
		cs[2] = (char) 165;
		char c = cs[3] = (char) 163;
		cs[4] = (char) 147;
		cs[5] = (char) 226;
		cs[6] = (char) 240;
		cs[7] = c;
		cs[8] = (char) 215;
		cs[9] = (char) 191;
		cs[10] = (char) 174;
		return String.valueOf(new char[]{(char) (-cs[0] + 310), (char) (cs[1] ^ 0xab), (char) (18975 / cs[2]),
				(char) (16952 / cs[3]), (char) (12348 / cs[4]), (char) (-cs[5] + 340), (char) (cs[6] ^ 0x99),
				(char) (cs[7] ^ 0xc4), (char) (-cs[8] + 318), (char) (19291 / cs[9]), (char) (-cs[10] + 288)});
	}

	public static String l() {
		char[] cs = new char[23];
		cs[0] = (char) 213;
		cs[1] = (char) 200;
		cs[2] = (char) 166;
		char c = cs[3] = (char) 204;
		cs[4] = (char) 215;
		cs[5] = (char) 152;
		cs[6] = (char) 207;
		cs[7] = c;
		cs[8] = (char) 220;
		cs[9] = (char) 136;
		cs[10] = (char) 194;
		cs[11] = (char) 168;
		cs[12] = (char) 148;
		cs[13] = (char) 236;
		cs[14] = (char) 153;
		cs[15] = (char) 157;
		cs[16] = (char) 214;
		cs[17] = (char) 193;
		cs[18] = (char) 170;
		cs[19] = (char) 205;
		cs[20] = (char) 208;
		cs[21] = (char) 252;
		cs[22] = (char) 248;
		return String.valueOf(new char[]{(char) (21087 / cs[0]), (char) (cs[1] ^ 0xa0), (char) (16766 / cs[2]),
				(char) (cs[3] ^ 0xaf), (char) (23005 / cs[4]), (char) (cs[5] ^ 0xdb), (char) (20079 / cs[6]),
				(char) (-cs[7] + 314), (char) (-cs[8] + 303), (char) (-cs[9] + 240), (char) (cs[10] ^ 0xad),
				(char) (-cs[11] + 287), (char) (-cs[12] + 233), (char) (-cs[13] + 351), (char) (-cs[14] + 254),
				(char) (-cs[15] + 271), (char) (17120 / cs[16]), (char) (cs[17] ^ 0xb3), (char) (17170 / cs[18]),
				(char) (-cs[19] + 320), (char) (-cs[20] + 309), (char) (27720 / cs[21]), (char) (cs[22] ^ 0x8c)});
	}

	public static String m() {
		char[] cArr = new char[0];
		return String.valueOf(cArr);
	}

	public static String n() {
		char[] cs = {(char) 159, (char) 149, (char) 224, (char) 184, (char) 200, (char) 217, (char) 227, (char) 127,
				(char) 219, (char) 199, (char) 182, (char) 136, (char) 189, (char) 229};
		return String.valueOf(new char[]{(char) (-cs[0] + 261), (char) (15645 / cs[1]), (char) (24192 / cs[2]),
				(char) (21344 / cs[3]), (char) (-cs[4] + 301), (char) (cs[5] ^ 0xab), (char) (21565 / cs[6]),
				(char) (cs[7] ^ 0x16), (char) (-cs[8] + 329), (char) (-cs[9] + 314), (char) (21112 / cs[10]),
				(char) (-cs[11] + 233), (char) (20412 / cs[12]), (char) (-cs[13] + 337)});
	}

	public static String o() {
		char[] cs = {(char) 229, (char) 238, (char) 144, (char) 175, (char) 164, (char) 247, (char) 186, (char) 191,
				(char) 188, (char) 171, (char) 146};
		return String.valueOf(new char[]{(char) (-cs[0] + 331), (char) (24990 / cs[1]), (char) (-cs[2] + 252),
				(char) (-cs[3] + 291), (char) (16564 / cs[4]), (char) (28158 / cs[5]), (char) (17670 / cs[6]),
				(char) (-cs[7] + 302), (char) (-cs[8] + 300), (char) (cs[9] ^ 0xce), (char) (-cs[10] + 256)});
	}

	public static String p() {
		char[] cs = {(char) 219, (char) 221, (char) 189, (char) 146, (char) 176, (char) 131, (char) 157, (char) 175,
				(char) 253, (char) 170, (char) 148, (char) 229};
		return String.valueOf(new char[]{(char) (-cs[0] + 321), (char) (cs[1] ^ 0xb4), (char) (20412 / cs[2]),
				(char) (16936 / cs[3]), (char) (17776 / cs[4]), (char) (-cs[5] + 245), (char) (cs[6] ^ 0xc2),
				(char) (18375 / cs[7]), (char) (-cs[8] + 368), (char) (cs[9] ^ 0xfe), (char) (-cs[10] + 259),
				(char) (25648 / cs[11])});
	}

	public static String q() {
		char[] cs = new char[17];
		cs[0] = (char) 137;
		char c = (char) 191;
		cs[1] = c;
		cs[2] = (char) 212;
		cs[3] = (char) 188;
		cs[4] = (char) 129;
		cs[5] = (char) 159;
		cs[6] = (char) 136;
		cs[7] = c;
		cs[8] = (char) 194;
		cs[9] = c;
		cs[10] = (char) 156;
		cs[11] = (char) 149;
		cs[12] = (char) 243;
		cs[13] = (char) 161;
		cs[14] = (char) 204;
		cs[15] = (char) 240;
		cs[16] = (char) 244;
		return String.valueOf(new char[]{(char) (-cs[0] + 239), (char) (-cs[1] + 296), (char) (cs[2] ^ 0xb8),
				(char) (-cs[3] + 304), (char) (13029 / cs[4]), (char) (cs[5] ^ 0xed), (char) (-cs[6] + 231),
				(char) (-cs[7] + 296), (char) (cs[8] ^ 0xb1), (char) (15853 / cs[9]), (char) (15444 / cs[10]),
				(char) (16986 / cs[11]), (char) (-cs[12] + 344), (char) (16261 / cs[13]), (char) (22440 / cs[14]),
				(char) (-cs[15] + 319), (char) (cs[16] ^ 0x9a)});
	}

	public static String r() {
		char[] cs = new char[17];
		char c = cs[0] = (char) 137;
		cs[1] = (char) 218;
		cs[2] = c;
		cs[3] = (char) 154;
		cs[4] = (char) 144;
		cs[5] = (char) 252;
		cs[6] = (char) 149;
		cs[7] = (char) 171;
		cs[8] = (char) 191;
		cs[9] = (char) 166;
		cs[10] = (char) 214;
		cs[11] = (char) 142;
		cs[12] = (char) 176;
		cs[13] = (char) 186;
		cs[14] = (char) 141;
		cs[15] = (char) 228;
		cs[16] = (char) 243;
		return String.valueOf(new char[]{(char) (cs[0] ^ 0xfd), (char) (24852 / cs[1]), (char) (cs[2] ^ 0xe0),
				(char) (-cs[3] + 257), (char) (-cs[4] + 247), (char) (-cs[5] + 353), (char) (16986 / cs[6]),
				(char) (-cs[7] + 266), (char) (-cs[8] + 303), (char) (cs[9] ^ 0xd3), (char) (cs[10] ^ 0xa5),
				(char) (14768 / cs[11]), (char) (cs[12] ^ 0xef), (char) (-cs[13] + 302), (char) (cs[14] ^ 0xec),
				(char) (23484 / cs[15]), (char) (cs[16] ^ 0x80)});
	}

	public static String s() {
		char[] cs = new char[17];
		char c = cs[0] = (char) 145;
		cs[1] = (char) 165;
		cs[2] = (char) 194;
		cs[3] = (char) 200;
		cs[4] = (char) 158;
		cs[5] = (char) 161;
		cs[7] = cs[6] = (char) 179;
		cs[8] = (char) 143;
		cs[9] = (char) 241;
		cs[10] = (char) 156;
		cs[11] = (char) 180;
		cs[12] = (char) 210;
		cs[13] = (char) 142;
		cs[14] = c;
		cs[15] = (char) 177;
		cs[16] = (char) 254;
		return String.valueOf(new char[]{(char) (-cs[0] + 261), (char) (-cs[1] + 279), (char) (-cs[2] + 299),
				(char) (20600 / cs[3]), (char) (cs[4] ^ 0xf9), (char) (-cs[5] + 262), (char) (-cs[6] + 293),
				(char) (17005 / cs[7]), (char) (16016 / cs[8]), (char) (-cs[9] + 358), (char) (17940 / cs[10]),
				(char) (-cs[11] + 284), (char) (19950 / cs[12]), (char) (-cs[13] + 258), (char) (cs[14] ^ 0xf0),
				(char) (cs[15] ^ 0xd6), (char) (29210 / cs[16])});
	}

	public static String t() {
		char[] cs = new char[17];
		cs[0] = (char) 175;
		cs[1] = (char) 161;
		cs[2] = (char) 144;
		char c = cs[3] = (char) 143;
		cs[4] = (char) 216;
		cs[5] = (char) 157;
		cs[6] = (char) 133;
		cs[7] = (char) 253;
		cs[8] = (char) 254;
		cs[9] = (char) 248;
		cs[10] = (char) 238;
		cs[11] = c;
		cs[12] = (char) 202;
		cs[13] = (char) 182;
		cs[14] = (char) 208;
		cs[15] = (char) 154;
		cs[16] = (char) 146;
		return String.valueOf(new char[]{(char) (-cs[0] + 291), (char) (-cs[1] + 275), (char) (15120 / cs[2]),
				(char) (-cs[3] + 246), (char) (22248 / cs[4]), (char) (cs[5] ^ 0xf8), (char) (cs[6] ^ 0xf7),
				(char) (cs[7] ^ 0xa2), (char) (-cs[8] + 366), (char) (29016 / cs[9]), (char) (27370 / cs[10]),
				(char) (-cs[11] + 247), (char) (19190 / cs[12]), (char) (-cs[13] + 298), (char) (20176 / cs[14]),
				(char) (15862 / cs[15]), (char) (cs[16] ^ 0xe1)});
	}

	public static String u() {
		char[] cs = {(char) 217, (char) 182, (char) 211, (char) 138};
		return String.valueOf(new char[]{(char) (22785 / cs[0]), (char) (cs[1] ^ 0xd8), (char) (-cs[2] + 316),
				(char) (cs[3] ^ 0xfe)});
	}

	public static String v() {
		char[] cs = {(char) 229, (char) 179, (char) 168, (char) 140, (char) 206, (char) 197, (char) 231};
		return String.valueOf(new char[]{(char) (cs[0] ^ 0x96), (char) (20943 / cs[1]), (char) (cs[2] ^ 0xcb),
				(char) (cs[3] ^ 0xef), (char) (cs[4] ^ 0xab), (char) (22655 / cs[5]), (char) (cs[6] ^ 0x94)});
	}

	public static String w() {
		char[] cs = {(char) 243, (char) 139, (char) 156, (char) 239, (char) 128, (char) 164, (char) 191, (char) 200,
				(char) 246, (char) 241, (char) 170, (char) 129, (char) 228, (char) 237, (char) 208, (char) 179,
				(char) 159};
		return String.valueOf(new char[]{(char) (-cs[0] + 359), (char) (cs[1] ^ 0xf9), (char) (cs[2] ^ 0xf5),
				(char) (24617 / cs[3]), (char) (cs[4] ^ 0xe7), (char) (-cs[5] + 265), (char) (cs[6] ^ 0xcd),
				(char) (19000 / cs[7]), (char) (cs[8] ^ 0x86), (char) (-cs[9] + 358), (char) (19550 / cs[10]),
				(char) (13416 / cs[11]), (char) (21660 / cs[12]), (char) (-cs[13] + 353), (char) (20176 / cs[14]),
				(char) (18437 / cs[15]), (char) (18285 / cs[16])});
	}
}
