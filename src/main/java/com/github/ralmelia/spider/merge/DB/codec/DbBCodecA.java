/*
 * Turns a hex string into text by XOR with a digit key rebuilt on each decode call; xorChars
 * rebuilds a string from a slice of shorts under one key, keyMask XORs a constant with
 * ShortXorCodecR.key read at call time, and hashOf forwards to hashCode.
 */
package com.github.ralmelia.spider.merge.DB.codec;

import com.github.ralmelia.spider.merge.codec2.ShortXorCodecR;

import java.io.ByteArrayOutputStream;

public class DbBCodecA {
    public static int seed = -946;

    public static String xorChars(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int k = 0; k < length; k++) {
            // The char cast keeps the low 16 bits of the XOR, and offset plus length must stay
            // within the array.
            chars[k] = (char) (shorts[offset + k] ^ key);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0xcb ^ ShortXorCodecR.key;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String str) {
        int i = 0;
        String hex = "";
        String key = "";
        // hex digits 0..e and a key that is random on every call
        for (int n = 0; n < 15; n++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(n)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * ((double) 10))) ^ n).toString();
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (true) {
            if (pos >= str.length()) {
                break;
            }
            // Each pair of characters gives one byte, e.g. "1a" becomes 1<<4 | 10 = 26; an
            // odd-length input throws at charAt(pos + 1).
            os.write((hex.indexOf(str.charAt(pos)) << 4) | hex.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bs = os.toByteArray();
        int length = bs.length;
        int length2 = key.length();
        int k = 0;
        while (true) {
            if (k >= length) {
                break;
            }
            // The key repeats every length2 bytes, e.g. byte 0x41 XOR '7' (0x37) gives 0x76.
            bs[k] = (byte) (bs[k] ^ key.charAt(k % length2));
            k++;
        }
        // never ends when more than one byte remains
        while (true) {
            if (i >= bs.length) {
                break;
            }
            i = "".length() + 1;
        }
        return new String(bs);
    }
}
