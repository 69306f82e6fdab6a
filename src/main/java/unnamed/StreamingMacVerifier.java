/*
 * Streaming MAC check that feeds data through update into an HMAC built from the given key.
 * verifyMac computes the final MAC and compares it with the expected bytes supplied at
 * construction, throwing GeneralSecurityException on a mismatch. All data must pass through update
 * before verifyMac is called.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Streaming mac construction for verification */
public final class StreamingMacVerifier implements StreamingMac {
  public final ObjectIdentifier expectedMac;
  public final HmacComputer mac;
  public StreamingMacVerifier(MacKey macKey, byte[] expectedMac)
      throws GeneralSecurityException {
    this.mac = new HmacComputer(macKey);
    // Wraps the expected bytes in an ObjectIdentifier so they can be compared with the computed
    // MAC using equals.
    this.expectedMac = ObjectIdentifier.copyFrom(expectedMac);
  }

  @Override
  public void update(ByteBuffer buf) {
    mac.update(buf);
  }

  @Override
  public void verifyMac() throws GeneralSecurityException {
    byte[] result = mac.computeMac();
    ObjectIdentifier computedMac = ObjectIdentifier.copyFrom(result);
    // Any difference from the expected value, including a different length, fails verification
    // with the same "invalid MAC" message.
    if (!expectedMac.equals(computedMac)) {
      throw new GeneralSecurityException("invalid MAC");
    }
  }
}
