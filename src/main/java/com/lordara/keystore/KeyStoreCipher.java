/*
 * Encrypts and decrypts byte arrays with AES keys held in the Android Keystore, and packs each
 * result into a block that carries its own IV. Encryption runs getCipherForEncrypt, where the
 * provider picks the IV, and then encrypt(Cipher, data), which reads that IV back and writes the
 * marker, version, IV and ciphertext. Decryption parses the same bytes twice: getCipherForDecrypt
 * reads them for the IV to initialise the cipher, and decrypt(Cipher, data) reads them again for
 * the ciphertext. The String overloads chain both steps, while the Cipher overloads let a caller
 * hold the Cipher between them. Each method opens the keystore afresh, so no state is kept between
 * calls.
 */
package com.lordara.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES-256 CBC/PKCS7 keys in the Android Keystore. The alias is "com.lordara.keystore", plus "_"
 * and the name when a name is given; a null name uses the base alias. For example, "pin" gives
 * "com.lordara.keystore_pin".
 */
public class KeyStoreCipher {

  /**
   * Expects a cipher already initialised in decrypt mode with the IV from these same bytes, as
   * getCipherForDecrypt returns it. This method extracts only the ciphertext and hands it to
   * doFinal.
   */
  public byte[] decrypt(Cipher cipher, byte[] data) throws Exception {
    if(cipher == null){
      throw new Exception("Cipher does not exist.");
    }
    if(data == null){
      throw new Exception("Data does not exist.");
    }
    InputStream bin = new ByteArrayInputStream(data);
    byte[] magic = new byte[4];
    if(bin.read(magic) != 4){
      throw new Exception("Invalid data format for INISAFE KeyStore.");
    }
    // Data without the magic header uses the older layout: IV length, IV, data length, data
    boolean old = !Arrays.equals(magic, MagicHeader.magic);
    byte[] enc = null;
    byte[] buf, v;
    if(old){
      bin = new ByteArrayInputStream(data);
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      int ivLen = ByteBuffer.wrap(buf).getInt();
      // The older layout is accepted only with a 16-byte IV. The IV bytes are skipped here because
      // the cipher already holds them.
      if(ivLen != 16){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      // The data length reuses this variable. A negative value throws from the array allocation,
      // and a length running past the end of the input fails the read-count check.
      ivLen = ByteBuffer.wrap(buf).getInt();
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      enc = buf;
    }else{
      buf = new byte[2];
      if(bin.read(buf) != 2){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      // Only major 1 and minor 1 are accepted, which is the pair encrypt writes from its version
      // string.
      v = new byte[]{1, 1};
      if(!Arrays.equals(buf, v)){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      // Starts again from the first byte and skips the 4 marker bytes and 2 version bytes, so the
      // next read is the IV length.
      bin = new ByteArrayInputStream(data);
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      buf = new byte[2];
      if(bin.read(buf) != 2){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      // Unlike the older layout, this layout does not require the IV length to be 16.
      int ivLen = ByteBuffer.wrap(buf).getInt();
      byte[] ivBuf = new byte[ivLen];
      if(bin.read(ivBuf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      ivLen = ByteBuffer.wrap(buf).getInt();
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      enc = buf;
    }
    return cipher.doFinal(enc);
  }

  /**
   * Removes the entry under the alias. KeyStoreMac builds the same alias for the same name, so
   * this also removes an HMAC key stored under that name.
   */
  public void deleteKey(String key) throws Exception {
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    keyStore.deleteEntry(keyName);
  }

  /**
   * Throws "Key does not exist." when no key was generated for the name. KeyStore.encrypt avoids
   * this by calling hasKey and generateKey first.
   */
  public byte[] encrypt(String key, byte[] data) throws Exception {
    if(data == null){
      throw new Exception("Data does not exist.");
    }
    Cipher cipher = getCipherForEncrypt(key);
    return encrypt(cipher, data);
  }

  public void generateKey(String key, boolean useBiometric) throws Exception{
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    SecureRandom random = SecureRandom.getInstance("SHA1PRNG");

    KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

    builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
    builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
    // The 256-bit key is limited to CBC with PKCS7 padding, which matches the transformation both
    // getCipher methods request.
    builder.setKeySize(256);

    // When useBiometric is true, the key needs user authentication before use and becomes invalid
    // when a new biometric is enrolled. When it is false, neither rule applies.
    builder.setUserAuthenticationRequired(useBiometric);
    builder.setInvalidatedByBiometricEnrollment(useBiometric);

    keyGenerator.init(builder.build(), random);
    keyGenerator.generateKey();
  }

  /**
   * The key lookup runs before the data check, so a missing key is reported even when data is
   * null. Pass the returned cipher to decrypt(Cipher, data) with these same bytes, because its IV
   * came from them.
   */
  public Cipher getCipherForDecrypt(String key, byte[] data) throws Exception {
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    java.security.Key k = null;
    if(keyStore.containsAlias(keyName)){
      k = keyStore.getKey(keyName, null);
    }
    if(k == null){
      throw new Exception("Key does not exist.");
    }

    if(data == null){
      throw new Exception("Data does not exist.");
    }
    InputStream bin = new ByteArrayInputStream(data);
    byte[] magic = new byte[4];
    if(bin.read(magic) != 4){
      throw new Exception("Invalid data format for INISAFE KeyStore.");
    }
    boolean old = !Arrays.equals(magic, MagicHeader.magic);
    byte[] buf;
    byte[] v, iv = null;
    if(old){
      bin = new ByteArrayInputStream(data);
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      int ivLen = ByteBuffer.wrap(buf).getInt();
      if(ivLen != 16){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      // In the older layout the IV directly follows its length. The data segment after it is still
      // read, to confirm the block is complete.
      iv = buf;
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      ivLen = ByteBuffer.wrap(buf).getInt();
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
    }else{
      buf = new byte[2];
      if(bin.read(buf) != 2){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      v = new byte[]{1, 1};
      if(!Arrays.equals(buf, v)){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      bin = new ByteArrayInputStream(data);
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      buf = new byte[2];
      if(bin.read(buf) != 2){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }

      int ivLen = ByteBuffer.wrap(buf).getInt();
      byte[] ivBuf = new byte[ivLen];
      if(bin.read(ivBuf) != ivLen) {
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      iv = ivBuf;
      buf = new byte[4];
      if(bin.read(buf) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      ivLen = ByteBuffer.wrap(buf).getInt();
      buf = new byte[ivLen];
      if(bin.read(buf) != ivLen){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
    }

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    // Unlike encryption, this passes the IV explicitly, taken from the block's IV field.
    cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv));
    return cipher;
  }

  public Cipher getCipherForEncrypt(String key) throws Exception {
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    java.security.Key k = null;
    if(keyStore.containsAlias(keyName)){
      k = keyStore.getKey(keyName, null);
    }
    if(k == null){
      throw new Exception("Key does not exist.");
    }

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    // No IV is passed, so the provider generates one for this cipher. encrypt(Cipher, data) reads
    // it back with getIV and stores it in the block.
    cipher.init(Cipher.ENCRYPT_MODE, k);
    return cipher;
  }

  /**
   * True only when the alias exists and yields a key. An HMAC key that KeyStoreMac made under the
   * same name also counts.
   */
  public boolean hasKey(String key) throws Exception {
    String keyName = "com.lordara.keystore";
    if(key != null){
      keyName += "_" + key;
    }

    java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    Key k = null;
    if(keyStore.containsAlias(keyName)){
      k = keyStore.getKey(keyName, null);
    }
    return k != null;
  }

  public byte[] encrypt(Cipher cipher, byte[] data) throws Exception {
    if(cipher == null){
      throw new Exception("Cipher does not exist.");
    }
    if(data == null){
      throw new Exception("Data does not exist.");
    }
    byte[] enc = cipher.doFinal(data);
    // The IV was fixed when the cipher was initialised, so the value read here is the one used for
    // this ciphertext.
    byte[] iv = cipher.getIV();

    // Layout: magic header, major/minor version, IV length, IV, data length, data
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    bout.write(MagicHeader.magic);
    // The version string splits into major 1 and minor 1. These are written as the two bytes that
    // the readers require to equal {1, 1}.
    String[] v = "1.1.6".split("\\.");
    bout.write(new byte[]{
        Byte.parseByte(v[0]),
        Byte.parseByte(v[1])
    });
    // Lengths are four-byte big-endian, ByteBuffer's default order, which matches getInt in the
    // readers. Example: 20 input bytes pad to 32, and with a 16-byte IV the block is 4+2+4+16+4+32
    // = 62 bytes.
    bout.write(ByteBuffer.allocate(4).putInt(iv.length).array());
    bout.write(iv);
    bout.write(ByteBuffer.allocate(4).putInt(enc.length).array());
    bout.write(enc);
    return bout.toByteArray();
  }

  /**
   * Chains getCipherForDecrypt and decrypt(Cipher, data) on the same bytes, so the block is parsed
   * twice.
   */
  public byte[] decrypt(String key, byte[] data) throws Exception {
    if(data == null){
      throw new Exception("Data does not exist.");
    }
    Cipher cipher = getCipherForDecrypt(key, data);
    return decrypt(cipher, data);
  }
}
