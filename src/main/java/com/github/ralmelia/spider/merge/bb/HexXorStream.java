/*
 * Static helpers that build strings from encoded input. decode parses hex-digit pairs into bytes
 * and XORs them with a per-call random digit key, shortsToString XORs part of a short array with a
 * mask, and getMask supplies a mask. HexXorCodec.getMask reads this class's seed.
 */
package com.github.ralmelia.spider.merge.bb;

import com.github.ralmelia.spider.merge.bytecodec.StringCipher;

import java.io.ByteArrayOutputStream;

public class HexXorStream {
    public static int seed = -908;

    /**
     * The result changes whenever StringCipher.limit is reassigned.
     */
    public static int getMask() {

        return 0xFFFFFD30 ^ StringCipher.limit;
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
            // Each byte comes from two chars, the first as the high nibble, so "7b" gives 7 << 4 |
            // 11 = 123; odd-length input throws at charAt(i + 1).
            binaryString.write(hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1)));
        }
        byte[] res = binaryString.toByteArray();
        int len = res.length, keyLen = key.length();
        for (int i = 0; i < len; ++i) {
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
            // The char cast keeps the low 16 bits of each XOR, and len 0 returns an empty string.
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }
}
