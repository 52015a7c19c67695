package com.netease.eplay.util;

public class TextUtil {

	/** Length as shown: a character outside ASCII, such as a Chinese one, counts 2. */
	public static int getLength(CharSequence text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			length += text.charAt(i) < 0x80 ? 1 : 2;
		}
		return length;
	}
}
