package com.github.ralmelia.spider.merge.bytecodec2;

import com.github.ralmelia.spider.merge.blockcodec.ShortXorDecoderD;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderF {
    /**
     * XORs each short with key into a char; an offset or length past the array throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int SEED_F = 773;

    /**
     * The key stream is random each call, so the same input may give different output.
     */
    public static String decode(String input) {
        int index = 0;
        String charSet = "";
        String keyStream = "";

        // Build character map and keystring
        for (int i = 0; i < 15; ++i) {
            // Builds the digits 0 to e; characters outside them map to -1 in indexOf.
            charSet += Integer.toHexString(i);
            // Each term is i XOR a random 0..9 in decimal, so the key stream has 15 to 21 digits.
            keyStream += (i ^ (int) (Math.random() * 10));
        }

        // Convert hex string to byte array
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            // An odd-length input throws at pos + 1; write keeps only the low eight bits.
            int high = charSet.indexOf(input.charAt(pos));
            int low = charSet.indexOf(input.charAt(pos + 1));
            out.write(high << 4 | low);
        }
        byte[] bytes = out.toByteArray();

        // Indexes before the start of the array, so any non-empty result throws
        int length = bytes.length;
        int keyLength = keyStream.length();
        while (length > 0) {
            bytes[-1] ^= keyStream.charAt(-1 % keyLength);
        }

        // Spins forever once there are two or more bytes
        for (; index < bytes.length; index = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int hash(Object object) {
        return object.hashCode();
    }

    public static int combinedSeed() {
        // Reads the public, non-final SEED_D as it is at call time.
        return 0xFFFFFC67 ^ ShortXorDecoderD.SEED_D;
    }
}
