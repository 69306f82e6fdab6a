/*
 * Creates, finds and deletes HMAC-SHA256 keys in the Android Keystore, and uses them to compute
 * and check tags. findKey is the shared lookup for getMac, hasKey, mac and verify, and it opens
 * the keystore on every call. Aliases are built the same way as in KeyStoreCipher, so one name
 * holds either an AES key or an HMAC key, not both.
 */
package com.lordara.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.SecureRandom;
import java.security.MessageDigest;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;

public class KeyStoreMac {

  /**
   * Returns null when the alias is absent. Any keystore failure escapes unchanged through
   * rethrowUnchecked, even though no checked exception is declared.
   */
  public static Key findKey(String key){
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    try {
      java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);

      if(!keyStore.containsAlias(keyName)){
        return null;
      }
      return keyStore.getKey(keyName, null);
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  public void deleteKey(String key) throws Exception {
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    keyStore.deleteEntry(keyName);
  }

  public void generateKey(String key, boolean useBiometric) throws Exception{
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    SecureRandom random = SecureRandom.getInstance("SHA1PRNG");

    KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore");

    // The key is made only for signing. That covers checking tags too, because verify recomputes
    // the tag instead of using a verify purpose.
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN);

    builder.setKeySize(256);

    builder.setUserAuthenticationRequired(useBiometric);
    builder.setInvalidatedByBiometricEnrollment(useBiometric);

    keyGenerator.init(builder.build(), random);
    keyGenerator.generateKey();
  }

  public Mac getMac(String key) throws Exception {
    Key k = findKey(key);
    if(k == null){
      throw new Exception("Key does not exist.");
    }

    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(k);
    return mac;
  }

  public boolean hasKey(String key) throws Exception {
    return findKey(key) != null;
  }

  public byte[] mac(String key, byte[] data) throws Exception{
    Key k = findKey(key);
    if(k == null){
      throw new Exception("Key does not exist.");
    }

    if(data == null){
      throw new Exception("Data does not exist.");
    }

    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(k);
    return mac.doFinal(data);
  }

  public boolean verify(String key, byte[] data, byte[] token) throws Exception{
    Key k = findKey(key);
    if(k == null){
      throw new Exception("Key does not exist.");
    }

    if(data == null){
      throw new Exception("Data does not exist.");
    }

    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(k);
    byte[] e = mac.doFinal(data);
    // A null token gives false rather than throwing. Otherwise MessageDigest.isEqual compares the
    // recomputed tag with the token, and tokens of a different length give false.
    return token != null && MessageDigest.isEqual(e, token);
  }

  /**
   * Expects a Mac from getMac that is already initialised with the key.
   */
  public byte[] mac(Mac mac, byte[] data) throws Exception {
    if(mac == null){
      throw new Exception("Cipher does not exist.");
    }
    if(data == null){
      throw new Exception("Data does not exist.");
    }
    return mac.doFinal(data);
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw before the call.
    throw (T) thrown;
  }

}
