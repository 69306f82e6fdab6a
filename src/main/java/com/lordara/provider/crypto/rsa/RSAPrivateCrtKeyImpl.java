/*
 * Holds the nine values of an RSA private key in CRT form (version, modulus, public and private
 * exponents, both primes, both prime exponents and the CRT coefficient) and converts them to and
 * from a PKCS#8 PrivateKeyInfo. The key bytes are a DER sequence of the version followed by the
 * eight integers. Every setter raises the modified flag. getEncoded rebuilds pkinfo only while
 * that flag is set, then clears it, so later calls reuse the cached structure. The byte-array
 * constructors parse that same sequence and leave the flag cleared, so their parsed pkinfo serves
 * as the cache.
 */
package com.lordara.provider.crypto.rsa;

import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.DERDecoder;
import com.lordara.asn1.DEREncoder;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.cryptox.Zeroizable;
import com.lordara.cryptox.util.Hex;
import com.lordara.pkcs.pkcs8.PrivateKeyInfo;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;

public class RSAPrivateCrtKeyImpl implements RSAPrivateCrtKey, Zeroizable {

	/**
	 * Cache for the last built or parsed structure. The decoding constructors replace it, and
	 * getEncoded refills it.
	 */
	private PrivateKeyInfo pkinfo = new PrivateKeyInfo(); // private key info
	/**
	 * Starts true, so a key built from values is encoded on its first getEncoded call. Only
	 * getEncoded and the decoding constructors clear it.
	 */
	private boolean modified = true; // if true, this data modified.

	private int version;
	private BigInteger modulus;
	private BigInteger publicExponent;
	private BigInteger privateExponent;
	private BigInteger primeP;
	private BigInteger primeQ;
	private BigInteger primeExponentP;
	private BigInteger primeExponentQ;
	private BigInteger crtCoefficient;
	private AlgorithmID privateKeyAlgorithm;
	private static final long serialVersionUID = -5702261624351985911L;

