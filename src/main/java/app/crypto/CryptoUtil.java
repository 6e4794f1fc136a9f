/*
 * Encrypts and decrypts strings with AES-CBC and DES-CBC, carrying the ciphertext as Base64 text,
 * and hashes strings with MD5 and SM3 into hex. The aesEncrypt, aesDecrypt and desEncrypt entry
 * points first turn their key (and IV) arguments into raw bytes by reversing the string and
 * Base64-decoding it as ISO-8859-1. They then pass the result to the matching worker method, which
 * reads the chars back as bytes. All Base64 work goes through Base64Codec, whose encoder inserts a
 * space after every 15 four-char groups, and whose decoder skips those spaces.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class CryptoUtil {

    public static String aesDecrypt(String data, String key, String iv) {
        // Both key and IV arrive as reversed Base64 text and are decoded here, so decryptAes
        // receives them already in raw form.
        return decryptAes(data, reverseDecodeBase64(key), reverseDecodeBase64(iv)) ;
    }

    public static String decryptAes(String data, String key, String iv){
        try{
            // ISO-8859-1 maps each char 0–255 to one byte, so the bytes decoded by
            // reverseDecodeBase64 come back unchanged. No length check is made here, so a key that
            // is not 16, 24 or 32 bytes fails in init and ends as the empty string.
            byte[] raw = key.getBytes(StandardCharsets.ISO_8859_1);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.ISO_8859_1));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"), ivParameterSpec);
            byte[] original = cipher.doFinal(Base64Codec.decode(data));

            // Plaintext bytes are read in the platform default charset, matching data.getBytes()
            // in encryptAes.
            return new String(original);
        }catch (Exception e){
            // Any failure, including a bad key, bad padding or a non-Base64 char thrown from
            // Base64Codec.decodeChar, is printed and turned into an empty string rather than
            // thrown.
            e.printStackTrace();
            return "";
        }
    }

    public static String aesEncrypt(String data, String key, String iv) {
        return encryptAes(data, reverseDecodeBase64(key), reverseDecodeBase64(iv));
    }

    public static String encryptAes(String data, String key, String iv){
        try {
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            // Only AES-128 is accepted: 16 chars become 16 bytes under ISO-8859-1. A null or
            // wrongly sized key prints a message and returns null, while any later failure is
            // rethrown wrapped, unlike decryptAes.
            byte[] raw = key.getBytes(StandardCharsets.ISO_8859_1);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");// 算法/模式/补码方式
            // The IV must be 16 bytes, the AES block size, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.ISO_8859_1)));
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return Base64Codec.encode(encrypted);// 此处使用BASE64做转码。
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public static String decodeBase64(String data){
        byte[] bytes = Base64Codec.decode(data);
        // Decoded bytes are read in the platform default charset.
        return new String(bytes);
    }

    public static String decodeBase64WithCharset(String data, String charset) {
        byte[] bytes = Base64Codec.decode(data);
        try {
            return new String(bytes, charset);
        }catch (UnsupportedEncodingException e){
            // An unknown charset name falls back to the platform default instead of failing.
            return new String(bytes);
        }
    }

    /**
     * For example, "==QY" reversed is "YQ==", which decodes to the single byte 0x61 and is
     * returned as "a". ISO-8859-1 keeps each decoded byte as exactly one char.
     */
    public static String reverseDecodeBase64(String data) {
        data = new StringBuilder(data).reverse().toString();
        return decodeBase64WithCharset(data, "ISO-8859-1");
    }

    /**
     * Uses the key exactly as given, whereas desEncrypt reverse-decodes it first, so a caller
     * pairing the two must pass the decoded key. The key's default-charset bytes serve as both DES
     * key and IV, and DES-CBC needs an 8-byte IV.
     */
    public static String decryptDes(String data,String AES_KEY) throws Exception{
        byte[] dataBase64 = Base64Codec.decode(data);

        IvParameterSpec zeroIv = new IvParameterSpec(AES_KEY.getBytes());
        SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(), "DES");
        //实例化
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        //使用密钥初始化，设置为解密模式
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
        //执行操作
        byte[] result = cipher.doFinal(dataBase64);

        return new String(result);
    }

    public static String desEncrypt(String data, String AES_KEY) throws Exception {
        AES_KEY = reverseDecodeBase64(AES_KEY);
        return encryptDes(data,AES_KEY);
    }

    public static String encryptDes(String data,String AES_KEY) throws Exception{
        IvParameterSpec zeroIv = new IvParameterSpec(AES_KEY.getBytes());
        SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(), "DES");
        //实例化
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        //使用密钥初始化，设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
        //执行操作
        byte[] result = cipher.doFinal(data.getBytes());


        // The Base64 text may hold a space after every 60 chars; Base64Codec.decode skips these in
        // decryptDes.
        return Base64Codec.encode(result);
    }

    public static String encodeBase64(String data){
        return Base64Codec.encode(data.getBytes());
    }

    public static String md5Dashed(String string) {
        StringBuilder hex = new StringBuilder();
        StringBuilder result = new StringBuilder();

        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            //计算后获得字节数组
            byte[] bs = md.digest(string.getBytes());

            // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            for (byte b : bs) {
                int value = (int) b;
                // Java bytes are signed, so -1 becomes 255 here and prints as "ff".
                if (value < 0) {
                    value += 256;
                }
                // Values below 16 give a single hex digit, so a zero is prefixed to keep every
                // byte two chars wide; for example, 10 becomes "0a".
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Cuts the 32 hex chars into 16 pairs, each followed by a dash. The trailing dash is then
        // dropped, giving 47 chars shaped "xx-xx-…-xx".
        for (int index = 0; index < 16; index++) {
            result.append(hex.substring(index * 2, index * 2 + 2)).append("-");
        }

        return result.substring(0, result.length() - 1);
    }

    public static String sm3Hash(String data){
        // Registers the Bouncy Castle provider process-wide on the first call that finds none
        // named BC. SM3Digest below is used directly rather than through the provider.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        try {
            byte[] src = data.getBytes(StandardCharsets.UTF_8);
            SM3Digest sm3 = new SM3Digest();
            sm3.update(src, 0, src.length);
            byte[] md = new byte[sm3.getDigestSize()];
            sm3.doFinal(md, 0);
            // An SM3 digest is 32 bytes, so the result is 64 lowercase hex chars. Any exception
            // gives an empty string instead.
            return Hex.toHexString(md);
        }catch (Exception e){
            return "";
        }
    }
}
