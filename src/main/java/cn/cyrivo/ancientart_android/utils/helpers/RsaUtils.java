/*
 * Encrypts and decrypts text with one built-in RSA public key stored as Base64 X.509 data, using
 * RSA/ECB/PKCS1Padding and Base64 to carry ciphertext. encryptByPublicKey and decryptByPublicKey
 * pass that key to private helpers, which rebuild a PublicKey on every call and return null on any
 * failure. encryptInBlocks takes any Base64 key with raw bytes, encrypts them in chunks of at most
 * 117 bytes, and joins the results.
 */
package cn.cyrivo.ancientart_android.utils.helpers;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    private static final String ALGORITHM = "RSA";

    private static String PUBLIC_KEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDeyYrJ1XH0NRZFyJEco0pwjRzvGxGDoC5dC/p2/j6fabRcAOfaA70o0i9y8cvxNfMd3krv9YSxjqJ+aFvNV9y13pPuIasf/zi80O0gdkaHMtNJt2amquEDlahNiTQZvQOFPM+g2uxOls3j69QXtC7SfuPRx2vclonCiSm11N7OMwIDAQAB";

    //	公钥加密
    public static String encryptByPublicKey(String data){
        return encryptWithKey(data,getPublicKey());
    }


    //	公钥解密
    public static String decryptByPublicKey(String data){
        return decryptWithKey(data,getPublicKey());
    }

    //加载密钥
    private static PublicKey loadPublicKey(String algorithm,String publicKeyStr) throws NoSuchAlgorithmException, Exception{
        byte[] buffer=Base64.decode(publicKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec keySpec=new X509EncodedKeySpec(buffer);

        return KeyFactory.getInstance(algorithm).generatePublic(keySpec);

    }

    /**
     * 117 is 128 minus the 11 bytes that PKCS#1 v1.5 padding needs, which is the plaintext limit
     * for a key whose modulus is 128 bytes.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    private static String decryptWithKey(String data,String keyStr){

        String decrypt=null;

        try {
            PublicKey privateKey = loadPublicKey("RSA",keyStr);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(cipher.DECRYPT_MODE, privateKey);
            // The decoded ciphertext is read in 128-byte pieces and each piece is decrypted on its
            // own, matching ciphertext made of 128-byte blocks.
            InputStream ins = new ByteArrayInputStream(Base64.decode(data,Base64.DEFAULT));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
//rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
            byte[] buf = new byte[128];
            int bufl;

            while ((bufl = ins.read(buf)) != -1) {
                byte[] block = null;

                // A full read reuses buf directly, while a short final read copies just bufl bytes
                // so doFinal never sees the stale tail of an earlier block.
                if (buf.length == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i<bufl; i++) {
                        block[i] = buf[i];
                    }
                }

                writer.write(cipher.doFinal(block));
            }

            // The decrypted blocks are joined before UTF-8 decoding, so a multi-byte character
            // split across two blocks still decodes correctly.
            return new String(writer.toByteArray(), "utf-8");
        } catch (Exception e) {
        }
        // Any exception above is swallowed, leaving the initial null as the result.
        return decrypt;
    }

    //加密
    private static String encryptWithKey(String data, String keyStr){
        String encryStr=null;
        try {
            PublicKey publicKey = loadPublicKey("RSA",keyStr);
            Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey);

            // All of the UTF-8 text goes through a single doFinal, so input longer than one block
            // makes doFinal throw and the method return null.
            byte[] encryptByte=cipher.doFinal(data.getBytes("UTF-8"));

            // DEFAULT adds line breaks to the Base64 text; decryptWithKey decodes with the same
            // flag.
            encryStr=new String(Base64.encode(encryptByte,Base64.DEFAULT));
        } catch (Exception e) {
        }

        return encryStr;
    }

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }

    /**
     * @Title：encryptInBlocks
     * @Description：按块加密的方式加密数据
     * @Parameters：@param datas 需要加密的数据
     * @Parameters：@param key 公钥
     * @Parameters：@return
     * @Parameters：@throws Exception
     * @Return：byte[]
     */
    public static byte[] encryptInBlocks(byte[] datas, String key) throws Exception {
        // 对公钥解码
        byte[] publicKeyEnBytes = Base64.decode(key,Base64.DEFAULT);
        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyEnBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        // 对数据加密
        // RSA加密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        int inputLen = datas.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 分块加密
        while (inputLen - offSet > 0) {
            // Example: 300 bytes are encrypted as chunks of 117, 117 and 66 at offsets 0, 117 and
            // 234, and the three ciphertext blocks are appended in that order.
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(datas, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(datas, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }
}
