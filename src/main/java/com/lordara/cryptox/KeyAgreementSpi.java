package com.lordara.cryptox;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.ShortBufferException;

/**
 * A KeyAgreementSpi is used by the <code>KeyAgreement</code>
 * class to actually implement a KeyAgreement algorithm.<br>
 * It extends <code>javax.crypto.KeyAgreementSpi</code> and makes its
 * engine methods public.
 */
public abstract class KeyAgreementSpi extends javax.crypto.KeyAgreementSpi {

    /**
     * Generates the shared secret and returns it in a new buffer.
     *
     * @return the new buffer with the shared secret
     */
    @Override
    public abstract byte[] engineGenerateSecret()
        throws IllegalStateException;

    /**
     * Generates the shared secret, and stores it into the
     * <code>sharedSecret</code> byte array, starting at
     * <code>offset</code> inclusive.
     *
     * <p>If the <code>sharedSecret</code> buffer is too small to hold the
     * result, a <code>ShortBufferException</code> is thrown.
     *
     * @param sharedSecret the buffer for the shared secret
     * @param offset the offset in <code>sharedSecret</code> where the
     * shared secret will be stored
     *
     * @return the number of bytes placed into <code>sharedSecret</code>
     *
     * @exception ShortBufferException if the given output buffer is too small
     * to hold the secret
     */
    @Override
    public abstract int engineGenerateSecret(byte[] sharedSecret,
                                              int offset)
        throws IllegalStateException, ShortBufferException;


    /**
     * Creates the shared secret and returns it as a secret key object
     * of the requested algorithm type.
     *
     * @param algorithmName the requested secret-key algorithm
     *
     * @return the shared secret key.
     *
     * @exception IllegalStateException if this key-agreement protocol is
     * not completed yet
     *
     * @exception NoSuchAlgorithmException if the requested secret-key
     * algorithm is not available
     *
     * @exception InvalidKeyException if the shared secret-key material cannot
     * be used to generate a secret key of the requested algorithm and/or key
     * size (e.g., the key size is not supported)
     */
    @Override
    public abstract javax.crypto.SecretKey
	engineGenerateSecret(String algorithmName)
	throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException;

    /**
     * Initializes this key agreement with the given key and
     * source of randomness.  The given key is required to contain all the
     * algorithm parameters required for this key agreement.
     *
     * @param key the party's private information. For example, in the case
     * of the Diffie-Hellman key agreement, this would be the party's own
     * Diffie-Hellman private key.
     * @param random the source of randomness
     *
     * @exception InvalidKeyException if the given key is
     * inappropriate for this key agreement, e.g.,
     * is of the wrong type or has an incompatible algorithm type.
     */
    @Override
    public abstract void engineInit(Key key, java.security.SecureRandom random)
        throws InvalidKeyException;

    /**
     * Initializes this key agreement with the given key, set of
     * algorithm parameters, and source of randomness.
     *
     * @param key the party's private information. For example, in the case
     * of the Diffie-Hellman key agreement, this would be the party's own
     * Diffie-Hellman private key.
     * @param params the key agreement parameters
     * @param random the source of randomness
     *
     * @exception InvalidKeyException if the given key is inappropriate for
     * this key agreement, e.g., is of the wrong type or has an
     * incompatible algorithm type.
     * @exception InvalidAlgorithmParameterException if the given parameters
     * are inappropriate for this key agreement.
     */
    @Override
    public abstract void engineInit(Key key, AlgorithmParameterSpec params,
				    java.security.SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException;

    /**
     * Executes the next phase of this key agreement with the given
     * key that was received from one the other parties involved in this key
     * agreement.
     *
     * @param key the key for this phase. For example, in the case of
     * Diffie-Hellman between 2 parties, this would be the other party's
     * Diffie-Hellman public key.
     * @param lastPhase flag which indicates whether or not this is the last
     * phase of this key agreement.
     *
     * @return the (intermediate) key resulting from this phase, or null
     * if this phase does not yield a key
     *
     * @exception InvalidKeyException if the given key is invalid.
     * @exception IllegalStateException if this key-agreement protocol is
     * not in the proper state to receive the given key.
     */
    @Override
    public abstract Key engineDoPhase(Key key, boolean lastPhase)
        throws InvalidKeyException, IllegalStateException;
}
