package com.lordara.cryptox;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * A java.security.KeyFactorySpi whose engine methods forward to the
 * abstract <code>_engine</code> methods.
 */
public abstract class KeyFactorySpi extends java.security.KeyFactorySpi {

    /**
     * Generates a private key object from the provided key
     * specification (key material).
     *
     * @param keySpec the specification (key material) of the private key
     *
     * @return  the private key
     *
     * @exception InvalidKeySpecException if the private key cannot be
     * produced from the provided key specification.
     */
    public abstract PrivateKey _engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException;
        
    /**
     * Generates a public key object from the provided key
     * specification (key material).
     *
     * @param keySpec the specification (key material) of the public key
     *
     * @return the public key
     *
     * @exception InvalidKeySpecException if the public key cannot be
     * produced from the provided key specification.
     */
    public abstract PublicKey _engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException;

    /**
     * Returns a specification (key material) of the given key object
     * in the requested format.
     *
     * @param key the key
     *
     * @param keySpec the requested format in which the key material shall be
     * returned
     *
     * @return the underlying key specification (key material) in the
     * requested format.
     *
     * @exception InvalidKeySpecException if the requested key specification
     * is inappropriate for the given key, or the given key cannot be
     * dealt with (e.g., the given key has an unrecognized format).
     */
    public abstract KeySpec _engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException;

    /**
     * Translates a key object, whose provider may be unknown or
     * potentially untrusted, into a corresponding key object of this factory..
     *
     * @param key the key whose provider is unknown or untrusted
     *
     * @return the translated key
     *
     * @exception InvalidKeyException if the given key cannot be processed
     * by this key factory.
     */
    public abstract Key _engineTranslateKey(Key key) 
        throws InvalidKeyException;


    /**
     * Generates a private key object from the provided key
     * specification (key material).
     *
     * @param keySpec the specification (key material) of the private key
     *
     * @return  the private key
     *
     * @exception InvalidKeySpecException if the private key cannot be
     * produced from the provided key specification.
     */
    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException {
        // java.security.KeyFactorySpi declares this method protected. Overriding it as public lets
        // callers outside java.security reach it, and all the work stays in
        // _engineGeneratePrivate.
        return _engineGeneratePrivate(keySpec);
    }
        
    /**
     * Generates a public key object from the provided key
     * specification (key material).
     *
     * @param keySpec the specification (key material) of the public key
     *
     * @return the public key
     *
     * @exception InvalidKeySpecException if the public key cannot be
     * produced from the provided key specification.
     */
    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException{
            // Forwards without checking the spec type, so rejecting an unsupported spec is left to
            // _engineGeneratePublic.
            return _engineGeneratePublic(keySpec);
    }

    /**
     * Returns a specification (key material) of the given key object
     * in the requested format.
     *
     * @param key the key
     *
     * @param keySpec the requested format in which the key material shall be
     * returned
     *
     * @return the underlying key specification (key material) in the
     * requested format.
     *
     * @exception InvalidKeySpecException if the requested key specification
     * is inappropriate for the given key, or the given key cannot be
     * dealt with (e.g., the given key has an unrecognized format).
     */
    @Override
    public KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException{
                // keySpec is a raw Class, so which spec classes are accepted is decided entirely
                // by _engineGetKeySpec.
                return _engineGetKeySpec(key, keySpec);
    }

    /**
     * Translates a key object, whose provider may be unknown or
     * potentially untrusted, into a corresponding key object of this factory..
     *
     * @param key the key whose provider is unknown or untrusted
     *
     * @return the translated key
     *
     * @exception InvalidKeyException if the given key cannot be processed
     * by this key factory.
     */
    @Override
    public Key engineTranslateKey(Key key)
        throws InvalidKeyException{
            // No translation happens here. Whether a key from another provider is accepted or
            // copied is decided by _engineTranslateKey.
            return _engineTranslateKey(key);
        }


}
