/*
 * Turns encoded data into strings. decodeShorts XORs a short slice with a mask. decodeHex parses
 * hex pairs, using the position of each char in "0123456789abcde", into bytes, then XORs them with
 * a repeating key of random digits. seedValue mixes a constant with ShortXorDecoderB.SEED_B. No
 * state is shared between calls.
 */
package com.github.ralmelia.spider.merge.xorcodec2;

import com.github.ralmelia.spider.merge.hexcodec2.ShortXorDecoderB;

import java.io.ByteArrayOutputStream;

public class ShortXorCodecW {
    public static int key = -968;
    /**
     * chars[i] is the low 16 bits of data[offset + i] ^ mask, for example 0x44 ^ 5 = 'A'. Length 0
     * returns an empty string.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];

        for (int index = 0; index < length; ++index) {
            chars[index] = (char)(data[index + offset] ^ mask);
        }

        return new String(chars);
    }
    public static int seedValue() {
        // Depends on ShortXorDecoderB.SEED_B at call time.
        return 0xfffffcfd ^ ShortXorDecoderB.SEED_B;
    }
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    public static String decodeHex(String hex) {
        String hexDigits = "";
        String keyDigits = "";

        // hex alphabet "0".."e" and a key of random digits
        for(int digit = 0; digit < 15; ++digit) {
            // Each key entry, digit ^ a random 0..9, is appended in decimal as one or two chars.
            hexDigits = hexDigits + Integer.toHexString(digit);
            keyDigits = keyDigits + (digit ^ (int)(Math.random() * 10.0D));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);

        // The loop consumes two chars per step, so substring throws if hex has an odd length.
        for(int index = 0; index < hex.length(); index += 2) {
            String pair = hex.substring(index, index + 2);
            // The pair "1a" yields 1 << 4 | 10 = 26. write stores only the low 8 bits.
            int value = hexDigits.indexOf(pair.charAt(0)) << 4 | hexDigits.indexOf(pair.charAt(1));
            out.write(value);
        }

        byte[] bytes = out.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();

        // The key repeats every keyLength bytes and is applied by char code, so '5' XORs with 53.
        for(int index = 0; index < byteCount; ++index) {
            bytes[index] = (byte)(bytes[index] ^ keyDigits.charAt(index % keyLength));
        }

        int counter = 0;

        while(counter < bytes.length) {
            counter = "".length() + 1;
        }

        return new String(bytes);
    }
}
