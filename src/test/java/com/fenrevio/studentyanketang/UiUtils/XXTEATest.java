/*
 * Checks the XXTEA helper that encrypts text to Base64 and decrypts it back. Each sample text,
 * including Chinese and a single character, must survive a round trip, two fixed inputs must give
 * fixed ciphertexts, and decrypting with another key or a string no encryption produced must give
 * null.
 */
package com.fenrevio.studentyanketang.UiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** 密码协议：XXTEA + Base64，服务器用同一个类解密。 */
public class XXTEATest {

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        for (String text : new String[]{"123456", "Passw0rd!", "密码abc", "a"}) {
            String cipher = XXTEA.encryptToBase64String(text, "www.course-app.example");
            assertEquals(text, XXTEA.decryptBase64StringToString(cipher, "www.course-app.example"));
        }
    }

    /**
     * 固定向量：明文 UTF-8 字节加字节数组成小端 32 位数组，密钥取前 16 字节（不足补 0），
     * 按 XXTEA 定义加密后 Base64。这两个值另用一份按定义写的程序算过一次，结果一致。
     */
    @Test
    public void knownVectors() {
        assertEquals("EIeedoEaLG+9NxIo", XXTEA.encryptToBase64String("123456", "www.course-app.example"));
        assertEquals("P/e89mcpeLUjuiNFaZAvLA==", XXTEA.encryptToBase64String("密码abc", "k"));
    }

    @Test
    public void wrongKeyOrBrokenTextGivesNull() {
        String cipher = XXTEA.encryptToBase64String("123456", "www.course-app.example");
        assertNull(XXTEA.decryptBase64StringToString(cipher, "another key"));
        // A short string that is not a ciphertext must give null rather than throw.
        assertNull(XXTEA.decryptBase64StringToString("abc", "www.course-app.example"));
    }
}
