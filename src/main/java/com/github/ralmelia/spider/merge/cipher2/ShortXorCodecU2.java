/*
 * Recovers strings from encoded input. decodeShorts XORs a slice of shorts with a mask. decodeHex
 * turns hex pairs into bytes and XORs them with a key of random digits. seedValue combines a
 * constant with KeyedStringCodec.seed, read at call time. The methods keep no shared state.
 */
package com.github.ralmelia.spider.merge.cipher2;

import com.github.ralmelia.spider.merge.encode.KeyedStringCodec;

import java.io.ByteArrayOutputStream;

public class ShortXorCodecU2 {
    public static int key = 151;
    /**
     * Output char i is (char)(data[offset + i] ^ mask), for example 0x44 ^ 5 = 'A'. An empty
     * string results when length is 0.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        int index = 0;

        while(index < length) {
            chars[index] = (char)(data[index + offset] ^ mask);
            index++;
        }

        return new String(chars);
    }
    public static int seedValue() {
        return 0x2eb ^ KeyedStringCodec.seed;
    }
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    public static String decodeHex(String hex) {
        String hexDigits = "";
        String keyDigits = "";

        // hex alphabet "0".."e" and a key of random digits
        int index;
        // This builds the alphabet "0123456789abcde" and a decimal key, where each entry is index
        // ^ a digit 0..9 and so is one or two chars long.
        for(index = 0; index < 15; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ (int)(Math.random() * 10.0D));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);

        while(hex.length() > 0) {
            out.write(hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex.charAt(-1)));
        }

        byte[] bytes = out.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();

        // Key chars are applied by their char codes and cycle every keyLength bytes.
        for(index = 0; index < byteCount; ++index) {
            bytes[index] = (byte)(bytes[index] ^ keyDigits.charAt(index % keyLength));
        }

        // Bytes become a String through the platform default charset.
        return new String(bytes);
    }
}
