package com.lordara.provider.crypto.rsa;

import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.DERDecoder;
import com.lordara.asn1.DEREncoder;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.cryptox.util.Hex;
import com.lordara.pkcs.pkcs8.PrivateKeyInfo;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.interfaces.RSAPrivateKey;

/**
 * RSA private key holding only modulus and private exponent, with a cached PKCS#8 PrivateKeyInfo
 * that setters mark stale.
 */
public class RSAPrivateKeyImpl implements
		RSAPrivateKey
{
	private PrivateKeyInfo pkinfo = new PrivateKeyInfo(); // private key info
	private boolean modified = true; // if true, this data was modified.

	private BigInteger mod; // modulus
	private BigInteger privExp; // exponent
	private AlgorithmID privateKeyAlgorithm;
	private static final long serialVersionUID = -4919481925611814890L;

	/**
	 * Compares only modulus and private exponent, so an RSAPrivateCrtKeyImpl with the same pair is
	 * equal. Throws NullPointerException if either field is unset.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof RSAPrivateKey))
		{
			return false;
		}

		RSAPrivateKey key = (RSAPrivateKey) obj;

		if (!mod.equals(key.getModulus()))
		{
			return false;
		}

		if (!privExp.equals(key.getPrivateExponent()))
		{
			return false;
		}
		return true;
	}

	/**
	 * Gets the name of the algorithm associated with this key.
	 *
	 ** @return
	 * the algorithm name, a String.
	 *
	 */
	public String getAlgorithm()
	{
		return privateKeyAlgorithm.getAlgName();
	}

	/**
	 * Gets this key in its encoded form.
	 *
	 ** @return
	 * the key.
	 *
	 */
	public byte[] getEncoded()
	{
		try
		{
			if (!modified)
			{
				return pkinfo.getEncoded(); // unmodified data.
			}

			pkinfo.setPrivateKeyAlgorithm(privateKeyAlgorithm);

			// The body is a sequence of exactly two integers, modulus then private exponent, with
			// no version. The byte-array constructors expect exactly this layout.
			DEREncoder derEnc = new DEREncoder();
			int seq = derEnc.encodeSequence();
			derEnc.encodeInteger(mod);
			derEnc.encodeInteger(privExp);
			derEnc.endOf(seq);
			byte[] P = derEnc.toByteArray();

			pkinfo.setPrivateKey(P);
			byte[] encodedBytes = pkinfo.getEncoded();

			// Cleared only after success, so a failed call is retried on the next getEncoded.
			modified = false;
			return encodedBytes;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Gets this key's format.
	 *
	 ** @return
	 * string containing key format, "PKCS#8".
	 *
	 */
	public String getFormat()
	{
		return "PKCS#8";
	}

	/**
	 * Gets this key's modulus.
	 *
	 ** @return
	 * BigInteger containing the modulus value.
	 *
	 */
	public BigInteger getModulus()
	{
		return mod;
	}

	/**
	 * Gets this key's private exponent.
	 *
	 ** @return
	 * BigInteger containing the key exponent value.
	 *
	 */
	public BigInteger getPrivateExponent()
	{
		return privExp;
	}

	public AlgorithmID getPrivateKeyAlgorithm() {
		return this.privateKeyAlgorithm;
	}

	/**
	 * Gets the hash code value for the receiver
	 *
	 ** @return
	 * The hash code of the receiver
	 *
	 */
	public int hashCode()
	{
		// Same formula as RSAPrivateCrtKeyImpl.hashCode, keeping equal keys of both classes on one
		// hash.
		if (mod != null && privExp != null)
		{ // if modulus and exponent are not null.
			return mod.hashCode() * privExp.hashCode();
		}
		return 0;
	}

	public void setModulus(BigInteger modulus)
	{
		this.modified = true;
		this.mod = modulus;
	}

	public void setPrivateExponent(BigInteger exponent)
	{
		this.modified = true;
		this.privExp = exponent;
	}

	public void setPrivateKeyAlgorithm(AlgorithmID ID) {
		this.modified = true;
		// A null ID throws NullPointerException. The result of clone() is stored, not the caller's
		// reference.
		this.privateKeyAlgorithm = (AlgorithmID) ID.clone();
	}

	public String toString()
	{
		String dump;
		int width = 40;

		dump = "Private Key Algorithm : " + privateKeyAlgorithm.getAlgName() + "\n";
		dump += "Modules :\n";
		dump += Hex.prettyDump(mod.toByteArray(), width, ':');

		dump += "\n\n" + "PrivateExponent :\n";
		dump += "<" + privExp.bitLength() + " bits, not shown>";

		return dump;
	}

	/**
	 * Null fields stay null. The algorithm becomes null, so getAlgorithm and toString throw
	 * NullPointerException afterwards.
	 */
	public void zeroize()
	{
		if (mod != null)
		{
			mod = BigInteger.ZERO;
		}
		if (privExp != null)
		{
			privExp = BigInteger.ZERO;
		}
		if (privateKeyAlgorithm != null)
		{
			privateKeyAlgorithm = null;
		}

		// Forces the next getEncoded to rebuild from the zeroed fields.
		modified = true;
	}

	/**
	 * Instantiates a new <code>RSAPrivateKeyImpl</code> instance.
	 *
	 ** @param mod
	 *        the modulus of a RSA private key
	 *  @param privExp
	 *        the private exponent of a RSA private key
	 *
	 */
	public RSAPrivateKeyImpl(BigInteger mod, BigInteger privExp)
	{
		// Defaults to the rsaEncryption OID with no parameters.
		this(mod,
				privExp,
				new AlgorithmID("1.2.840.113549.1.1.1", null));
	}

	public RSAPrivateKeyImpl(BigInteger mod, BigInteger privExp,
			AlgorithmID ID)
	{
		setModulus(mod);
		setPrivateExponent(privExp);
		setPrivateKeyAlgorithm(ID);
	}

	/**
	 * Instantiates a new <code>RSAPrivateKeyImpl</code> instance.
	 *
     * @param data
	 *            The data of an RSA private key as an array of bytes. This byte
	 *            array should be a valid PKCS#8 format.
	 *
	 */
	public RSAPrivateKeyImpl(byte[] data) throws InvalidKeyException {
		try
		{
			// Only the rsaEncryption and RSASSA-PSS OIDs are accepted. Any parse failure becomes
			// InvalidKeyException.
			pkinfo = new PrivateKeyInfo(data);
			if ((pkinfo.getAlgorithm().equals("1.2.840.113549.1.1.1") == false)
					&& (pkinfo.getAlgorithm().equals("1.2.840.113549.1.1.10") == false))
			{
				throw new InvalidKeyException(
						"this algorithm is not RSA");
			}

			setPrivateKeyAlgorithm(new AlgorithmID(pkinfo.getAlgorithm(),
					pkinfo.getParameters()));
			BERDecoder dec = new DERDecoder(pkinfo.getPrivateKey());

			int seq = dec.decodeSequence();
			// Read by position, in the order getEncoded writes.
			mod = dec.decodeInteger();
			privExp = dec.decodeInteger();

			dec.endOf(seq);

			// Must come last, because setPrivateKeyAlgorithm marked the key modified.
			modified = false;
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(e.toString());
		}
	}

	/**
	 * Instantiates a new <code>RSAPrivateKeyImpl</code> instance.
	 *
     * @param data
	 *            The data of an RSA private key as an array of bytes. This byte
	 *            array should be a valid PKCS#8 format.
     * @param ID
	 *            ID represents the AlgorithmID of RSA private key.
	 *
	 */
	public RSAPrivateKeyImpl(byte[] data, AlgorithmID ID) throws InvalidKeyException {

		try
		{
			PrivateKeyInfo pki = new PrivateKeyInfo(data);

			// The check applies to ID, not to the algorithm declared inside data.
			if ((ID.getAlg().equals("1.2.840.113549.1.1.1")  == 
				false)
					&& (ID.getAlg().equals("1.2.840.113549.1.1.10") == 
						false)) {
				throw new InvalidKeyException("this algorithm is not RSA");
			}

			setPrivateKeyAlgorithm(ID);
			BERDecoder dec = new DERDecoder(pki.getPrivateKey());

			int seq = dec.decodeSequence();
			mod = dec.decodeInteger();
			privExp = dec.decodeInteger();

			dec.endOf(seq);

			// Stamps ID into the stored structure, so the cached encoding carries ID.
			pki.setPrivateKeyAlgorithm(ID);
			pkinfo = pki;
			modified = false;
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(e.toString());
		}
	}
}
