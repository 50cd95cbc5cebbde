package com.github.ralmelia.spider.merge.tablecodec;

import com.github.ralmelia.spider.merge.xorcodec.ShortXorDecoderA;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderE {
    public static int SEED_E = 0xFFFFFD33;

    /**
     * Each char is shorts[offset + i] XOR key in its low 16 bits; a bad range throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int combinedSeed() {
        // Depends on the other class's public, non-final field as it is at call time.
        return 0x00036d ^ ShortXorDecoderA.SEED_A;
    }

    /**
     * A new random key stream is built per call, so results need not repeat.
     */
    public static String decode(String data) {
        String charSet = "";
        String keyStream = "";
        int count = 15;
        for (int r = 0; r < count; r++) {
            // The set holds the fifteen lowercase digits 0 to e, so 'f' is not found.
            charSet = charSet + Integer.toHexString(r);
            // Each term is r XOR a random 0..9 as decimal text; for example, r 14 and 9 give "7".
            keyStream = keyStream + (r ^ (int) (10 * Math.random()));
        }

        // Never exits: the character set is never empty
        while (charSet.length() > 0) {
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length() / 2);
        for (int next = 0; next < data.length(); next += 2) {
            int high = charSet.indexOf(data.charAt(next));
            // Each pair of input chars yields one byte; odd-length input throws at next + 1.
            bytes.write((high << 4) | charSet.indexOf(data.charAt(next + 1)));
        }
        byte[] decoded = bytes.toByteArray();

        int length = decoded.length;
        int keyLength = keyStream.length();
        for (int pos = 0; pos < length; pos++) {
            decoded[pos] ^= keyStream.charAt(pos % keyLength);
        }

        return new String(decoded);
    }

    public static int hash(Object object) {
        // Throws NullPointerException on null.
        return object.hashCode();
    }
}
