/*
 * XOR-decodes strings: decodeShorts turns a slice of shorts into chars by XOR with an int key, and
 * decodeHex builds a hex table and a digit key string before its decoding steps. getKey XORs a
 * constant with ShortXorDecoderG.SEED_G, so its result follows that field.
 */
package com.github.ralmelia.spider.merge.cb;

import com.github.ralmelia.spider.merge.bytecodec2.ShortXorDecoderG;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int xorSeed = -242;

    /**
     * start + len must stay within buf. A negative short is sign-extended before the XOR, and the
     * char cast keeps the low 16 bits.
     */
    public static String decodeShorts(short[] buf, int start, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (buf[start + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String key = "";
        String enc = "";
        for (int i = 0; i < 15; i++) {
            enc += Integer.toHexString(i);
            key += ((int) (Math.random() * 10)) ^ i;
        }
        // the table is never empty, so this never ends
        for (;enc.length() > 0;) {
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
        return new String(bytes);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int getKey() {
        return 0xFFFFFE3F ^ ShortXorDecoderG.SEED_G;
    }


}
