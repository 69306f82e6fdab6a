/*
 * Declares computing a message authentication code over bytes and checking one; both operations
 * can throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MessageAuthenticator {
    byte[] computeMac(byte[] bArr) throws GeneralSecurityException;

    void verifyMac(byte[] bArr, byte[] bArr2) throws GeneralSecurityException;
}
