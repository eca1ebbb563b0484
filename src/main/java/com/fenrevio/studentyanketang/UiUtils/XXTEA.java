/*
 * Encrypts and decrypts byte arrays with a word-based block cipher and wraps the result in Base64
 * text. Encryption packs the bytes into little-endian ints plus a trailing length word, runs the
 * rounds over the whole array and unpacks every int back to bytes. Decryption reverses these steps
 * and uses the length word to cut off the padding. Both directions share fixKey, mx and the
 * conversion helpers, so they must change together.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * XXTEA（Corrected Block TEA）加密，密码、支付密码加密后以 Base64 文本提交。
 * 明文按 UTF-8 转字节，末尾附加明文字节数后按小端序组成 32 位整数数组；密钥取 UTF-8 字节的前 16 字节（不足补 0）。
 */
public final class XXTEA {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int DELTA = 0x9E3779B9;

    private XXTEA() {
    }

    /**
     * 加密并转成 Base64 文本（不换行）
     */
    public static String encryptToBase64String(String data, String key) {
        byte[] encrypted = encrypt(data.getBytes(UTF_8), key.getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * encryptToBase64String 的逆运算；密文或密钥不对时返回 null
     */
    public static String decryptBase64StringToString(String data, String key) {
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
        byte[] decrypted = decrypt(bytes, key.getBytes(UTF_8));
        return decrypted == null ? null : new String(decrypted, UTF_8);
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        // An empty input is returned as is, so the ciphertext and the Base64 text of an empty
        // plaintext are both empty.
        if (data.length == 0) {
            return data;
        }
        return toByteArray(encrypt(toIntArray(data, true), toIntArray(fixKey(key), false)), false);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // 密文由整数数组（至少两个）转来，长度必须是 4 的倍数
        if (data.length % 4 != 0 || data.length < 8) {
            return null;
        }
        return toByteArray(decrypt(toIntArray(data, false), toIntArray(fixKey(key), false)), true);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        // (p & 3) ^ e picks one of the four key words, so the word used changes with both position
        // and round.
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        // More words mean fewer rounds: three bytes become two ints, giving 6 + 52 / 2 = 32
        // rounds.
        int rounds = 6 + 52 / (n + 1);
        int z = v[n];
        int y;
        int sum = 0;
        while (rounds-- > 0) {
            sum += DELTA;
            int e = (sum >>> 2) & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            // After the loop p equals n, and the last word is mixed with v[0] as its neighbour,
            // which wraps the array into a ring.
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int rounds = 6 + 52 / (n + 1);
        int z;
        int y = v[0];
        // sum starts where encryption ended, at rounds times DELTA with int overflow. The loop
        // stops once rounds subtractions bring it back to zero.
        int sum = rounds * DELTA;
        while (sum != 0) {
            int e = (sum >>> 2) & 3;
            int p;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
        return v;
    }

    /**
     * 密钥固定为 16 字节：长的截断，短的补 0
     */
    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(16, key.length));
        return fixed;
    }

    /**
     * 字节转小端序整数数组；includeLength 时在末尾多放一个整数记录字节数
     */
    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length + 3) >>> 2;
        int[] result = new int[includeLength ? n + 1 : n];
        for (int i = 0; i < data.length; i++) {
            // Byte i goes into int i/4 at bit 8*(i%4): bytes 0x61 0x62 0x63 give 0x00636261.
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (includeLength) {
            result[n] = data.length;
        }
        return result;
    }

    /**
     * 整数数组转字节；includeLength 时按最后一个整数记录的字节数截取，记录不合理时返回 null
     */
    private static byte[] toByteArray(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            n -= 4;
            // With two ints, n is 8 minus the length word, which leaves 4, so the stored length
            // must be 1 to 4. Any other value means a wrong key or damaged data.
            if (m < n - 3 || m > n) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
