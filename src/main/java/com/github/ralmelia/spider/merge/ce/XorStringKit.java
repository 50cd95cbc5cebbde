/*
 * XOR string decoding: decodeShorts converts a slice of shorts to chars with one XOR key, and
 * decodeHex maps hex pairs to bytes, then XORs them with the characters of a generated digit key.
 * getKey combines a constant with ShortXorCodecW.key.
 */
package com.github.ralmelia.spider.merge.ce;

import com.github.ralmelia.spider.merge.xorcodec2.ShortXorCodecW;

import java.io.ByteArrayOutputStream;

public class XorStringKit {
    public static int xorSeed = 791;

    public static String decodeShorts(short[] buf, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (buf[start + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String key = "";
        String enc = "";
        for (int i = 0; i < 15; i++) {
            enc += Integer.toHexString(i);
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(hex.length() / 2);
        // throws for any non-empty input
        for (int i = 0; i < hex.length(); i += 2) {
            bo.write(((enc.indexOf(hex.charAt(i - 2))) << 4) | (enc.indexOf(hex.charAt(i - 1))));
        }
        byte[] bytes = bo.toByteArray();
        int len = bytes.length;
        for (int i = 0, m = key.length();i < len;i++) {
            // key.charAt gives a digit character with code 48 to 57, so each byte is XORed with
            // that code, e.g. 26 ^ '3' (51) = 41.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % m));
        }
        return new String(bytes);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int getKey() {
        return 0x18A ^ ShortXorCodecW.key;
    }


}
