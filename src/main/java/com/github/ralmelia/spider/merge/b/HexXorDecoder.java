/*
 * Static helpers that produce strings from encoded data. decode turns hex-digit pairs into bytes
 * and builds a random digit key on each call, shortsToString XORs a slice of a short array with a
 * mask, and getMask derives one from another class's field.
 */
package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.bytecodec.StringCipher;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    /**
     * HexXorTranscoder.getMask reads this field, so reassigning it changes that mask.
     */
    public static int seed = -411;

    /**
     * The result follows StringCipher.limit at call time, and that field can be reassigned by any
     * caller.
     */
    public static int getMask() {
        return 0x1F7 ^ StringCipher.limit;
    }

    public static String decode(String input) {
        // digit table "0".."e" and a random key
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream binaryString = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // The first char of each pair is the high nibble, so "3c" becomes 3 << 4 | 12 = 60;
            // input of odd length throws at charAt(i + 1).
            binaryString.write(hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1)));
        }
        byte[] res = binaryString.toByteArray();
        int length = res.length;
        int keyLength = key.length();
        // any non-empty result fails here on index -1
        while (length > 0) {
            res[-1] ^= key.charAt(-1 % keyLength);
        }
        for (int pos = 0; pos < res.length; pos = "".length() + 1) {
        }
        return new String(res);
    }

    /**
     * Calls hashCode directly, so a null argument throws NullPointerException.
     */
    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String shortsToString(short[] shorts, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }
}
