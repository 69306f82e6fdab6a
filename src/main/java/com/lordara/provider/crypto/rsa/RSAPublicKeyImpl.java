package com.lordara.provider.crypto.rsa;

import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.DERDecoder;
import com.lordara.asn1.DEREncoder;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.asn1.useful.PublicKeyInfo;
import com.lordara.cryptox.Zeroizable;
import com.lordara.cryptox.util.Hex;
import com.lordara.cryptox.util.StringUtil;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.interfaces.RSAPublicKey;

/**
 * RSA public key kept alongside a cached X.509 PublicKeyInfo. Setters mark the cache stale, and
 * getEncoded rebuilds it only then.
 */
public class RSAPublicKeyImpl implements
		Zeroizable, RSAPublicKey
{
	private PublicKeyInfo kinfo;
	/**
	 * Starts false, but the value constructors set it through the setters. The byte-array
	 * constructors clear it again after parsing.
	 */
	private boolean modified = false; // if true, this data was modified.

	private BigInteger mod; // modulus
	private BigInteger pubExp; // exponent
	private AlgorithmID algId;

	/**
	 * Compares only modulus and public exponent. Throws NullPointerException if either field is
	 * unset.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof RSAPublicKey))
		{
			return false;
		}
		RSAPublicKey o = (RSAPublicKey) obj;
		if (!mod.equals(o.getModulus()))
		{
			return false;
		}
		if (!pubExp.equals(o.getPublicExponent()))
		{
			return false;
		}
		return true;
	}

	public AlgorithmID getAlgId()
	{
		return algId;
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
		return algId.getAlgName();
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
			{ // unmodified data.
				return kinfo.getEncoded();
			}

			// A rebuilt encoding writes only the OID with null parameters, so any parameters held
			// in algId are left out.
			kinfo.setAlgName(algId.getAlg());
			kinfo.setAlgParameter(null);

			DEREncoder derEnc = new DEREncoder();
			// The body is modulus then public exponent, read back by position in the byte-array
			// constructors.
			int seq = derEnc.encodeSequence();

			derEnc.encodeInteger(mod);
			derEnc.encodeInteger(pubExp);

			derEnc.endOf(seq);

			byte[] P = derEnc.toByteArray();
			kinfo.setPublicKey(P);
			byte[] encodedBytes = kinfo.getEncoded();

			// Cleared only after success. On failure null is returned and the next call rebuilds.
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
	 * string containing key format, "X.509".
	 *
	 */
	public String getFormat()
	{
		return "X.509";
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
	 * Gets this key's public exponent.
	 *
	 ** @return
	 * BigInteger containing the exponent value.
	 *
	 */
	public BigInteger getPublicExponent()
	{
		return pubExp;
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
		// Returns 0 while either field is null.
		if (mod != null && pubExp != null)
		{ // if modulus and exponent are not null.
			return mod.hashCode() * pubExp.hashCode();
		}
		return 0;
	}

	public void setAlgId(AlgorithmID id)
	{
		this.modified = true;
		this.algId = (AlgorithmID) id.clone();
	}

	public void setModulus(BigInteger m)
	{
		this.modified = true;
		this.mod = m;
	}

	public void setPublicExponent(BigInteger e)
	{
		this.modified = true;
		this.pubExp = e;
	}

	/**
	 * Appends a readable description of this key to a buffer.
	 *
     * @param buffer
	 *            StringBuffer -> target buffer.
     * @param indent
	 *            int -> indent.
	 */
	public void toString(StringBuffer buffer, int indent)
	{
		StringUtil.indent(buffer, indent);
		buffer.append("Public Key Algorithm : " + algId.getAlgName() + "\n");

		StringUtil.indent(buffer, indent);
		buffer.append("RSA Public Key: (");
		// A 2048-bit modulus prints "(2048 bit)". Its dump has 257 bytes because toByteArray adds
		// a 00 sign byte.
		buffer.append(mod.bitLength());
		buffer.append(" bit)\n");
		indent++;

		StringUtil.indent(buffer, indent);
		buffer.append("Modulus (");
		buffer.append(mod.bitLength());
		buffer.append(" bit)\n");
		buffer.append(Hex.prettyDump(mod.toByteArray(), 48, ':', indent + 1));
		buffer.append('\n');

		StringUtil.indent(buffer, indent);
		buffer.append("Exponent: ");
		// intValue keeps only the low 32 bits, while the hex part is the full value. For example,
		// 65537 prints as 65537(0x10001).
		buffer.append(pubExp.intValue());
		buffer.append("(0x");
		buffer.append(pubExp.toString(16));
		buffer.append(")\n");
	}

	/**
	 * toString().
	 *
	 ** @return
	 * String
	 *
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(80);
		toString(buffer, 0);
		return new String(buffer);
	}

	/**
	 * Zeroizes and destroys the contents of this object.
	 *
	 */
	public void zeroize()
	{
		// Fields become BigInteger.ZERO, and algId is kept, so getAlgorithm still works
		// afterwards.
		if (mod != null)
		{
			mod = BigInteger.ZERO;
		}
		if (pubExp != null)
		{
			pubExp = BigInteger.ZERO;
		}
		// Forces the next getEncoded to rebuild from the zeroed fields.
		modified = true;
	}

	/**
	 * Instantiates a new <code>RSAPublicKeyImpl</code> instance.
	 *
     * @param m
	 *            modulus of RSA public key
     * @param e
	 *            public exponent of RSA public key
	 *
	 */
	public RSAPublicKeyImpl(BigInteger m, BigInteger e)
	{
		// Defaults to the rsaEncryption OID with no parameters.
		this(m, e, new AlgorithmID("1.2.840.113549.1.1.1", null));
	}

	/**
	 * Instantiates a new <code>RSAPublicKeyImpl</code> instance.
	 *
     * @param m
	 *            modulus of RSA public key
     * @param e
	 *            public exponent of RSA public key
     * @param id
	 *            AlgorithmID for RSA public key
	 */
	public RSAPublicKeyImpl(BigInteger m, BigInteger e, AlgorithmID id)
	{
		// kinfo must exist before getEncoded, which writes into it when rebuilding.
		kinfo = new PublicKeyInfo();
		setModulus(m);
		setPublicExponent(e);
		setAlgId(id);
	}

	/**
	 * Instantiates a new <code>RSAPublicKeyImpl</code> instance.
	 *
     * @param data
	 *            The encoded public key information to create this
	 *            <code>RSAPublicKeyImpl</code> object.
	 *
	 */
	public RSAPublicKeyImpl(byte[] data) throws InvalidKeyException {

		try
		{
			PublicKeyInfo pki = new PublicKeyInfo(data); // create PublicKeyInfo
															// object
			if ((pki.getAlg().equals("1.2.840.113549.1.1.1") == false)
					&& (pki.getAlg().equals("1.2.840.113549.1.1.10") == false))
			{
			throw new InvalidKeyException(
			"this algorithm is not RSA");
			}
			// algId keeps the parameters found in data.
			this.setAlgId(new AlgorithmID(pki.getAlg(), pki.getAlgParameter()));
			BERDecoder dec = new DERDecoder(pki.getPublicKeyAsByteArray());
			int seq = dec.decodeSequence();
			mod = dec.decodeInteger();
			pubExp = dec.decodeInteger();
			dec.endOf(seq);
			this.kinfo = pki;

			// Must follow setAlgId, which set modified. Clearing it lets getEncoded return the
			// parsed structure.
			modified = false;
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(e.toString());
		}
	}

	/**
	 * Instantiates a new <code>RSAPublicKeyImpl</code> instance.
	 *
     * @param data
	 *            The encoded public key information to create this
	 *            <code>RSAPublicKeyImpl</code> object.
     * @param id
	 *            the AlgorithmID for RSA public key
	 *
	 */
	public RSAPublicKeyImpl(byte[] data, AlgorithmID id) throws InvalidKeyException {
		try
		{
			PublicKeyInfo pki = new PublicKeyInfo(data);

			// The check applies to id, not to the algorithm declared inside data.
			if ((id.getAlg().equals("1.2.840.113549.1.1.1") == false)
					&& (id.getAlg().equals("1.2.840.113549.1.1.10") == false))
			{
				throw new InvalidKeyException(
						"this algorithm is not RSA");
			}

			setAlgId(id);
			BERDecoder dec = new DERDecoder(pki.getPublicKeyAsByteArray());
			int seq = dec.decodeSequence();
			mod = dec.decodeInteger();
			pubExp = dec.decodeInteger();
			dec.endOf(seq);

			// Stamps id into kinfo, so the cached encoding carries id instead of the algorithm
			// found in data.
			pki.setAlgorithm(id);
			this.kinfo = pki;

			modified = false;
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(e.toString());
		}

	}
}
