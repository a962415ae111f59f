/*
 * Provides symmetric text encryption and an MD5 hash for request and response values, using the
 * standard JCE Cipher and MessageDigest. encrypt zero-fills the UTF-8 bytes to a whole block,
 * encrypts them with the password bytes as both key and IV, and Base64-encodes the result.
 * desEncrypt undoes each of those steps and strips the trailing zero bytes. The methods share no
 * state and each call gets its own Cipher, so they need no order of calls.
 */
package selnovio.com.mylibrary.nativeinterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES as the app's RequestManager does it: AES/CBC/NoPadding, the text zero-padded to whole
 * blocks, the password's bytes as both key and IV, the cipher text in Base64. Uses java.* and
 * javax.* only.
 */
public class AESEncryption {

    /**
     * Encrypts {@code data} with the password {@code key}; "" for null or empty data, null when
     * the cipher fails (for example a password that is not 16, 24 or 32 bytes long).
     */
    public static String encrypt(String data, String key) {
        // Null and empty input both give "", so the result cannot tell them apart.
        if (data == null || data.equals("")) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // Rounds the length up to the next multiple of the block size, which is 16 for AES: 20
            // bytes become 32, and 32 stay 32.
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            int length = dataBytes.length;
            if (length % blockSize != 0) {
                length = length + (blockSize - (length % blockSize));
            }
            // The bytes past the copied text keep Java's default zeros; desEncrypt later strips
            // them as padding.
            byte[] plaintext = new byte[length];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            // A null key throws NullPointerException here, and the catch turns it into a null
            // result.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plaintext));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts Base64 text made by {@link #encrypt} (line breaks in the Base64 are allowed) and
     * drops the zero padding; null when the text cannot be decrypted.
     */
    public static String desEncrypt(String data, String key) {
        if (data == null) {
            return null;
        }
        try {
            // A '+' that came through form or query decoding as a space is put back.
            String base64 = data.trim().replace(' ', '+');
            // The MIME decoder skips line breaks and any other characters outside the Base64
            // alphabet instead of failing on them.
            byte[] encrypted = Base64.getMimeDecoder().decode(base64);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            // With NoPadding, input that is not a whole number of 16-byte blocks makes doFinal
            // throw, and the catch then gives null.
            byte[] original = cipher.doFinal(encrypted);
            int end = original.length;
            // Every trailing zero byte is treated as padding, so plaintext whose own bytes end in
            // zeros comes back without them.
            while (end > 0 && original[end - 1] == 0) {
                end--;
            }
            return new String(original, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** MD5 of the UTF-8 bytes of {@code string}, as 32 lowercase hex digits. */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xFF turns the signed byte into 0 to 255. A value below 0x10 gets a leading
                // zero so every byte is two digits: 0x0a gives "0a", not "a".
                if ((b & 0xFF) < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // A null string lands here as well, through the NullPointerException from getBytes,
            // and is rethrown with the same message.
            throw new RuntimeException("MD5 is not available", e);
        }
    }
}
