/*
 * Holds the four-byte marker that starts the newer encrypted layout.
 */
package com.lordara.keystore;

public abstract class MagicHeader {

  public static final byte[] magic = new byte[]{73, 78, 73, 75};

}
