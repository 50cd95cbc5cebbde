package com.github.ralmelia.spider.merge.xorcodec;

import com.github.ralmelia.spider.merge.xorcodec2.ShortXorCodecW;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderA {
    /**
     * Each output char is the short XORed with key, keeping the low 16 bits; length 0 gives "", a
     * negative length throws, and offset+length past the array end throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int SEED_A = 39;

    /**
     * Every call builds a new random key, so the same input can give different output on each
     * call.
     */
    public static String decode(String data) {
        String set = "";
        String key = "";

        // Generate hex digit set and random key
        for (int i = 0; i < 15; i++) {
            // The digit set is "0123456789abcde", fifteen lowercase digits with no 'f'.
            set += Integer.toHexString(i);
            // Each step adds i XOR a value in 0..9 in decimal, one or two digits, so the key is 15
            // to 21 chars long.
            key += (i ^ (int) (Math.random() * 10));
        }

        // Convert hex string to bytes
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // A digit outside the set gives -1, and write keeps only the low eight bits; an
            // odd-length input throws at i + 1.
            int index1 = set.indexOf(data.charAt(i));
            int index2 = set.indexOf(data.charAt(i + 1));
            out.write((index1 << 4) | index2);
        }
        byte[] bytes = out.toByteArray();

        int len1 = bytes.length;
        int len2 = key.length();

        // XOR decode
        for (int i = 0; i < len1; i++) {
            int index1 = i;
            int index2 = i % len2;
            int xorValue = key.charAt(index2);
            bytes[index1] = (byte) (bytes[index1] ^ xorValue);
        }

        // Spins forever once there are two or more bytes
        int index = 0;
        for (; index < bytes.length; index = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int combinedSeed() {
        // The result depends on the current value of the other class's field, which is public and
        // mutable.
        return 0x000116 ^ ShortXorCodecW.key;
    }

    public static int hash(Object object) {
        // Throws NullPointerException on null.
        return object.hashCode();
    }
}
