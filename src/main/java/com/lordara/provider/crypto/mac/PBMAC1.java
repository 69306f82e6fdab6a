/*
 * Computes a password-based MAC. Init runs PBKDF2 over the PBEKey, using the salt and iteration
 * settings, derived length and algorithm name from a PBMAC1ParameterSpec. It wraps the result as a
 * secret key for that algorithm and initialises an inner Mac from LordaraProvider. Every other
 * engine call forwards to that Mac, so init must succeed first.
 */
package com.lordara.provider.crypto.mac;

import com.lordara.cryptox.Mac;
import com.lordara.cryptox.MacSpi;
import com.lordara.cryptox.SecretKey;
import com.lordara.cryptox.SecretKeyFactory;
import com.lordara.cryptox.spec.PBEParameterSpec;
import com.lordara.cryptox.spec.SecretKeySpec;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.spec.PBMAC1ParameterSpec;
import com.lordara.provider.pkcs.pkcs5.PBEKey;
import com.lordara.provider.pkcs.pkcs5.PBKDF2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

public class PBMAC1 extends MacSpi {
	/**
	 * Assigned only after both provider lookups succeed, so a re-init that fails before then keeps
	 * the previous Mac.
	 */
	Mac delegationMac;

	@Override
	public byte[] _engineDoFinal() {
		return delegationMac.doFinal();
	}

	@Override
	public int _engineGetMacLength() {
		return delegationMac.getMacLength();
	}

	@Override
	public void _engineInit(Key key, AlgorithmParameterSpec iv) throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (!(key instanceof PBEKey))
			throw new InvalidKeyException("PBEKey is needed");

		// A null or wrong spec fails this instanceof check and, like the key check, is reported as
		// InvalidKeyException.
		if (!(iv instanceof PBMAC1ParameterSpec))
			throw new InvalidKeyException("PBMAC1ParameterSpec is needed");
		
		PBMAC1ParameterSpec pbmac1Spec = (PBMAC1ParameterSpec) iv;
		
		PBEParameterSpec pbeParam = pbmac1Spec.getPBEParameterSpec();
		AlgorithmParameterSpec macParam = pbmac1Spec.getMacParameterSpec();
		int dklen = pbmac1Spec.getDkLen();
		String algorithm = pbmac1Spec.getAlgorithm();

		try {
			// dklen sets how much key material PBKDF2 produces for the inner Mac's key.
			PBKDF2 kdf = new PBKDF2(((PBEKey) key), pbeParam, dklen);
			byte[] enc_key = kdf.process();
			SecretKeySpec sk = new SecretKeySpec(enc_key, algorithm);
			// One algorithm name selects both the key factory and the Mac, so LordaraProvider must
			// register both under it. A missing name surfaces as
			// InvalidAlgorithmParameterException.
			SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm, LordaraProvider.NAME);
			SecretKey hmacKey = skf.generateSecret(sk);

			Mac requestedMac = Mac.getInstance(algorithm, LordaraProvider.NAME);
			delegationMac = requestedMac;

			// With no MAC parameters in the spec, the Mac is initialised with the key alone.
			if (macParam == null) {
				delegationMac.init(hmacKey);
			} else {
				delegationMac.init(hmacKey, macParam);
			}

		} catch (NoSuchAlgorithmException e) {
			// Lookup and key-spec failures are rewrapped keeping only their text, not the original
			// exception as cause.
			throw new InvalidAlgorithmParameterException(e.toString());
		} catch (NoSuchProviderException e) {
			throw new InvalidAlgorithmParameterException(e.toString());
		} catch (InvalidKeySpecException e) {
			throw new InvalidAlgorithmParameterException(e.toString());
		}
	}

	@Override
	public void _engineReset() {
		delegationMac.reset();
	}

	@Override
	public void _engineUpdate(byte input) {
		delegationMac.update(input);
	}

	@Override
	public void _engineUpdate(byte[] input, int offset, int len) {
		delegationMac.update(input, offset, len);
	}
}