	/**
	 * Matches any RSAPrivateKey, CRT or not, on modulus and private exponent alone. The primes,
	 * the other exponents and the algorithm are ignored.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof RSAPrivateKey == false) {
			return false;
		}
		RSAPrivateKey key = (RSAPrivateKey) obj;
		if (!modulus.equals(key.getModulus())) {
			return false;
		}
		if (!privateExponent.equals(key.getPrivateExponent())) {
			return false;
		}
		return true;
	}

	public String getAlgorithm() {
		return privateKeyAlgorithm.getAlgName();
	}

	public BigInteger getCrtCoefficient() {
		return crtCoefficient;
	}

	public byte[] getEncoded() {
		try {
			// Cache hit: nothing has been set since the last encode or decode.
			if (!modified) {
				return pkinfo.getEncoded(); // unmodified data.
			}

			pkinfo.setPrivateKeyAlgorithm(privateKeyAlgorithm);

			DEREncoder derEnc = new DEREncoder();
			// The field order here must match the decode order in the byte-array constructors, or
			// a round trip reads values into the wrong fields.
			int seq = derEnc.encodeSequence();
			derEnc.encodeInteger(version);
			derEnc.encodeInteger(modulus);
			derEnc.encodeInteger(publicExponent);
			derEnc.encodeInteger(privateExponent);
			derEnc.encodeInteger(primeP);
			derEnc.encodeInteger(primeQ);
			derEnc.encodeInteger(primeExponentP);
			derEnc.encodeInteger(primeExponentQ);
			derEnc.encodeInteger(crtCoefficient);
			derEnc.endOf(seq);
			byte[] P = derEnc.toByteArray();

			pkinfo.setPrivateKey(P);
			byte[] encodedBytes = pkinfo.getEncoded();

			// Cleared only after a successful encode. If an exception occurs, the flag stays true
			// and the next call tries again.
			modified = false;
			return encodedBytes;
		} catch (Exception e) {
			// Failures are printed and reported as null, not thrown, so callers must check the
			// result.
			e.printStackTrace();
			return null;
		}
	}

	public String getFormat() {
		return "PKCS#8";
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPrimeExponentP() {
		return primeExponentP;
	}

	public BigInteger getPrimeExponentQ() {
		return primeExponentQ;
	}

	public BigInteger getPrimeP() {
		return primeP;
	}

	public BigInteger getPrimeQ() {
		return primeQ;
	}

	public BigInteger getPrivateExponent() {
		return privateExponent;
	}

	public AlgorithmID getPrivateKeyAlgorithm() {
		return privateKeyAlgorithm;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

	public int hashCode() {
		// Built from the same two values that equals compares, so equal keys get equal hashes. It
		// is 0 while either value is unset.
		if (modulus != null && privateExponent != null) { // if modulus and
															// privateExponent
															// are not null.
			return modulus.hashCode() * privateExponent.hashCode();
		}
		return 0;
	}

	public void setCrtCoefficient(BigInteger crtCoefficient) {
		this.modified = true;
		this.crtCoefficient = crtCoefficient;
	}

	public void setModulus(BigInteger mod) {
		this.modified = true;
		this.modulus = mod;
	}

	public void setPrimeExponentP(BigInteger primeExponentP) {
		this.modified = true;
		this.primeExponentP = primeExponentP;
	}

	public void setPrimeExponentQ(BigInteger primeExponentQ) {
		this.modified = true;
		this.primeExponentQ = primeExponentQ;
	}

	public void setPrimeP(BigInteger primeP) {
		this.modified = true;
		this.primeP = primeP;
	}

	public void setPrimeQ(BigInteger primeQ) {
		this.modified = true;
		this.primeQ = primeQ;
	}

	public void setPrivateExponent(BigInteger privateExponent) {
		this.modified = true;
		this.privateExponent = privateExponent;
	}

	public void setPrivateKeyAlgorithm(AlgorithmID ID) {
		this.modified = true;
		// Stores a clone of the caller's AlgorithmID rather than the caller's object itself.
		this.privateKeyAlgorithm = (AlgorithmID) ID.clone();
	}

	public void setPublicExponent(BigInteger publicExponent) {
		this.modified = true;
		this.publicExponent = publicExponent;
	}

	public void setVersion(int version) {
		this.modified = true;
		this.version = version;
	}

	/**
	 * Only the modulus and the public exponent are printed as hex. Every private value is shown
	 * only by its bit length.
	 */
	public String toString() {
		String dump;
		int width = 40;

		dump = "Private Key Algorithm : " + privateKeyAlgorithm.getAlgName()
				+ "\n";
		dump += "Modules :\n";
		dump += Hex.prettyDump(modulus.toByteArray(), width, ':');

		dump += "\n\n" + "PublicExponent :\n";
		dump += Hex.prettyDump(publicExponent.toByteArray(), width, ':');

		dump += "\n\n" + "PrivateExponent :\n";
		dump += "<" + privateExponent.bitLength() + " bits, not shown>";

		dump += "\n\n" + "Prime P:\n";
		dump += "<" + primeP.bitLength() + " bits, not shown>";

		dump += "\n\n" + "Prime Q:\n";
		dump += "<" + primeQ.bitLength() + " bits, not shown>";

		dump += "\n\n" + "Prime P exponent:\n";
		dump += "<" + primeExponentP.bitLength() + " bits, not shown>";

		dump += "\n\n" + "Prime Q exponent:\n";
		dump += "<" + primeExponentQ.bitLength() + " bits, not shown>";

		dump += "\n\n" + "ChReminder coeff:\n";
		dump += "<" + crtCoefficient.bitLength() + " bits, not shown>";

		return dump;
	}

	/**
	 * Null fields stay null and set fields become BigInteger.ZERO. Raising the flag stops
	 * getEncoded from returning the bytes cached in pkinfo.
	 */
	public void zeroize() {
		if (modulus != null) {
			modulus = BigInteger.ZERO;
		}
		if (publicExponent != null) {
			publicExponent = BigInteger.ZERO;
		}
		if (privateExponent != null) {
			privateExponent = BigInteger.ZERO;
		}
		if (primeP != null) {
			primeP = BigInteger.ZERO;
		}
		if (primeQ != null) {
			primeQ = BigInteger.ZERO;
		}
		if (primeExponentP != null) {
			primeExponentP = BigInteger.ZERO;
		}
		if (primeExponentQ != null) {
			primeExponentQ = BigInteger.ZERO;
		}
		if (crtCoefficient != null) {
			crtCoefficient = BigInteger.ZERO;
		}
		if (privateKeyAlgorithm != null) {
			privateKeyAlgorithm = null;
		}

		modified = true;
	}

