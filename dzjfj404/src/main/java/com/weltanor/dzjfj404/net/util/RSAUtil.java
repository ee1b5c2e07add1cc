/*
 * Encrypts text with the RSA public key stored Base64-encoded in manifest meta-data under
 * RSA_PUBLIC_KEY, using PKCS#1 v1.5 padding, and returns Base64 without line breaks; any failure
 * propagates as an exception.
 */
package com.weltanor.dzjfj404.net.util;

import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务器公钥（manifest meta-data RSA_PUBLIC_KEY）加密上传的账号、密码
 */
public class RSAUtil {

    public static String encrypt(String text) throws Exception {
        byte[] key = Base64.decode(PublicUtil.metadata(Utils.getApp(), "RSA_PUBLIC_KEY"), Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        // PKCS#1 padding limits the input to the key size in bytes minus 11, for example 245 bytes
        // with a 2048-bit key; longer text makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
