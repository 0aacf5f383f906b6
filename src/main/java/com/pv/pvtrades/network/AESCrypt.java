/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS7 padding, and passes ciphertext
 * around as Base64 strings. The constructor hashes the seed constant with SHA-256 to make a
 * 256-bit key and stores the IV from getIV. Every instance therefore gets the same key and IV, so
 * text from encrypt on one instance can be read back by decrypt on another. Both operations
 * re-initialise the single Cipher the instance holds, so one instance must not serve two threads
 * at the same moment.
 */
package com.pv.pvtrades.network;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密算法实现
 */
public class AESCrypt {

    public static final String SEED_16_CHARACTER = "YOUR_AES_KEY_SEED";
    private static AESCrypt instance = null;

    private final Cipher cipher;
    private final SecretKeySpec key;
    private AlgorithmParameterSpec spec;
    private GCMParameterSpec paramSpec;


    /**
     * Builds a new instance on each call and overwrites the static field. If the digest or cipher
     * cannot be created it returns null, so callers must check for null.
     */
    public static AESCrypt getInstance() {
        try {
            instance = new AESCrypt();
        } catch (Exception e) {
            return null;
        }
        return instance;
    }


    /**
     * 得到AES向量
     *
     * @return
     */
    public AlgorithmParameterSpec getIV() {
        // all-zero 16-byte IV
        byte[] iv = new byte[16];
        // Sixteen bytes matches the AES block size, which is the IV length that CBC mode requires.
        return new IvParameterSpec(iv);
    }


    public AESCrypt() throws Exception {

        // hash the seed with SHA-256 and use the full 256-bit output as key
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(SEED_16_CHARACTER.getBytes("UTF-8"));

        byte[] keyBytes = new byte[32];
        System.arraycopy(digest.digest(), 0, keyBytes, 0, keyBytes.length);
        // PKCS7 padding always adds bytes up to the next 16-byte boundary: a 5-byte text becomes
        // one 16-byte block, and a 16-byte text becomes 32 bytes.
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        key = new SecretKeySpec(keyBytes, "AES");

        spec = getIV();

    }

    /**
     * AES算法加密
     *
     * @param text
     * @return
     * @throws Exception
     */
    public String encrypt(String text) throws Exception {

        // Re-initialising before each call resets the cipher with the stored key and IV, so the
        // same plaintext always gives the same Base64 text. Base64.DEFAULT wraps long output with
        // line breaks and ends it with one.
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        return new String(Base64.encode(
                cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT), "UTF-8");
    }


    /**
     * AES算法解密
     *
     * @param text
     * @return
     * @throws Exception
     */
    public String decrypt(String text) throws Exception {
        // Base64.DEFAULT decoding skips the line breaks that encrypt adds. doFinal throws if the
        // padding does not check out, for example when the text was made with another key or has
        // been cut short.
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }
}
