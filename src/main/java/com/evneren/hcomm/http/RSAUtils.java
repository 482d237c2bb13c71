/*
 * Encrypts and decrypts strings with RSA in ECB mode with PKCS#1 padding, splitting data into
 * key-sized chunks so inputs longer than one RSA block can be processed. A static initializer
 * loads a Base64 public key from the app's assets into the shared publicKey field, which
 * publicEncrypt and publicDecrypt use. The private-key methods take their key as an argument.
 * createKeys, getPublicKey and getPrivateKey convert between key objects and Base64 strings. Every
 * encrypt and decrypt path goes through rsaSplitCodec, and ciphertext always passes in and out as
 * Base64 text.
 */
package com.evneren.hcomm.http;

import android.util.Base64;

import com.evneren.hcomm.HCommApplicationUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA加解密工具
 */
public class RSAUtils {
    /**
     * Turns plaintext into bytes in publicEncrypt and turns decrypted bytes back into text in
     * publicDecrypt.
     */
    public static final String CHARSET = "UTF-8";
    public static final String RSA_ALGORITHM = "RSA";

    /**
     * privateEncrypt, publicEncrypt, publicDecrypt and privateDecrypt use this transformation.
     */
    private static String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
    /**
     * Set only by the static block. If reading or parsing the asset fails, the error is printed
     * and this field stays null.
     */
    private static RSAPublicKey publicKey;

    static {
        // The asset is opened through HCommApplicationUtils.getContext(), so that context must be
        // available when RSAUtils is first used. Both streams close when the try block ends.
        try (InputStream inputStream = HCommApplicationUtils.getContext().getAssets().open("publicKey.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"))) {
            StringBuffer buffer = new StringBuffer();
            String s;
            // Lines are joined with no separator, so the key text reaches getPublicKey as one
            // Base64 string.
            while ((s = reader.readLine()) != null) {
                buffer.append(s);
            }
            String keyBase = buffer.toString();
            publicKey = getPublicKey(keyBase);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }

    /**
     * 随机生成密钥对
     *
     * @param keySize RSA密钥模数模大小
     * @return 密钥对 map<String publicKey, String privateKey>
     * @throws UnsupportedEncodingException 不支持的字符转换异常
     */
    public static Map<String, String> createKeys(int keySize) throws UnsupportedEncodingException {
        //为RSA算法创建一个KeyPairGenerator对象 获得keyPair
        KeyPairGenerator kpg = null;
        try {
            kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        //初始化KeyPairGenerator对象,不要被initialize()源码表面意思迷惑,这里说的初始化是根据所需的密钥长度初始化
        //密钥不能太短，如果太短，容易破解。
        kpg.initialize(keySize);
        //生成密匙对
        KeyPair keyPair = kpg.generateKeyPair();
        //获取公钥
        Key publicKey = keyPair.getPublic();
        // getEncoded gives the X.509 form of an RSA public key and the PKCS#8 form of the private
        // key. These are the forms getPublicKey and getPrivateKey decode, so the returned strings
        // can be passed back to them.
        String publicKeyStr = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        //获取私钥
        Key privateKey = keyPair.getPrivate();
        String privateKeyStr = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        //将公钥和私钥保存到Map
        Map<String, String> keyPairMap = new HashMap<>();
        // Callers read the pair back with the literal keys publicKey and privateKey.
        keyPairMap.put("publicKey", publicKeyStr);
        keyPairMap.put("privateKey", privateKeyStr);
        return keyPairMap;
    }

    /**
     * 得到公钥
     *
     * @param publicKey 密钥字符串（经过base64编码）
     */
    public static RSAPublicKey getPublicKey(String publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        //通过X509编码的Key指令获得公钥对象密钥
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException. Well-formed bytes
        // that are not an X.509 RSA key make generatePublic throw InvalidKeySpecException.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
                Base64.decode(publicKey, Base64.DEFAULT));
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        return key;
    }

