/*
 * Builds a java.security.SecureRandom around a HashDRBG engine loaded by class name. It keeps its
 * own reference to that engine so zeroize can reach it. Every getInstance overload ends in the
 * reflective one.
 */
package com.lordara.cryptox;

import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.random.HashDRBG;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

public class SecureRandom extends java.security.SecureRandom implements Zeroizable{

	private static final long serialVersionUID = 7478643826949304864L;
	private HashDRBG secureRandomSpi;

	private SecureRandom(String algorithm,
				 Provider provider,
				 HashDRBG secureRandomSpi) throws ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		super(secureRandomSpi, provider);
		this.secureRandomSpi = secureRandomSpi;
	}

	public static SecureRandom getInstance(String algorithm)
			throws NoSuchAlgorithmException {
		// Uses the provider registered under LordaraProvider.NAME; if that provider is not
		// installed, the lookup gives null and null is passed on.
		return getInstance(algorithm, Security.getProvider(LordaraProvider.NAME));
	}
	@Override
	public void zeroize(){
		if(secureRandomSpi != null)
			secureRandomSpi.zeroize();
	}
	public static SecureRandom getInstance(String algorithm,
			String providerName) throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// Security.getProvider returns null for an unknown name, so the instance is built with a
		// null provider instead of failing on the name.
		return getInstance(algorithm,
				   Security.getProvider(providerName));

	}


	public static SecureRandom getInstance(String algorithm,	Provider provider)
			throws NoSuchAlgorithmException {
		try {
			// the algorithm name is the simple name of a DRBG class in the random package
			Class clazz = Class.forName("com.lordara.provider.crypto.random."+algorithm);
			// Any failure, such as an unknown class, no no-argument constructor or a class that is
			// not a HashDRBG, is rethrown as NoSuchAlgorithmException with the original message.
			Constructor con = clazz.getDeclaredConstructor(null);

			SecureRandom random = new SecureRandom(algorithm, provider, (HashDRBG)con.newInstance(null));
			return random;

		} catch (Exception e) {
			throw new NoSuchAlgorithmException(e.getMessage());
		}
	}
}
