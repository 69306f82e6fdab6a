/*
 * Wraps a KeyAgreementSpi together with the provider it came from and the requested algorithm
 * name. An isInit flag gates doPhase and each generateSecret overload, and only the init methods
 * set that flag. The getInstance factories find the implementation class by looking up the
 * provider property "KeyAgreement.<name>", loading that class reflectively and casting it to
 * KeyAgreementSpi. Callers must call init before doPhase, and doPhase before generateSecret.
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

public class KeyAgreement {

	public KeyAgreement(KeyAgreementSpi keyAgreementSpi,
			Provider provider, String algorithm) {
		this.keyAgreementSpi = keyAgreementSpi;
		this.provider = provider;
		this.algorithm = algorithm;
		this.isInit = false;
	}

    public final Key doPhase(Key key, boolean lastPhase)
    throws InvalidKeyException, IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("KeyAgreement is not initialized");
		}
		return keyAgreementSpi.engineDoPhase(key, lastPhase);
    }

    public final byte[] generateSecret()
    throws IllegalStateException {
		if (!isInit) {
			throw new IllegalStateException("KeyAgreement is not initialized");
		}
		return keyAgreementSpi.engineGenerateSecret();
    }

    public final String getAlgorithm() {
		return algorithm;
    }

    /**
     * Providers are tried in Security.getProviders order, and the first that yields an instance
     * wins. Suppose provider A lacks the property and provider B has it. A's getProperty returns
     * null, Class.forName(null) throws, the empty catch swallows that, and B is used. A class that
     * cannot be loaded or is not a KeyAgreementSpi is skipped in the same way.
     */
    public static final KeyAgreement getInstance(String algorithmName)
	throws NoSuchAlgorithmException {
		Provider			providers[];
		KeyAgreementSpi		keyAgreementSpi;
		KeyAgreement		keyAgreement;

		providers = Security.getProviders();

		for (int i = 0; i < providers.length; i++) {
			try {
				keyAgreementSpi = (KeyAgreementSpi) Class.forName(
						providers[i].getProperty("KeyAgreement" + "." + algorithmName))
						.newInstance();
				keyAgreement = new KeyAgreement(keyAgreementSpi, providers[i], algorithmName);
				return keyAgreement;
			} catch (Exception ex) {
			}
		}
		// Reached when no provider produced an instance, including when no providers are
		// registered.
		throw new NoSuchAlgorithmException("No Such KeyAgreement algorithm");
    }

    public static final KeyAgreement getInstance(String algorithmName,
                                 String provider)
	throws NoSuchAlgorithmException, NoSuchProviderException {

		Provider			targetProvider;
		KeyAgreementSpi		keyAgreementSpi;
		KeyAgreement		keyAgreement;

		// The name is resolved through LordaraProvider.checkProviderObject, and a null result
		// means the name is unknown. Only that one provider is tried. Any failure to load its
		// class is reported as NoSuchAlgorithmException, not NoSuchProviderException.
		targetProvider = LordaraProvider.checkProviderObject(provider);
		if (targetProvider == null)  {
			throw new NoSuchProviderException("No Such Provider");
		} else  {
			try {
				keyAgreementSpi = (KeyAgreementSpi) Class.
						forName(targetProvider.
								getProperty("KeyAgreement" + "." + algorithmName)).
						newInstance();
				keyAgreement = new KeyAgreement(keyAgreementSpi, targetProvider, algorithmName);
				return keyAgreement;
			} catch (Exception ex) {
			}
		}
		throw new NoSuchAlgorithmException("No Such KeyAgreement algorithm");
    }

    public final Provider getProvider() {
		return provider;
    }

    public final void init(Key key) throws InvalidKeyException {
		// The flag is cleared before calling the engine. If engineInit throws, the object is left
		// uninitialized instead of still looking ready from an earlier init.
		isInit = false;
		// When no random source is given, each init call creates its own new SecureRandom.
		keyAgreementSpi.engineInit(key, new java.security.SecureRandom());
		isInit = true;
    }

    public final void init(Key key, java.security.SecureRandom random)
	throws InvalidKeyException {
		isInit = false;
		keyAgreementSpi.engineInit(key, random);
		isInit = true;
    }

    public final void init(Key key, AlgorithmParameterSpec params)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
		isInit = false;
		keyAgreementSpi.engineInit(key, params, new java.security.SecureRandom());
		isInit = true;
    }

    public final void init(Key key, AlgorithmParameterSpec params,
			   java.security.SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
		isInit = false;
		keyAgreementSpi.engineInit(key, params, random);
		isInit = true;
    }

    public final int generateSecret(byte[] sharedSecret, int offset)
        throws IllegalStateException, ShortBufferException {
		if (!isInit) {
			throw new IllegalStateException("KeyAgreement is not initialized");
		}
		return keyAgreementSpi.engineGenerateSecret(sharedSecret, offset);
    }

    public final javax.crypto.SecretKey generateSecret(String algorithmName)
	throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException {
		if (!isInit) {
			throw new IllegalStateException("KeyAgreement is not initialized");
		}
		return keyAgreementSpi.engineGenerateSecret(algorithmName);
    }

	private String  algorithm;
    private KeyAgreementSpi keyAgreementSpi;
    private Provider provider;
    /**
     * This is set true only after an engineInit call returns normally. Nothing in this class
     * clears it after doPhase or generateSecret.
     */
    private boolean isInit;
}
