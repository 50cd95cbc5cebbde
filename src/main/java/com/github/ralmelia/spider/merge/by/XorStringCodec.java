/*
 * XOR-decodes strings: decodeShorts XORs a slice of shorts with one int key to get chars, while
 * decodeHex parses hex pairs into bytes and XORs each byte with a digit of a key string it builds
 * on each call. getKey mixes a constant with a static field of ShortXorCodecR.
 */
package com.github.ralmelia.spider.merge.by;

import com.github.ralmelia.spider.merge.codec2.ShortXorCodecR;

import java.io.ByteArrayOutputStream;

public class XorStringCodec {
    public static int xorSeed = 109;

    public static String decodeShorts(short[] buf, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (buf[start + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        int pos = 0;
        String key = "";
        String enc = "";
        // Fifteen passes give the table the characters 0 to e, so a pair like "1a" becomes (1 <<
        // 4) | 10 = 26. key gains each random digit XORed with i, for 15 to 30 characters in all.
        for (int i = 0; i < 15; i++) {
            enc += Integer.toHexString(i);
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            bo.write(((enc.indexOf(hex.charAt(i))) << 4) | (enc.indexOf(hex.charAt(i + 1))));
        }
        byte[] bytes = bo.toByteArray();
        int len = bytes.length;
        for (int i = 0, m = key.length();i < len;i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % m));
        }
        // never ends once two or more bytes were decoded
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int getKey() {
        return 0xFFFFFFAC ^ ShortXorCodecR.key;
    }


}
