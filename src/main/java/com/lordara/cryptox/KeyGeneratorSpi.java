package com.lordara.cryptox;

import com.lordara.provider.crypto.LordaraProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * A javax.crypto.KeyGeneratorSpi whose engine methods forward to the
 * abstract <code>_engine</code> methods. A non-null source of randomness
 * is checked with <code>LordaraProvider.checkKSXRandom</code> first.
 */
public abstract class KeyGeneratorSpi extends javax.crypto.KeyGeneratorSpi {
    
    /**
     * Implemented by subclasses. Each engine method below forwards to one of these, after checking
     * the random argument where one is given.
     */
    public abstract javax.crypto.SecretKey _engineGenerateKey();
    public abstract void _engineInit(java.security.SecureRandom random);
    public abstract void _engineInit(AlgorithmParameterSpec params,
                                        java.security.SecureRandom random)
        throws InvalidAlgorithmParameterException;
    public abstract void _engineInit(int keysize,
                                        java.security.SecureRandom random);
  
    /**
     * Generates a secret key.
     *
     * @return the generated key
     */
    @Override
    public javax.crypto.SecretKey engineGenerateKey(){
        return _engineGenerateKey();
    }
    /**
     * Initializes this key generator.
     *
     * @param random the source of randomness for this generator
     */
    @Override
    public void engineInit(java.security.SecureRandom random){
        // A null random skips the check and reaches _engineInit unchanged, so every _engineInit
        // overload has to handle null itself. This method declares no checked exception, so
        // checkKSXRandom can only fail with an unchecked one, and then _engineInit never runs.
        if(random != null) {
               LordaraProvider.checkKSXRandom(random);
        }
        _engineInit(random);
    }
    /**
     * Initializes this key generator with the specified parameter
     * set and a user-provided source of randomness.
     *
     * @param params the key generation parameters
     * @param random the source of randomness for this key generator
     *
     * @exception InvalidAlgorithmParameterException if <code>params</code> is
     * inappropriate for this key generator
     */
    @Override
    public void engineInit(AlgorithmParameterSpec params, java.security.SecureRandom random)
        throws InvalidAlgorithmParameterException{
            if(random != null) {
                LordaraProvider.checkKSXRandom(random);
            }
            _engineInit(params, random);
    }
    /**
     * Initializes this key generator for a certain keysize, using a
     * user-provided source of randomness.
     *
     * @param keysize the keysize.  This is an algorithm-specific metric,
     *                such as modulus length, specified in number of bits.
     * @param random the source of randomness for this key generator
     */
    @Override
    public void engineInit(int keysize, java.security.SecureRandom random){
        if(random != null) {
               LordaraProvider.checkKSXRandom(random);
        }
        _engineInit(keysize,random);
    }
}