    /**
     * 得到私钥
     *
     * @param privateKey 密钥字符串（经过base64编码）
     */
    public static RSAPrivateKey getPrivateKey(String privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        //通过PKCS#8编码的Key指令获得私钥对象密钥
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        // Same steps as getPublicKey, but the decoded bytes must be a PKCS#8 private key.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
                Base64.decode(privateKey, Base64.DEFAULT));
        RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        return key;
    }

    /**
     * 私钥解密
     *
     * @param data       待解密数据（经过base64编码）
     * @param privateKey 私钥
     */
    public static String privateDecrypt(String data, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Block sizes come from the modulus length. The plaintext comes back Base64-encoded,
            // not as text, matching the Base64 input that privateEncrypt takes.
            byte[] decryptedData = rsaSplitCodec(cipher, Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), privateKey.getModulus().bitLength());
            return Base64.encodeToString(decryptedData, Base64.DEFAULT);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning null signals any caught failure, including bad ciphertext or padding reported
        // by rsaSplitCodec.
        return null;
    }

    /**
     * 私钥加密
     *
     * @param data       待加密数据（经过base64编码）
     * @param privateKey 私钥
     */
    public static String privateEncrypt(String data, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            // The input is Base64, so a caller encodes its bytes first. An
            // IllegalArgumentException from Base64.decode or rsaSplitCodec is not caught here and
            // reaches the caller.
            byte[] encryptedData = rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, Base64.decode(data, Base64.DEFAULT), privateKey.getModulus().bitLength());
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥加密
     *
     * @param data 待加密数据
     */
    public static String publicEncrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With a 2048-bit key, 600 bytes of UTF-8 are split into chunks of 245, 245 and 110
            // bytes. Each chunk yields 256 bytes, so 768 bytes of ciphertext are Base64-encoded.
            byte[] encryptedData = rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, data.getBytes(CHARSET), publicKey.getModulus().bitLength());
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥解密
     * (对于较长的密文，采取分段解密，再合并)
     *
     * @param data 待解密数据（经过base64编码）
     */
    public static String publicDecrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);


            // Expects ciphertext made with the matching private key. With a 2048-bit key the
            // decoded bytes are processed in 256-byte blocks, and the joined result is read as
            // UTF-8.
            byte[] decryptedData = rsaSplitCodec(cipher, Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), publicKey.getModulus().bitLength());
            String returnStr = new String(decryptedData, CHARSET);
            return returnStr;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分段执行加密或解密操作
     *
     * @param cipher Cipher对象实例
     * @param opmode 加解密模式
     * @param datas  数据
     * @param keySize 密钥长度
     */
    private static byte[] rsaSplitCodec(Cipher cipher, int opmode, byte[] datas, int keySize) {
        // 每段最大长度
        int maxBlock = 0;
        // Decryption reads whole ciphertext blocks of keySize/8 bytes. Encryption leaves 11 bytes
        // for padding, so a 1024-bit key gives 128-byte and 117-byte blocks.
        if (opmode == Cipher.DECRYPT_MODE) {
            // 密文分段长度等于密钥字节数
            maxBlock = keySize / 8;
        } else {
            // PKCS1填充至少占11字节，明文分段长度=密钥长度/8-11
            maxBlock = keySize / 8 - 11;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            // Each doFinal call handles one chunk on its own. The output is therefore a plain run
            // of fixed-size blocks, and decryption must split it at the same boundaries.
            while (datas.length > offSet) {
                if (datas.length - offSet > maxBlock) {
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                // The offset tracks the input, not buff, whose length is the output block size.
                // With maxBlock 245, the third chunk starts at 490.
                offSet = i * maxBlock;
            }
        } catch (IllegalBlockSizeException e) {
            // A padding or block-size failure stops the loop and is rethrown as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        } catch (BadPaddingException e) {
            throw new IllegalArgumentException(e);
        }
        // Empty input skips the loop and yields an empty array.
        byte[] resultDatas = out.toByteArray();
        return resultDatas;
    }
}
