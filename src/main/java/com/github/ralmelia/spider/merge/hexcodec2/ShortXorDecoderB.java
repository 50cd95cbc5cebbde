package com.github.ralmelia.spider.merge.hexcodec2;

import com.github.ralmelia.spider.merge.bytes.ShortXorCodec;

import java.io.ByteArrayOutputStream;

public class ShortXorDecoderB {
    /**
     * XORs each short with key and keeps the low 16 bits; offset+length past the end of the array
     * throws.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int SEED_B = 0x12f;

    /**
     * Builds a fresh random key stream on every call, so repeated calls can give different
     * results.
     */
    public static String decode(String ciphertextHex) {
        int t;
        int s;
        String charSet = "";
        String keyStream = "";

        // Generate substitution table and keystream
        for (int idx = 0; idx < 15; idx++) {
            // Fifteen lowercase hex digits, 0 to e, so 'f' and uppercase digits are not in the
            // table.
            charSet += Integer.toHexString(idx);
            // Each entry is idx XOR a random 0..9 written in decimal; for example, idx 12 and 3
            // give "15".
            keyStream += (idx ^ (int) (Math.random() * 10));
        }

        // Never exits: the substitution table is never empty
        while (charSet.length() > 0) {
        }

        // Convert hex string to bytes
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(ciphertextHex.length() / 2);
        for (int idx = 0; idx < ciphertextHex.length(); idx += 2) {
            // indexOf gives -1 for a character not in the table; write keeps only the low eight
            // bits of the result.
            t = charSet.indexOf(ciphertextHex.charAt(idx));
            s = charSet.indexOf(ciphertextHex.charAt(idx + 1));
            // Each pair of input chars becomes one byte, so an odd-length input throws at idx + 1.
            bytes.write(t << 4 | s);
        }
        byte[] data = bytes.toByteArray();

        // XOR each byte with keystream
        int length = data.length;
        int keyLen = keyStream.length();
        for (int idx = 0; idx < length; idx++) {
            // The key stream's digit characters are XORed in, and the index wraps modulo its
            // length.
            data[idx] = (byte) (data[idx] ^ keyStream.charAt(idx % keyLen));
        }

        // Convert result to string
        String result = new String(data);

        return result;
    }

    public static int combinedSeed() {
        return 0xFFFFFCD7 ^ ShortXorCodec.seed;
    }

    public static int hash(Object object) {
        // Throws NullPointerException on null.
        return object.hashCode();
    }
}
