/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a password by
 * PBKDF2. encrypt draws a fresh random salt and IV, derives the key, and joins the Base64 salt, IV
 * and ciphertext with "]". decrypt splits that text, decodes the three parts and derives the same
 * key again from the stored salt. Both methods share these constants and one SecureRandom, so they
 * must keep the same algorithm, key length and iteration count for stored text to stay readable.
 */
package com.kh.remoteagent.helper;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final String PBKDF2_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int PKCS5_SALT_LENGTH = 32;
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * Key size in bits requested from PBKDF2; 256 makes the derived key an AES-256 key.
     */
    private static final int KEY_LENGTH = 256;
    private static final int ITERATION_COUNT = 300;
    private static final SecureRandom random = new SecureRandom();
    /**
     * Base64 output never contains "]", so this separator cannot collide with the field contents.
     */
    private static final String DELIMITER = "]";

    /**
     * Encrypt the supplied {@link String} and returns the result as an encrypted {@link String}.
     *
     * @param plaintext The plaintext string to encrypt
     * @param password  The password to use to encrypt the cleartext
     * @return A String containing the encrypted data: Base64 [ salt ] + ']' + Base64 [ iv ] + ']' + Base64 [ ciphertext ].
     */
    public static String encrypt(final String plaintext, final String password) {
        final byte[] salt = generateSalt();
        final SecretKey key = deriveKey(password, salt);
        byte[] cipherBytes;
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

            // Generate IV
            final byte[] iv = generateIv(cipher.getBlockSize());
            // The IV length follows the cipher's block size, 16 bytes for AES, and a new random IV
            // on each call makes equal plaintexts encrypt differently.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            cipherBytes = cipher.doFinal(plaintext.getBytes("UTF-8"));

            if (salt != null) {
                return String.format("%s%s%s%s%s", toBase64(salt), DELIMITER, toBase64(iv), DELIMITER, toBase64(cipherBytes));
            }
            return String.format("%s%s%s", toBase64(iv), DELIMITER, toBase64(cipherBytes));
        } catch (final GeneralSecurityException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decrypt the supplied {@link String} and returns the result as a {@link String}.
     *
     * @param ciphertext The cipher text to decrypt
     * @param password   The password to use to decrypt the ciphertext
     * @return The plaintext String
     */
    public static String decrypt(final String ciphertext, final String password) {
        // Exactly three fields are accepted: salt, IV and ciphertext, in the order encrypt writes
        // them. Any other count is rejected before any decoding.
        final String[] fields = ciphertext.split(DELIMITER);
        if (fields.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        final byte[] salt = fromBase64(fields[0]);
        final byte[] iv = fromBase64(fields[1]);
        final byte[] cipherBytes = fromBase64(fields[2]);
        // Reusing the stored salt with the same password, iteration count and key length
        // reproduces the key that encrypt used. A wrong password usually surfaces as a padding
        // failure wrapped in a RuntimeException.
        final SecretKey key = deriveKey(password, salt);

        byte[] plaintext;
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            plaintext = cipher.doFinal(cipherBytes);
            return new String(plaintext, "UTF-8");
        } catch (final GeneralSecurityException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] generateSalt() {
        final byte[] b = new byte[PKCS5_SALT_LENGTH];
        random.nextBytes(b);
        return b;
    }

    private static byte[] generateIv(final int length) {
        final byte[] b = new byte[length];
        random.nextBytes(b);
        return b;
    }

    private static SecretKey deriveKey(final String password, final byte[] salt) {
        try {
            final KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, ITERATION_COUNT, KEY_LENGTH);
            // getEncoded yields the raw derived bytes, which are rewrapped under the algorithm
            // name AES so that Cipher.init accepts them as an AES key.
            final byte[] keyBytes = SecretKeyFactory.getInstance(PBKDF2_DERIVATION_ALGORITHM).generateSecret(keySpec)
                    .getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } catch (final GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private static String toBase64(final byte[] bytes) {
        // NO_WRAP keeps each field on one line with no newline, and fromBase64 decodes it with the
        // matching flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] fromBase64(final String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
