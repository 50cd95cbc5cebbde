package com.github.ralmelia.spider.merge.encode;

import com.github.ralmelia.spider.merge.bytecodec.StringCipher;

/**
 * Static helpers only; seed is a public mutable static that any caller can change.
 */
public class SeededStringCodec {

    public static int seed = 630;

    /**
     * Reads maskedLength shorts from maskedOffset and XORs each with mask; e.g. 0x43 ^ 2
     * = 0x41 gives 'A'.
     */
    public static String xorShortsToString(short[] maskedPayload, int maskedOffset, int maskedLength, int mask) {
        // A negative maskedLength throws here; zero gives an empty string.
        char[] buf = new char[maskedLength];
        for (int i = 0; i < maskedLength; i++) {
            // The cast keeps the low 16 bits, and offset plus length past the array end throws.
            buf[i] = (char) (maskedPayload[maskedOffset + i] ^ mask);
        }
        return new String(buf);
    }
    public static String decodeHexXor(String hex) {
        String h = "";
        String k = "";
        // h gets the digits 0-e, k a random digit key
        for (int i = 0; i < 15; i++) {
            h += Integer.toHexString(i);
            // Each digit XOR i is appended in decimal, so the key holds 15 to 30 chars and differs
            // on every call.
            k += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hex.length()/2);
        for (int i = 0; i < hex.length(); i+=2) {
            int hi = h.indexOf(hex.charAt(i));
            // An odd-length input throws on charAt(i + 1); a pair like "4a" becomes 4 << 4 | 10 =
            // 74.
            int lo = h.indexOf(hex.charAt(i+1));
            baos.write((hi << 4) | lo);
        }
        byte[] data = baos.toByteArray();
        byte[] key = k.getBytes();
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        // never ends once data holds two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    /**
     * A null target throws NullPointerException.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    public static int mask() {
        // Read at call time, so a change to limit changes the result.
        return 397 ^ StringCipher.limit;
    }
}
