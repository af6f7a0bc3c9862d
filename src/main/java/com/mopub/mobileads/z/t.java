package com.mopub.mobileads.z;

// Each method rebuilds an encoded string constant at runtime.
public class t {

	public static String b() {
		char[] cs = new char[11];
		cs[0] = (char) 220;
		char c = cs[1] = (char) 157;
		cs[2] = (char) 182;
		cs[3] = (char) 197;
		cs[4] = (char) 169;
		cs[5] = (char) 216;
		cs[6] = c;
		cs[7] = (char) 201;
		cs[8] = (char) 239;
		cs[9] = (char) 127;
		cs[10] = (char) 196;
		return String.valueOf(new char[]{(char) (cs[0] ^ 0x8c), (char) (cs[1] ^ 0xe8), (char) (-cs[2] + 297),
				(char) (-cs[3] + 301), (char) (14196 / cs[4]), (char) (-cs[5] + 330), (char) (16485 / cs[6]),
				(char) (-cs[7] + 304), (char) (24617 / cs[8]), (char) (cs[9] ^ 0x1a), (char) (22344 / cs[10])});
	}

	public static String c() {
		char[] cs = new char[10];
		cs[0] = (char) 150;
		cs[1] = (char) 144;
		cs[2] = (char) 159;
		cs[4] = cs[3] = (char) 180;
		cs[5] = (char) 254;
		cs[6] = (char) 246;
		cs[7] = (char) 224;
		cs[8] = (char) 143;
		cs[9] = (char) 250;
		return String.valueOf(new char[]{(char) (-cs[0] + 261), (char) (15840 / cs[1]), (char) (13197 / cs[2]),
				(char) (cs[3] ^ 0xd7), (char) (-cs[4] + 294), (char) (cs[5] ^ 0x9b), (char) (-cs[6] + 347),
				(char) (-cs[7] + 334), (char) (11297 / cs[8]), (char) (27500 / cs[9])});
	}

	public static String d() {
		return String.valueOf(new char[]{});
	}

	public static String e() {
		char[] cs = new char[11];
		cs[0] = (char) 232;
		cs[1] = (char) 204;
		char c = cs[2] = (char) 235;
		cs[3] = (char) 201;
		cs[4] = (char) 132;
		cs[5] = (char) 212;
		cs[6] = (char) 247;
		cs[7] = (char) 211;
		cs[8] = (char) 170;
		cs[9] = (char) 215;
		cs[10] = c;
		return String.valueOf(new char[]{(char) (-cs[0] + 312), (char) (23868 / cs[1]), (char) (-cs[2] + 350),
				(char) (20904 / cs[3]), (char) (-cs[4] + 216), (char) (24168 / cs[5]), (char) (-cs[6] + 352),
				(char) (-cs[7] + 314), (char) (cs[8] ^ 0xcd), (char) (-cs[9] + 316), (char) (-cs[10] + 349)});
	}

	public static String f() {
		char[] cs = {(char) 232, (char) 205, (char) 148, (char) 195, (char) 133, (char) 172, (char) 180, (char) 162,
				(char) 187, (char) 191, (char) 182, (char) 185, (char) 198};
		return String.valueOf(new char[]{(char) (cs[0] ^ 0x87), (char) (cs[1] ^ 0xa3), (char) (12580 / cs[2]),
				(char) (cs[3] ^ 0xb0), (char) (cs[4] ^ 0xe0), (char) (19608 / cs[5]), (char) (-cs[6] + 260),
				(char) (cs[7] ^ 0xd0), (char) (18887 / cs[8]), (char) (cs[9] ^ 0xcc), (char) (-cs[10] + 283),
				(char) (20350 / cs[11]), (char) (22968 / cs[12])});
	}

	public static String g() {
		char[] cArr01 = new char[0];
		return String.valueOf(cArr01);
	}

}
