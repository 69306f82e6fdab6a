/*
 * Gives static entry points over KeyStoreCipher that always use the unnamed base key, plus a
 * format check that walks the same two block layouts the cipher reads. encrypt creates the key on
 * first use before encrypting, while decrypt expects the key to exist already. isEncrypted never
 * opens the keystore; it only checks whether the bytes parse.
 */
package com.lordara.keystore;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class KeyStore {

  /**
   * The context is not used, and a null name selects the base alias. KeyStoreCipher.decrypt throws
   * if that key is absent or the bytes don't parse as either layout.
   */
  public static byte[] decrypt(Context context, byte[] data) throws Exception {
    KeyStoreCipher keyStoreCipher = new KeyStoreCipher();
    return keyStoreCipher.decrypt((String) null, data);
  }

  public static byte[] encrypt(Context context, byte[] data) throws Exception {
    KeyStoreCipher keyStoreCipher = new KeyStoreCipher();
    // Generates the key only when it is missing, so later calls reuse it. Passing false means
    // using the key needs no user authentication.
    if(!keyStoreCipher.hasKey(null)){
      keyStoreCipher.generateKey(null, false);
    }
    return keyStoreCipher.encrypt((String) null, data);
  }

  /**
   * Returns true when the bytes parse completely as either layout, and false on any exception,
   * such as null data or a negative length. Bytes after the data segment are not checked. Example:
   * a newer block with a 16-byte IV and 32 data bytes needs 4+2+4+16+4+32 = 62 bytes.
   */
  public static boolean isEncrypted(byte[] data){
    try{
      InputStream bin = new ByteArrayInputStream(data);
      byte[] magic = new byte[4];
      if(bin.read(magic) != 4){
        throw new Exception("Invalid data format for INISAFE KeyStore.");
      }
      boolean old = !Arrays.equals(magic, MagicHeader.magic);
      if(old){
        bin = new ByteArrayInputStream(data);
        byte[] buf = new byte[4];
        if(bin.read(buf) != 4){
          throw new Exception("Invalid data format for INISAFE KeyStore.");
        }
        // In the older layout the first four bytes are a big-endian IV length, and it must be 16.
        int ivLen = ByteBuffer.wrap(buf).getInt();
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
        ivLen = ByteBuffer.wrap(buf).getInt();
        buf = new byte[ivLen];
        if(bin.read(buf) != ivLen){
          throw new Exception("Invalid data format for INISAFE KeyStore.");
        }
      }else{
        byte[] buf = new byte[2];
        if(bin.read(buf) != 2){
          throw new Exception("Invalid data format for INISAFE KeyStore.");
        }

        byte[] v = new byte[]{1, 1};
        if(!Arrays.equals(buf, v)){
          throw new Exception("Invalid data format for INISAFE KeyStore.");
        }

        // Restarts at the first byte and reads past the marker and the version pair, which are
        // already checked, so the next read is the IV length.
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
      }
      return true;
    }catch(Exception e){
      return false;
    }
  }

  /**
   * This is the same string that KeyStoreCipher.encrypt splits into the two version bytes it
   * writes.
   */
  public String getVersion(){
    return "1.1.6";
  }

}
