package unnamed;

import java.security.GeneralSecurityException;

/**
 * Interface for deterministic authenticated encryption with associated data.
 */
public interface DeterministicAead {
  /**
   * Deterministically encrypts {@code plaintext} with {@code associatedData} as associated
   * authenticated data.
   *
   * @param plaintext the plaintext to be encrypted.
   * @param associatedData associated data to be authenticated.
   * @return resulting ciphertext
   * @throws GeneralSecurityException if encryption fails
   */
  byte[] encryptDeterministically(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException;

  /**
   * Deterministically decrypts {@code ciphertext} with {@code associatedData} as associated
   * authenticated data.
   *
   * @param ciphertext the ciphertext to be decrypted.
   * @param associatedData associated data to be authenticated.
   * @throws GeneralSecurityException if decryption fails
   */
  byte[] decryptDeterministically(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException;
}
