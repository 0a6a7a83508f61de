package com.belnelio.rl.Services.DataStore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a 256-bit key made by SHA-256 from the key string. The text form is Base64 of a
 * random 12-byte IV followed by the cipher text and its tag, so a damaged value or a wrong key fails.
 */
public class AES
{
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static SecretKeySpec GetKey(String strKey) throws Exception
    {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(strKey.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }

    public static String encrypt(String plain, String key)
    {
        try
        {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, GetKey(key), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, all, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, all, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * An empty, damaged or foreign value gives "".
     */
    public static String decrypt(String data, String key)
    {
        try
        {
            byte[] all = Base64.decode(data, Base64.NO_WRAP);
            if (all.length <= IV_LENGTH)
                return "";
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, GetKey(key), new GCMParameterSpec(TAG_BITS, all, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            return "";
        }
    }
}
