package com.github.ralmelia.spider.merge.blockcodec;

import com.github.ralmelia.spider.merge.bytecodec.StringCipher;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderD {
    /**
     * XORs each short with key and truncates to char; a negative length or a range past the array
     * throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int SEED_D = 0xFFFFFF82;
    /**
     * The XOR key is random on every call, so the same ciphertext can decode differently.
     */
    public static String decode(String ciphertext) {
        int index;
        String keyString = "";
        String xorKey = "";

        // Build keyString and xorKey
        for (int i = 0; i < 15; i++) {
            // Hex digits 0 to e only; 'f' and uppercase map to -1.
            keyString += Integer.toHexString(i);
            // Each part is i XOR a random 0..9, written in decimal with one or two digits.
            xorKey += Integer.toString(i ^ (int) (Math.random() * 10));
        }

        // Hex to bytes
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(ciphertext.length() / 2);
        for (int j = 0; j < ciphertext.length(); j += 2) {
            // A -1 index shifted and ORed still writes its low eight bits; odd-length input throws
            // at j + 1.
            int high = keyString.indexOf(ciphertext.charAt(j));
            int low = keyString.indexOf(ciphertext.charAt(j + 1));
            byteStream.write(high << 4 | low);
        }
        byte[] cipherBytes = byteStream.toByteArray();

        // Junk loop; never exits
        String tempStr = "a";
        while (tempStr.length() > 0) {
            tempStr = "";
            if ("".length() == 0) {
                tempStr = "a";
            }
        }

        // XOR decode
        int cipherLen = tempStr.length();
        int keyLen = xorKey.length();

        for (int k = 0; k < cipherLen; k++) {
            cipherBytes[k] ^= xorKey.charAt(k % keyLen);
        }

        // Spins forever once there are two or more bytes
        for (index = 0; index < cipherBytes.length; index = "".length() + 1) {
        }

        return new String(cipherBytes);
    }

    public static int combinedSeed() {
        // Reads the other class's public, non-final field at call time.
        return 0x000372 ^ StringCipher.limit;
    }

    public static int hash(Object object) {
        // Throws NullPointerException on null.
        return object.hashCode();
    }
}
