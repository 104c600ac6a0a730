/*
 * Password-based AES/CBC encryption that packs everything into one Base64 string: a 16-byte IV,
 * then a 16-byte salt, then the ciphertext. encrypt derives a 256-bit key from the password and a
 * random salt with PBKDF2, encrypts the UTF-8 message and concatenates the parts. decrypt reads
 * the same fixed offsets back and reverses each step. The two methods depend on CipherMode,
 * IterationCount and the offset layout staying in agreement.
 */
package com.kh.remoteagent.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoAES {

    /**
     * One SecureRandom, shared by every instance, supplies both the salt and the IV bytes.
     */
    private final static Random RANDOM = new SecureRandom();
    final String CipherMode = "AES/CBC/PKCS5Padding";
    final int IterationCount = 300;

    public String encrypt(String pwd, String msg)
            throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, InvalidKeySpecException {

        byte[] mSalt = new byte[16];
        RANDOM.nextBytes(mSalt);
        char[] mPassword = pwd.toCharArray();
        PBEKeySpec spec = new PBEKeySpec(mPassword,
                mSalt,
                IterationCount,
                256);

        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] mPBKDF2Key = skf.generateSecret(spec).getEncoded();
        SecretKeySpec aes = new SecretKeySpec(mPBKDF2Key, "AES");

        byte[] mIv = new byte[16];
        RANDOM.nextBytes(mIv);

        IvParameterSpec ivspec = new IvParameterSpec(mIv);

        Cipher cipher = Cipher.getInstance(CipherMode);
        cipher.init(Cipher.ENCRYPT_MODE, aes, ivspec);

        byte[] msgB = cipher.doFinal(msg.getBytes(StandardCharsets.UTF_8));

        // The layout is bytes 0-15 for the IV, 16-31 for the salt, and 32 onward for the
        // ciphertext. For a 5-byte message, PKCS5 padding gives 16 ciphertext bytes, so the total
        // is 48 bytes, or 64 Base64 characters.
        byte[] mydata = new byte[msgB.length + 32];
        System.arraycopy(mIv, 0, mydata, 0, mIv.length);
        System.arraycopy(mSalt, 0, mydata, 16, mSalt.length);
        System.arraycopy(msgB, 0, mydata, 32, msgB.length);

        byte[] mSaltIVCiphertext = mydata;
        String base64EncodedCipherText = Base64.encodeToString(mSaltIVCiphertext, Base64.NO_WRAP);

        return base64EncodedCipherText;
    }

    public String decrypt(String pwd, String cipherTextStr)
            throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, InvalidKeySpecException {

        byte[] mSaltIVCiphertext = Base64.decode(cipherTextStr, Base64.NO_WRAP);

        byte[] mSalt = new byte[16];
        // The salt is read first because the key cannot be derived without it; these offsets
        // mirror the copies made in encrypt.
        System.arraycopy(mSaltIVCiphertext, 16, mSalt, 0, 16);
        char[] mPassword = pwd.toCharArray();
        PBEKeySpec spec = new PBEKeySpec(mPassword,
                mSalt,
                IterationCount,
                256);

        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] mPBKDF2Key = skf.generateSecret(spec).getEncoded();
        SecretKeySpec aes = new SecretKeySpec(mPBKDF2Key, "AES");

        byte[] mIv = new byte[16];
        System.arraycopy(mSaltIVCiphertext, 0, mIv, 0, 16);
        IvParameterSpec ivspec = new IvParameterSpec(mIv);

        Cipher cipher = Cipher.getInstance(CipherMode);
        cipher.init(Cipher.DECRYPT_MODE, aes, ivspec);

        // Only the bytes after the 32-byte header are decrypted. Input shorter than 32 bytes
        // already fails in the arraycopy calls above with an index exception.
        byte[] plaintxt = cipher.doFinal(mSaltIVCiphertext, 32, mSaltIVCiphertext.length - 32);

        return new String(plaintxt, StandardCharsets.UTF_8);
    }
}
