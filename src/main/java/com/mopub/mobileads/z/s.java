package com.mopub.mobileads.z;

// Each method rebuilds an encoded string constant at runtime.
public class s {

	public static String b() {
		char[] cs = {(char) 211, (char) 234, (char) 165, (char) 190, (char) 224, (char) 142, (char) 148, (char) 136,
				(char) 216, (char) 213, (char) 139, (char) 232, (char) 159, (char) 214, (char) 152, (char) 180,
				(char) 193, (char) 226};
		return String.valueOf(new char[]{(char) (-cs[0] + 282), (char) (cs[1] ^ 0x9f), (char) (16005 / cs[2]),
				(char) (21660 / cs[3]), (char) (cs[4] ^ 0x84), (char) (11928 / cs[5]), (char) (16872 / cs[6]),
				(char) (14280 / cs[7]), (char) (-cs[8] + 319), (char) (-cs[9] + 316), (char) (-cs[10] + 240),
				(char) (26448 / cs[11]), (char) (cs[12] ^ 0xd2), (char) (cs[13] ^ 0xb7), (char) (-cs[14] + 267),
				(char) (cs[15] ^ 0xc0), (char) (-cs[16] + 294), (char) (-cs[17] + 340)});
	}

	public static String c() {
		char[] cs = new char[17];
		char c = cs[0] = (char) 145;
		cs[1] = (char) 174;
		cs[2] = (char) 240;
		cs[3] = (char) 205;
		cs[4] = (char) 209;
		cs[5] = (char) 182;
		cs[6] = (char) 146;
		cs[7] = (char) 164;
		cs[8] = (char) 167;
		cs[9] = (char) 181;
		cs[10] = (char) 247;
		cs[11] = (char) 204;
		cs[12] = (char) 198;
		cs[13] = (char) 220;
		cs[14] = c;
		cs[15] = (char) 128;
		cs[16] = (char) 202;
		return String.valueOf(new char[]{(char) (cs[0] ^ 0xe2), (char) (20184 / cs[1]), (char) (-cs[2] + 337),
				(char) (23370 / cs[3]), (char) (24244 / cs[4]), (char) (cs[5] ^ 0xe5), (char) (-cs[6] + 243),
				(char) (cs[7] ^ 0xc2), (char) (cs[8] ^ 0xc2), (char) (cs[9] ^ 0xf4), (char) (24453 / cs[10]),
				(char) (-cs[11] + 320), (char) (-cs[12] + 303), (char) (-cs[13] + 338), (char) (15225 / cs[14]),
				(char) (14848 / cs[15]), (char) (cs[16] ^ 0xb3)});
	}

	public static String d() {
		char[] cs = new char[7];
		char c = cs[0] = (char) 206;
		cs[1] = (char) 242;
		cs[2] = (char) 158;
		cs[3] = (char) 162;
		cs[4] = (char) 189;
		cs[5] = c;
		cs[6] = (char) 142;
		return String.valueOf(new char[]{(char) (cs[0] ^ 0xa8), (char) (-cs[1] + 339), (char) (cs[2] ^ 0xf7),
				(char) (-cs[3] + 270), (char) (6048 / cs[4]), (char) (-cs[5] + 264), (char) (cs[6] ^ 0xae)});
	}
}
