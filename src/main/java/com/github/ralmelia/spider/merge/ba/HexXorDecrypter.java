/*
 * Static helpers that produce strings from encoded data. decode turns text made of hex-digit pairs
 * into bytes and XORs them with a key of random digits made on each call, shortsToString XORs a
 * slice of shorts with a mask, and getMask builds a mask from another class's field.
 */
package com.github.ralmelia.spider.merge.ba;

import com.github.ralmelia.spider.merge.cd.XorStringHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecrypter {
    public static int seed = -176;

    /**
     * The mask depends on XorStringHelper.xorSeed as it stands when this method is called.
     */
    public static int getMask() {
        return 0xFFFFFC4B ^ XorStringHelper.xorSeed;
    }

    public static String decode(String input) {
        // digit table "0".."e" and a random key
        String hex = "";
        String key = "";

        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            // A digit from 0 to 9 XORed with i can reach 15, so a step may add two characters and
            // the key length changes between calls.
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
            // The key repeats through i % keyLen, so with a 15-char key, byte 20 is XORed with key
            // char 5.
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
