/*
 * Front end over a MacSpi that keeps the provider, the algorithm name and an isInit flag. The
 * update and doFinal methods throw IllegalStateException until an init succeeds. The getInstance
 * factories use the same reflective lookup as the key agreement class, keyed on the property
 * "Mac.<name>", and swallow per-provider failures. The MacSpi alone holds the running MAC state,
 * while reset and clone deal with the flag as described at those methods.
 */
package com.lordara.cryptox;

import com.lordara.provider.crypto.LordaraProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.ShortBufferException;

/**
 * This class provides the functionality of a Mac (message authentication code).
 * An explanation of Mac algorithms is beyond the scope of this documentation.
 */
public class Mac {

	public Mac(MacSpi macSpi, Provider provider, String algorithm) {
		this.macSpi = macSpi;
		this.provider = provider;
		this.algorithm = algorithm;
		this.isInit = false;
	}

    public static final Mac getInstance(String algorithmName)
    throws NoSuchAlgorithmException {
		Provider			providers[];
		MacSpi				macSpi;
		Mac					mac;

		providers = Security.getProviders();

		for (int i = 0; i < providers.length; i++) {
			try {
				macSpi = (MacSpi) Class.forName(
						providers[i].getProperty("Mac" + "." + algorithmName))
						.newInstance();
				mac = new Mac(macSpi, providers[i], algorithmName);
				return mac;
			} catch (Exception ex) {
			}
		}
		// Unlike the provider-specific overload, this message includes the algorithm name.
		throw new NoSuchAlgorithmException("No Such Mac algorithm : " + algorithmName);
	}

    public static final Mac getInstance(String algorithmName,
                                 String provider)
	throws NoSuchAlgorithmException, NoSuchProviderException {

		Provider			targetProvider;
		MacSpi				macSpi;
		Mac					mac;

		targetProvider = LordaraProvider.checkProviderObject(provider);

		if (targetProvider == null)  {
			throw new NoSuchProviderException("No Such Provider");
		} else  {
			try {
				macSpi = (MacSpi) Class.forName(
						targetProvider.getProperty("Mac" + "." + algorithmName))
                	 							.newInstance();
				mac = new Mac(macSpi, targetProvider, algorithmName);
				return mac;
           } catch (Exception ex) {
           }
		}
		throw new NoSuchAlgorithmException("No Such Mac algorithm");
    }

    public final Provider getProvider() {
		return provider;
    }

    public final String getAlgorithm() {
		return algorithm;
    }

    public final int getMacLength() {
		return macSpi.engineGetMacLength();
    }

    /**
     * Passes a null parameter spec. If the engine insists on parameters, its
     * InvalidAlgorithmParameterException is rethrown as an InvalidKeyException that carries the
     * original text. A failed init leaves isInit as it was.
     */
    public final void init(Key key)
	throws InvalidKeyException {
    try {
			macSpi.engineInit(key, (AlgorithmParameterSpec)null);
			isInit = true;
		} catch (InvalidAlgorithmParameterException iape)  {
			throw new InvalidKeyException("Mac need some " +"parameter:"+iape.toString());
		}
    }

    public final void init(Key key, AlgorithmParameterSpec params)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
			macSpi.engineInit(key, params);
			isInit = true;
    }

    public final void update(byte input)
	throws IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("Mac is not initialized");
		}
    macSpi.engineUpdate(input);
    }

    public final void update(byte[] input)
    throws IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("Mac is not initialized");
		}
		if (input == null)  {
			throw new IllegalArgumentException("input is null");
		}
		macSpi.engineUpdate(input, 0, input.length);
    }

    public final void update(byte[] input, int offset, int len)
	throws IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("Mac is not initialized");
		}

		// Take an input of length 10 with offset 8 and len 4: 8 + 4 = 12 > 10, so it is rejected.
		// A null input throws NullPointerException here, because this overload has no null check.
		if ((offset+len) > input.length) {
			throw new IllegalArgumentException("length is too long");
		}

		if (len<0) {
			throw new IllegalArgumentException("length is negative");
		}

		if (offset < 0) {
			throw new IllegalArgumentException("offset is negative");
		}
		macSpi.engineUpdate(input, offset, len);
	}

    public final byte[] doFinal()
    throws IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("Mac is not initialized");
		}
	return macSpi.engineDoFinal();
    }

    public final void
    doFinal(byte[] output, int outOffset)
    throws IllegalStateException, ShortBufferException {
		if (!isInit)  {
			throw new IllegalStateException("Mac is not initialized");
		}

		if (outOffset<0) {
			throw new IllegalArgumentException("offset is negative");
		}

		if (output == null) {
			throw new IllegalArgumentException("output is null");
		}

		// The size check uses the reported MAC length before anything is computed. With a 32-byte
		// MAC, an output of length 40 and outOffset 10, 40 < 42, so ShortBufferException is thrown
		// and the accumulated input is not finalized.
		if (output.length < macSpi.engineGetMacLength()+outOffset) {
			throw new ShortBufferException("output is too small");
		}

		byte result[] = macSpi.engineDoFinal();
		// Copies result.length bytes, which the check above assumed equals engineGetMacLength.
		System.arraycopy(result, 0, output, outOffset, result.length);
    }

	
	@Override
	public final Object clone() throws CloneNotSupportedException {
		if (macSpi == null)  {
			throw new CloneNotSupportedException();
		}
		// The copy keeps this Mac's isInit, so it continues from the state the cloned MacSpi
		// holds.
		Mac copy = new Mac((MacSpi)macSpi.clone(), provider, algorithm);
		copy.isInit = isInit;
		return copy;
	}

    public final byte[]
	doFinal(byte[] input)
	throws IllegalStateException {
		if (!isInit)  {
			throw new IllegalStateException("Mac is not initialized");
		}
		if (input == null) {
			throw new IllegalArgumentException("input is null");
		}
		// The whole array is fed in and then finalized, so this is one update followed by doFinal.
		macSpi.engineUpdate(input, 0, input.length);

		return macSpi.engineDoFinal();
    }

    public final void reset()
    {
		// No isInit check is made, and the flag stays set, so the Mac can be reused without
		// calling init again.
		macSpi.engineReset();
    }

    private MacSpi macSpi;
    private Provider provider;
    private String algorithm;
    /**
     * Only the init methods and clone set this true, and no method sets it back to false.
     */
    private boolean isInit;
}
