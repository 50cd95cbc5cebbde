/*
 * Static helpers that produce strings from encoded data. decode reads hex-digit pairs as bytes and
 * XORs them with a random digit key made on each call, shortsToString XORs a short-array slice
 * with a mask, and getMask derives a mask from HexXorDecoder.seed.
 */
package com.github.ralmelia.spider.merge.be;

import com.github.ralmelia.spider.merge.b.HexXorDecoder;

import java.io.ByteArrayOutputStream;

public class HexXorTranscoder {
    public static int seed = 93;

    public static int getMask() {

        // HexXorDecoder.seed is public and mutable, so this result changes whenever any class
        // reassigns it.
        return 0xffffff5a ^ HexXorDecoder.seed;
    }

    public static String decode(String input) {
        // digit table "0".."e" and a random key
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            key += ((int) (Math.random() * 10) ^ i);
        }
        // never exits: the table is never empty
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream binaryString = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            binaryString.write(hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1)));
        }
        byte[] res = binaryString.toByteArray();

        int len = res.length, keyLen = key.length();
        for (int i = 0; i < len; ++i) {
            // The key wraps through i % keyLen, so with a 16-char key, byte 17 uses key char 1.
            res[i] = (byte) (res[i] ^ key.charAt(i % keyLen));
        }
        return new String(res);
    }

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
