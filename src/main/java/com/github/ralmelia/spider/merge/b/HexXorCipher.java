/*
 * Static helpers that turn encoded data into strings. decode parses pairs of hex digits into bytes
 * next to a key of random digits built per call, shortsToString XORs part of a short array with a
 * mask, and getMask gives a mask taken from another class's field.
 */
package com.github.ralmelia.spider.merge.b;

import com.github.ralmelia.spider.merge.tablecodec.ShortXorDecoderE;

import java.io.ByteArrayOutputStream;

public class HexXorCipher {
    public static int seed = -22;

    /**
     * The mask depends on the current value of ShortXorDecoderE.SEED_E, a mutable public static.
     */
    public static int getMask() {
        return 0x3E ^ ShortXorDecoderE.SEED_E;
    }

    public static String shortsToString(short[] shorts, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Reads shorts[offset] through shorts[offset + len - 1]; the char cast keeps the low
            // 16 bits of each XOR, so only those bits of mask matter.
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decode(String input) {
        // digit table "0".."e" and a random key
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            // A random digit from 0 to 9 XORed with i can reach 15, so one step may append two
            // characters and the key length varies between calls.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream binaryString = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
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

    public static int hash(Object o) {
        return o.hashCode();
    }
}