	public RSAPrivateCrtKeyImpl(BigInteger modulus, BigInteger publicExponent,
			BigInteger privateExponent, BigInteger primeP, BigInteger primeQ,
			BigInteger primeExponentP, BigInteger primeExponentQ,
			BigInteger crtCoefficient, AlgorithmID ID) {
		// Going through the setters leaves modified true. pkinfo stays an empty PrivateKeyInfo
		// until the first getEncoded call. The version is always 0 here.
		setVersion(0);
		setModulus(modulus);
		setPublicExponent(publicExponent);
		setPrivateExponent(privateExponent);
		setPrimeP(primeP);
		setPrimeQ(primeQ);
		setPrimeExponentP(primeExponentP);
		setPrimeExponentQ(primeExponentQ);
		setCrtCoefficient(crtCoefficient);
		setPrivateKeyAlgorithm(ID);
	}

	public RSAPrivateCrtKeyImpl(BigInteger modulus, BigInteger publicExponent,
			BigInteger privateExponent, BigInteger primeP, BigInteger primeQ,
			BigInteger primeExponentP, BigInteger primeExponentQ,
			BigInteger crtCoefficient) {
		// Defaults the algorithm to the PKCS#1 rsaEncryption OID with no parameters.
		this(modulus, publicExponent, privateExponent, primeP, primeQ,
				primeExponentP, primeExponentQ, crtCoefficient, new AlgorithmID(
						"1.2.840.113549.1.1.1", null));

	}

	public RSAPrivateCrtKeyImpl(byte[] data) throws InvalidKeyException {
		try {
			// The parsed structure becomes the cache directly, so an unmodified key later
			// re-encodes exactly this input.
			pkinfo = new PrivateKeyInfo(data);
			// Accepts either rsaEncryption or RSASSA-PSS. Any other OID is rejected before the key
			// bytes are decoded.
			if ((pkinfo.getAlgorithm().equals("1.2.840.113549.1.1.1") == false)
					&& (pkinfo.getAlgorithm().equals("1.2.840.113549.1.1.10") == false)) {
				throw new InvalidKeyException(
						"this algorithm is not RSA");
			}

			// Takes the OID and parameters from the input, not a default.
			setPrivateKeyAlgorithm(new AlgorithmID(pkinfo.getAlgorithm(),
					pkinfo.getParameters()));
			BERDecoder dec = new DERDecoder(pkinfo.getPrivateKey());

			int seq = dec.decodeSequence();
			// Fields are assigned directly rather than through the setters, so decoding does not
			// raise the modified flag.
			version = dec.decodeIntegerAsInt();
			modulus = dec.decodeInteger();
			publicExponent = dec.decodeInteger();
			privateExponent = dec.decodeInteger();

			primeP = dec.decodeInteger();
			primeQ = dec.decodeInteger();
			primeExponentP = dec.decodeInteger();
			primeExponentQ = dec.decodeInteger();
			crtCoefficient = dec.decodeInteger();

			dec.endOf(seq);

			modified = false;
		} catch (Exception e) {
			// Every failure, including the algorithm check above and any ASN.1 error, reaches the
			// caller as InvalidKeyException carrying the original exception's text.
			throw new InvalidKeyException(e.toString());
		}
	}

	public RSAPrivateCrtKeyImpl(byte[] data, AlgorithmID ID)
			throws InvalidKeyException {
		try {
			PrivateKeyInfo pki = new PrivateKeyInfo(data);

			// Checks only the caller's ID. The algorithm recorded inside data is never examined.
			if ((ID.getAlg().equals("1.2.840.113549.1.1.1") == 
					false)
					&& (ID.getAlg().equals("1.2.840.113549.1.1.10") == 
							false)) {
				throw new InvalidKeyException(
						"this algorithm is not RSA");
			}

			setPrivateKeyAlgorithm(ID);
			BERDecoder dec = new DERDecoder(pki.getPrivateKey());

			int seq = dec.decodeSequence();
			version = dec.decodeIntegerAsInt();
			modulus = dec.decodeInteger();
			publicExponent = dec.decodeInteger();
			privateExponent = dec.decodeInteger();

			primeP = dec.decodeInteger();
			primeQ = dec.decodeInteger();
			primeExponentP = dec.decodeInteger();
			primeExponentQ = dec.decodeInteger();
			crtCoefficient = dec.decodeInteger();

			dec.endOf(seq);

			// Overwrites the parsed algorithm with ID so the cached encoding carries the caller's
			// identifier. pkinfo is replaced only after the whole sequence has decoded.
			pki.setPrivateKeyAlgorithm(ID);
			pkinfo = pki;
			modified = false;
		} catch (Exception e) {
			throw new InvalidKeyException(e.toString());
		}
	}
}
