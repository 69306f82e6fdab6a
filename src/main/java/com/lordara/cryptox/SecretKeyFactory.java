/*
 * Wraps a SecretKeyFactorySpi chosen by provider lookup and forwards key generation, key spec
 * extraction and key translation to it. It also keeps the provider and algorithm name for callers.
 * The static getInstance methods are the only lookup path, and the spi, provider and name are
 * fixed at construction.
 */
package com.lordara.cryptox;

import com.lordara.provider.crypto.LordaraProvider;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

public class SecretKeyFactory {
	private SecretKeyFactorySpi secretKeyFactorySpi;
	private String algorithm;
	private Provider provider;

	public SecretKeyFactory(SecretKeyFactorySpi secretKeySpi,
			Provider provider, String algorithm) {
		this.secretKeyFactorySpi = secretKeySpi;
		this.algorithm = algorithm;
		this.provider = provider;
	}

	public final static SecretKeyFactory getInstance(String algorithm)
			throws NoSuchAlgorithmException {
		Provider[] providers = Security.getProviders();

		// Providers are tried in the order Security returns them, and the first whose
		// implementation is found and casts to SecretKeyFactorySpi is used.
		for (int i = 0; i < providers.length; i++) {
			// Any exception in this block, including a failed cast, is swallowed so the next
			// provider is tried; NoSuchAlgorithmException is thrown only after all of them fail.
			try {
				Object obj = LordaraProvider.getImplementation(
						algorithm, "SecretKeyFactory", providers[i]);

				SecretKeyFactorySpi secretKeyFactorySpi = 
					(SecretKeyFactorySpi) obj;

				return new SecretKeyFactory(secretKeyFactorySpi,
						providers[i], algorithm);
			} catch (Exception e) {
				// try the next provider
			}
		}

		throw new NoSuchAlgorithmException(
				"No Such SecretKeyFactory algorithm: " + algorithm);
	}

	public final SecretKey generateSecret(KeySpec keySpec)
			throws InvalidKeySpecException {

		return secretKeyFactorySpi.engineGenerateSecretX(keySpec);

	}

	public final String getAlgorithm() {
		return algorithm;
	}

	public final KeySpec getKeySpec(SecretKey key, Class keySpec)
			throws InvalidKeySpecException {
		return secretKeyFactorySpi.engineGetKeySpec(key, keySpec);

	}

	public final Provider getProvider() {
		return provider;
	}

	public final SecretKey translateKey(SecretKey key)
			throws InvalidKeyException {
		return secretKeyFactorySpi.engineTranslateKeyX(key);
	}

	public final static SecretKeyFactory getInstance(String algorithm,
			String providerName) throws NoSuchAlgorithmException,
			NoSuchProviderException {

		Provider provider = LordaraProvider
				.checkProviderObject(providerName);
		// A null result means the name matched no provider, and this is reported before any
		// algorithm lookup.
		if (provider == null) {
			throw new NoSuchProviderException("No Such Provider");
		}

		try {
			Object obj = LordaraProvider.getImplementation(
					algorithm, "SecretKeyFactory", provider);

			SecretKeyFactorySpi secretKeyFactorySpi = 
				(SecretKeyFactorySpi) obj;

			return new SecretKeyFactory(secretKeyFactorySpi, provider,
					algorithm);
		} catch (Exception e) {
			// Any lookup or cast failure for this one provider becomes NoSuchAlgorithmException,
			// with no fallback to other providers.
			throw new NoSuchAlgorithmException(
					"No Such SecretKeyFactory algorithm: " + algorithm);
		}

	}

}
