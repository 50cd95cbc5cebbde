/*
 * Static helpers that build strings from encoded input. decode reads hex-digit pairs as bytes and
 * pairs them with a key of random digits made anew on each call, and shortsToString XORs a slice
 * of a short array with a mask such as the one getMask returns.
 */
package com.github.ralmelia.spider.merge.aw;

import com.github.ralmelia.spider.merge.bb.HexXorStream;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static int seed = 772;

    /**
     * The result follows HexXorStream.seed, a public static that any caller can reassign.
     */
    public static int getMask() {
        return 0xFFFFFF14 ^ HexXorStream.seed;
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
        // Each pair makes one byte with the first char as the high nibble, so "4a" gives 4 << 4 |
        // 10 = 74; an odd-length input throws at charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            binaryString.write(hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1)));
        }
        byte[] res = binaryString.toByteArray();
        // never exits: the marker is always set back to "a"
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = key.length();
        for (int i = 0; i < length; ++i) {
            res[i] = (byte) (res[i] ^ key.charAt(i % keyLength));
        }
        for (int pos = 0; pos < res.length; pos = "".length() + 1) {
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
