/*
 * Turns encoded data back into strings. decodeShorts XORs a slice of shorts with a mask. decodeHex
 * parses hex pairs into bytes and XORs them with a digit key built from Math.random. seedValue
 * mixes a constant with StringCipher.limit. The methods share no state and need no call order.
 */
package com.github.ralmelia.spider.merge.cipher2;

import com.github.ralmelia.spider.merge.bytecodec.StringCipher;

import java.io.ByteArrayOutputStream;

public class ShortXorCodecU1 {
    public static int key = 326;
    /**
     * Each char is the low 16 bits of data[offset + i] ^ mask, so short 0x44 with mask 5 gives
     * 0x41, 'A'. offset + length must stay inside data, and a length of 0 gives an empty string.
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
        // Depends on StringCipher.limit at call time.
        return 0x13d ^ StringCipher.limit;
    }
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    public static String decodeHex(String hex) {
        String hexDigits = "";
        String keyDigits = "";

        // hex alphabet "0".."e" and a key of random digits
        int index;
        // hexDigits ends as "0123456789abcde", so a digit's position is its value. Each key entry
        // is index ^ a random digit 0..9, a value from 0 to 15 appended in decimal, so the key is
        // one or two chars per index.
        for(index = 0; index < 15; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ (int)(Math.random() * 10.0D));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);

        for(index = 0; index < hex.length(); index += 2) {
            String pair = hex.substring(index, index + 2);
            // The pair "1a" gives 1 << 4 | 10 = 26. ByteArrayOutputStream.write keeps only the low
            // 8 bits of value.
            int value = hexDigits.indexOf(pair.charAt(0)) << 4 | hexDigits.indexOf(pair.charAt(1));
            out.write(value);
        }

        byte[] bytes = out.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();

        // Byte i is XORed with the char code of key char i % keyLength, so the key repeats over
        // input longer than itself.
        for(index = 0; index < byteCount; ++index) {
            int keyIndex = index % keyLength;
            bytes[index] = (byte)(bytes[index] ^ keyDigits.charAt(keyIndex));
        }

        index = 0;

        while(index < bytes.length) {
            index = "".length() + 1;
        }

        return new String(bytes);
    }
}
