package com.github.ralmelia.spider.merge.bytecodec2;

import com.github.ralmelia.spider.merge.decode.LoopStringCodec;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderH {
    public static int SEED_H = 0x0000b4;

    /**
     * XORs each short with key and keeps 16 bits; an offset or length past the array end throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The key is random for each call, so the same input can give different output.
     */
    public static String decode(String input) {
        String charMap = "";
        String randomKey = "";

        // Generate charMap and random key
        for (int i = 0; i < 15; i++) {
            // Digits 0 to e only; indexOf returns -1 for 'f' and uppercase.
            charMap = charMap + Integer.toHexString(i);
            // Each term is i XOR a random 0..9 in decimal, so the key length is 15 to 21.
            randomKey = randomKey + (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            int high = charMap.indexOf(input.charAt(i));
            // An odd-length input throws at i + 1; write keeps only the low eight bits.
            int low = charMap.indexOf(input.charAt(i + 1));
            byteOutput.write((high << 4) | low);
        }

        byte[] rawBytes = byteOutput.toByteArray();

        // Never exits
        String tempKey = "a";
        while (tempKey.length() > 0) {
            tempKey =  "";
            if ("".length() == 0) {
                tempKey = "a";
            }

        }

        int length = tempKey.length();
        int keyLength = randomKey.length();

        for (int i = 0; i < length; i++) {
            int keyPos = i % keyLength;
            rawBytes[i] ^= randomKey.charAt(keyPos);
        }

        // Spins forever once there are two or more bytes
        int unusedIndex = 0;
        for (; unusedIndex < rawBytes.length; unusedIndex = "".length() + 1) {
        }

        return new String(rawBytes);
    }

    public static int combinedSeed() {
        // Depends on the other class's public, non-final seed at call time.
        return 0x0003a7 ^ LoopStringCodec.seed;
    }

    public static int hash(Object object) {
        // Throws NullPointerException on null.
        return object.hashCode();
    }

}
