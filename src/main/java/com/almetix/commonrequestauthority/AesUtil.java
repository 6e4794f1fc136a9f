/*
 * AES encryption helpers for strings and bytes, plus hex conversion. encrypt and decrypt pad the
 * text key to 16 characters and call buildTransformation to pick the cipher mode. They then read
 * the static useIv flag that this call just set, to decide whether the IV goes into Cipher.init.
 * The mode choice therefore lives in shared static state, and the flag must be read right after
 * building the transformation for the same mode. encryptWithSeed and decryptWithSeed instead
 * derive a 128-bit key from a SecureRandom seeded with the secret, and use the provider's default
 * AES transformation.
 */
package com.almetix.commonrequestauthority;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AesUtil {
    /**
     * Sixteen characters give the 16-byte IV that AES requires; it is passed to the cipher only
     * when useIv is true.
     */
    private static String iv = "1234567890123456";
    private static String algorithm = "AES";
    private static String transformation = "";
    /**
     * Set by buildTransformation: false for mode 0, true for modes 1 to 3.
     */
    private static boolean useIv = false;
    private static String padding = "PKCS5Padding";
    private static int reserved = 0;
    /**
     * Target length for padString; 16 ASCII characters give a 16-byte AES-128 key.
     */
    private static int keyLength = 16;
    private static String padChar = "0";

    public AesUtil() {
    }

    /**
     * Builds algorithm/mode/padding from the CipherMode value for modes 0 to 3 and stores it
     * together with the matching useIv flag. Any other mode changes nothing and returns the
     * previous transformation, which is the empty string if none was built yet, so
     * Cipher.getInstance then throws.
     */
    public static String buildTransformation(int mode) {
        switch (mode) {
            case 0:
                useIv = false;
                transformation = new StringBuilder(String.valueOf(algorithm)).append("/").append(CipherMode.ECB.getValue()).append("/").append(padding).toString();
                break;
            case 1:
                useIv = true;
                transformation = new StringBuilder(String.valueOf(algorithm)).append("/").append(CipherMode.CBC.getValue()).append("/").append(padding).toString();
                break;
            case 2:
                useIv = true;
                transformation = new StringBuilder(String.valueOf(algorithm)).append("/").append(CipherMode.CFB.getValue()).append("/").append(padding).toString();
                break;
            case 3:
                useIv = true;
                transformation = new StringBuilder(String.valueOf(algorithm)).append("/").append(CipherMode.OFB.getValue()).append("/").append(padding).toString();
                break;
        }
        return transformation;

    }

    /**
     * Any failure, such as a wrong key, corrupt input or an unknown mode, returns null instead of
     * throwing, so callers must check for null.
     */
    public static String decrypt(String content, String key, int mode) throws Exception {
        String decryptString = null;
        //密钥长度补全
        String padded = padString(key, keyLength, padChar);

        try {
            byte[] _key = padded.getBytes("ASCII");
            SecretKeySpec skey = new SecretKeySpec(_key, algorithm);
            Cipher cipher = Cipher.getInstance(buildTransformation(mode));

            IvParameterSpec ivObj = new IvParameterSpec(iv.getBytes());//初始向量
            // The IV object is built in every case but passed only for modes that need one;
            // initialising ECB with an IV is rejected by the cipher.
            if (!useIv) {
                cipher.init(Cipher.DECRYPT_MODE, skey);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, skey, ivObj);
            }
            // The input is first decoded with ByteCodec, reversing the ByteCodec.encode step in
            // encrypt.
            byte[] decryptBytes = cipher.doFinal(ByteCodec.decode(content.getBytes()));//解密
            decryptString = new String(decryptBytes, "utf-8");
        } catch (Exception e) {
            return null;
        }
        return decryptString;
    }

    /**
     * Unlike decrypt, exceptions propagate to the caller. The ciphertext comes back already passed
     * through ByteCodec.encode, so decrypt can take it back as a string.
     */
    public static byte[] encrypt(String content, String key, int mode) throws Exception {
        //密钥长度补全
        String padded = padString(key, keyLength, padChar);

        Cipher cipher = Cipher.getInstance(buildTransformation(mode));
        byte[] raw = padded.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);

        IvParameterSpec ivObj = new IvParameterSpec(iv.getBytes());//初始向量
        if (!useIv) {
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivObj);
        }
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));//加密
        byte[] encryBytes = ByteCodec.encode(encrypted);
        return encryBytes;
    }

    // 追加padChar直到长度不小于keyLength
    public static String padString(String source, int keyLength, String padChar) {
        // Keys at or above keyLength are returned unchanged, so a 20-character key stays 20 long.
        // "abc" with "0" becomes "abc" plus thirteen zeros, length 16. padChar must be non-empty
        // or the loop never ends.
        String padded = source;
        while (padded.length() < keyLength) {
            padded = new StringBuffer().append(padded).append(padChar).toString();
        }
        return padded;
    }


    /**
     * The key is whatever KeyGenerator draws from a SecureRandom seeded with the secret's bytes.
     * decryptWithSeed reproduces it only when that SecureRandom yields the same output for the
     * same seed. Errors print a stack trace and return null.
     */
    public static byte[] encryptWithSeed(String input, String secretKey) {
        byte[] clear;
        byte[] enc;
        try {

            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom(secretKey.getBytes());
            keyGen.init(128, secureRandom);
            byte[] key = keyGen.generateKey().getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            clear = input.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            enc = cipher.doFinal(clear);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return enc;
    }

    /**
     * Mirror of encryptWithSeed. The input must be the raw cipher bytes it returned, not
     * ByteCodec-encoded text.
     */
    public static byte[] decryptWithSeed(byte[] input, String secretKey) {
        byte[] clear;
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom(secretKey.getBytes());
            keyGen.init(128, secureRandom);
            byte[] key = keyGen.generateKey().getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            clear = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clear;
    }

    //byte[]转16进制字符串
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints "FF".
            // Values below 16 get a leading zero, e.g. 10 gives "0A".
            digital = bytes[i] & 0xFF;
            if (Integer.toHexString(digital).length() == 1) {
                md5str.append("0").append(Integer.toHexString(digital).toUpperCase());
            } else {
                md5str.append(Integer.toHexString(digital).toUpperCase());
            }
        }
        return md5str.toString().toUpperCase();
    }

    /**
     * 将16进制字符串转成byte[]
     */
    public static byte[] hexToBytes(String src) {
        // Empty input gives null. An odd length drops the last character, and any non-hex
        // character throws NumberFormatException.
        if(src.length() < 1) {
            return null;
        }
        byte[] encrypted = new byte[src.length() / 2];
        for(int i = 0; i < src.length() / 2; ++i) {
            int high = Integer.parseInt(src.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(src.substring(i * 2 + 1, i * 2 + 2), 16);
            // E.g. "FF": high 15, low 15, 15*16+15 = 255, stored as byte -1.
            encrypted[i] = (byte)(high * 16 + low);
        }
        return encrypted;
    }
}
