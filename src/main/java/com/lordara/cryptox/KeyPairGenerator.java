package com.lordara.cryptox;

import com.lordara.provider.crypto.LordaraProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * The public initialize and generateKeyPair methods route to the abstract _ methods, so subclasses
 * provide key sizes and generation there.
 */
public abstract class KeyPairGenerator extends
java.security.KeyPairGenerator implements Zeroizable {

    /**
     *
     * Creates a KeyPairGenerator object for the specified algorithm.
     *
     * @param algorithm the standard string name of the algorithm.
     */
	 
    public KeyPairGenerator(String algorithm) {
        super(algorithm);
    }

	 public abstract KeyPair _generateKeyPair();
	 public abstract void _initialize(int keysize,
                                     java.security.SecureRandom random);
	 public abstract void engineZeroize();
	    
    /**
     * Initializes the key pair generator using the specified parameter
     * set and the user-specified source of randomness, through the
     * superclass <code>initialize</code> method.
     *
     * @param params the parameter set used to generate the keys.
     *
     * @param random the source of randomness for this generator.
     *
     * @exception InvalidAlgorithmParameterException if the given parameters
     * are inappropriate for this key pair generator.
     */
    public void _initialize(
        AlgorithmParameterSpec params, java.security.SecureRandom random)
            throws InvalidAlgorithmParameterException{
                // super here names java.security.KeyPairGenerator's own initialize, not the
                // override below, so this call does not loop back into _initialize.
                super.initialize(params,random);
    }

    /**
     * Initializes this key pair generator for the given keysize with a
     * HASHDRBGSHA256 random from the Lordara provider, or with null if that
     * random is not available.
     */
    @Override
    public void initialize(int keysize) {

		// SecureRandom here is resolved in this package, not java.security, because only the
		// java.security class is written fully qualified in this file.
		SecureRandom random = null;

		try {
			// If the lookup fails, the trace is printed and random stays null, so _initialize
			// receives null.
			random = SecureRandom.getInstance("HASHDRBGSHA256", LordaraProvider.NAME);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}

		this._initialize(keysize, random);

	}
    

public void initialize(int keysize, String algorithm) {

		SecureRandom random = null;

		try {
			// The name is built by concatenation: an algorithm of "SHA256" gives "HASHDRBGSHA256",
			// the same random as initialize(int).
			random = SecureRandom.getInstance("HASHDRBG"+algorithm, LordaraProvider.NAME);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}

		this._initialize(keysize, random);

	}


@Override
    public void
    initialize(int keysize, java.security.SecureRandom random) {
	 this._initialize(keysize,random);
    }

@Override
    public void initialize(AlgorithmParameterSpec params, java.security.SecureRandom random)
            throws InvalidAlgorithmParameterException {
	 this._initialize(params, random);
    }

  
    /**
     * Generates a key pair.
     *
     * @return the generated key pair
     */
    @Override
    public KeyPair generateKeyPair() {
	return this._generateKeyPair();
    }
    
    /**
     * Zeroizes this generator by delegating to <code>engineZeroize</code>.
     */
	@Override
	public void zeroize() {
		this.engineZeroize();
	}

}
