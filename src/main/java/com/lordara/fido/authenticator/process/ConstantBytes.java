/*
 * Holds one shared constant, a three-byte array named MASK_BYTES.
 */
package com.lordara.fido.authenticator.process;

public abstract class ConstantBytes {
  public static final byte[] MASK_BYTES = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff};
}
