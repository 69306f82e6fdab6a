/*
 * Static helpers for AES-CBC encryption, password protection of PKCS#8 private keys, message
 * digests and RSA signatures. They share no state: each call builds its own Cipher, MessageDigest
 * or Signature. Every method catches any exception, logs it through Logger.d and returns null, so
 * callers detect failure by a null result rather than by catching. The byte[]-key AES pair goes
 * through LordaraProvider with PKCS5Padding, while the SecretKey pair leaves the provider choice
 * to the JCA and uses PKCS7Padding.
 */
package com.lordara.fido.utils;

import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.cryptox.spec.PBEKeySpec;
import com.lordara.pkcs.pkcs8.EncryptedPrivateKeyInfo;
import com.lordara.pkcs.pkcs8.PrivateKeyInfo;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.rsa.RSAPSSSignature;
import com.lordara.provider.crypto.rsa.RSAPrivateCrtKeyImpl;
import com.lordara.provider.crypto.rsa.RSAPrivateKeyImpl;
import com.lordara.provider.crypto.spec.RSAPSSParameterSpec;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
  /**
   * Wraps rawKey as an AES key through the provider's SecretKeyFactory and decrypts in CBC mode.
   * rawKey must be 16, 24 or 32 bytes and iv must be 16 bytes, or init fails and null is returned.
   * A wrong key or altered ciphertext typically fails the padding check in doFinal, which also
   * ends in null.
   */
  public static byte[] decrypt(byte[] rawKey, byte[] iv, byte[] encryptedData) {
    try {
      SecretKey keySpec = SecretKeyFactory.getInstance("AES", LordaraProvider.NAME).generateSecret(new SecretKeySpec(rawKey, "AES"));
      final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", LordaraProvider.NAME);
      cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
      return cipher.doFinal(encryptedData).clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.decrypt -> 데이터 복호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * Parses bPrivateKey as an EncryptedPrivateKeyInfo and decrypts it with a key derived from
   * password and the PBE parameters stored inside it. It returns the encoding of the recovered
   * key, as written by encryptPrivateKey. A wrong password or unparseable input yields null.
   */
  public static byte[] decryptPrivateKey(byte[] bPrivateKey, char[] password) {
    try {
      final EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = new EncryptedPrivateKeyInfo(bPrivateKey);
      return encryptedPrivateKeyInfo.decrypt(new PBEKeySpec(password)).getEncoded().clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.decryptPrivateKey -> 개인키 복호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * Same key and iv rules as the raw-key decrypt. Padding always adds 1 to 16 bytes, so 20 input
   * bytes give 32 output bytes and 32 give 48.
   */
  public static byte[] encrypt(byte[] rawKey, byte[] iv, byte[] originalData) {
    try {
      SecretKey keySpec = SecretKeyFactory.getInstance("AES", LordaraProvider.NAME).generateSecret(new SecretKeySpec(rawKey, "AES"));
      final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", LordaraProvider.NAME);
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
      return cipher.doFinal(originalData).clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.encrypt -> 데이터 암호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * Parses bPrivateKey as an unencrypted PrivateKeyInfo, labels its algorithm as rsaEncryption and
   * encrypts it with password under PBEWithMD5AndDES. It returns the EncryptedPrivateKeyInfo
   * encoding that decryptPrivateKey reads back.
   */
  public static byte[] encryptPrivateKey(byte[] bPrivateKey, char[] password) {
    try {
      final PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(bPrivateKey);
      final AlgorithmID isoA = new AlgorithmID("PBEWithMD5AndDES");
      final AlgorithmParameterGenerator aps = AlgorithmParameterGenerator.getInstance("PBE", LordaraProvider.NAME);
      aps.init(32, new SecureRandom());
      // The freshly generated PBE parameters are stored in the algorithm identifier, so decryption
      // later needs only the password.
      final AlgorithmParameters ap = aps.generateParameters();
      isoA.setParameter(ap.getEncoded());
      privateKeyInfo.setPrivateKeyAlgorithm(AlgorithmID.rsaEncryption);
      // The javax PBEKeySpec is written out in full because the imported PBEKeySpec name refers to
      // the other library's class used in decryptPrivateKey.
      final EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = new EncryptedPrivateKeyInfo(privateKeyInfo,
          new javax.crypto.spec.PBEKeySpec(password), isoA);
      return encryptedPrivateKeyInfo.getEncoded().clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.encryptPrivateKey -> 개인키 암호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  public static byte[] hash(byte[] input) {
    return hash("SHA-256", input);
  }

  /**
   * Signs with the JCA signature algorithm the caller names, for example SHA256withRSA, after
   * parsing bPrivateKey as RSAPrivateKeyImpl. It returns null if no Signature could be obtained or
   * if signing fails.
   */
  public static byte[] pkcs1Sign(byte[] bPrivateKey, byte[] bToBeSigned, String algorithm) {
    // Checks the algorithm with the Lordara provider, falling back to the default provider
    // when the Lordara provider is not available.
    Signature signature = null;

    try {
      signature = Signature.getInstance(algorithm, LordaraProvider.NAME);
    } catch(NoSuchAlgorithmException noAlgoExc) {
        // Here the provider exists but lacks the algorithm, and this path does not retry the
        // default provider, so signature stays null.
        Logger.d("com.lordara.fido.utils.Crypto", "Crypto.pkcs1Sign -> 데이터 서명 실패[Exception : " + noAlgoExc.getMessage() + "]");
    } catch (NoSuchProviderException noProcException) {
        try {
            signature = Signature.getInstance(algorithm);
        } catch(NoSuchAlgorithmException noAlgoExc) {
            Logger.d("com.lordara.fido.utils.Crypto", "Crypto.pkcs1Sign -> 데이터 서명 실패[Exception : " + noAlgoExc.getMessage() + "]");
        }
    }

    if(signature != null) {
      try {
          signature.initSign(new RSAPrivateKeyImpl(bPrivateKey));
          signature.update(bToBeSigned);
          return signature.sign().clone();
      } catch (Exception e) {
          Logger.d("com.lordara.fido.utils.Crypto", "Crypto.pkcs1Sign -> 데이터 서명 실패[Exception : " + e.getMessage() + "]");
      }
    }

    return null;
  }

  /**
   * Produces an RSA-PSS signature with SHA256, parsing bPrivateKey as a CRT private key, unlike
   * pkcs1Sign. Each call draws 32 new random bytes from SecureRandom for the PSS parameter spec.
   */
  public static byte[] sign(byte[] bPrivateKey, byte[] bToBeSigned) {
    try {
      final byte[] rBytes = new byte[32];
      final SecureRandom secureRandom = new SecureRandom();
      secureRandom.nextBytes(rBytes);
      final RSAPSSSignature rsaPssSignature = new RSAPSSSignature("SHA256");
      RSAPSSParameterSpec rsaPssParameterSpec = new RSAPSSParameterSpec(rBytes);
      rsaPssSignature.setParameter(rsaPssParameterSpec);
      final RSAPrivateCrtKeyImpl privateKey = new RSAPrivateCrtKeyImpl(bPrivateKey);
      rsaPssSignature.initSign(privateKey);
      rsaPssSignature.update(bToBeSigned);
      return rsaPssSignature.sign().clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.sign -> 데이터 서명 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * Uses the installed default providers. An unknown algorithm name or a null input throws inside
   * the try and yields null.
   */
  public static byte[] hash(String algorithm, byte[] input) {
    try {
      final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
      messageDigest.update(input);
      return messageDigest.digest().clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.hash -> 해시 에러[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * No provider is named, so the JCA picks one that can use the given key object. iv must be the
   * one used when the data was encrypted.
   */
  public static byte[] decrypt(final SecretKey key, final byte[] iv, final byte[] input) {
    try {
      final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
      return cipher.doFinal(input).clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.decrypt -> 데이터 복호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }

  /**
   * The caller chooses the iv and must keep it to decrypt later with the SecretKey overload.
   */
  public static byte[] encrypt(final SecretKey key, final byte[] iv, final byte[] input) {
    try {
      final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
      return cipher.doFinal(input).clone();
    } catch (Exception e) {
      Logger.d("com.lordara.fido.utils.Crypto", "Crypto.encrypt -> 데이터 암호화 실패[Exception : " + e.getMessage() + "]");
    }
    return null;
  }
}
