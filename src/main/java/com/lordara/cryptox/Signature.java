package com.lordara.cryptox;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Subclasses implement the abstract underscore methods, and every engine override forwards to its
 * underscore twin. The concrete underscore methods reach the platform defaults, which call back
 * into the abstract ones.
 */
public abstract class Signature extends java.security.Signature {


	public Signature(String algorithm) {
		super(algorithm);
	
	}

	public abstract Object _engineGetParameter(String param)
		throws InvalidParameterException;

	public abstract void _engineInitSign(PrivateKey privateKey)
		throws InvalidKeyException;

	public abstract void _engineInitVerify(PublicKey publicKey)
		throws InvalidKeyException;

	public abstract void _engineSetParameter(
		String param,
		Object value)
		throws InvalidParameterException;

	/**
	 * Signs the data updated thus far.
	 * 
	 * @return the signature
	 * @exception SignatureException
	 *                if this method is called when this instance is not
	 *                initialized properly, or some errors occurs during
	 *                computation
	 */
	public abstract byte[] _engineSign() throws SignatureException;

	public abstract void _engineUpdate(byte input) throws SignatureException;

	/**
	 * @param input
	 *            the array of bytes
	 * @param offset
	 *            the offset into the array of bytes to start adding from
	 * @param len
	 *            the number of bytes to use, starting at offset
	 * @exception SignatureException
	 *                if the engine is not properly initialized correctly
	 */
	public abstract void _engineUpdate(byte[] input, int offset, int len)
		throws SignatureException;

	/**
	 * Verifies the signature computed so far against a signature array.
	 * Verification is done with the public key supplied.
	 * 
	 * @param signature
	 *            the signature to verify against
	 * @exception SignatureException
	 *                if this instance is not properly initialized and setup,
	 *                or some unexpected error occurs during processing
	 */
	public abstract boolean _engineVerify(byte[] signature)
		throws SignatureException;

	
	/**
	 * The platform default throws UnsupportedOperationException unless this is overridden.
	 */
	public  AlgorithmParameters _engineGetParameters()
	{
		return  super.engineGetParameters();
	}

	/**
	 * The platform default keeps random for the engine, then calls engineInitSign(privateKey),
	 * which reaches _engineInitSign(privateKey).
	 */
	public  void _engineInitSign(
		PrivateKey privateKey,
		java.security.SecureRandom random)
		throws InvalidKeyException
		{
		
			super.engineInitSign(privateKey,random);
		
		}

	/**
	 * The platform default throws UnsupportedOperationException unless this is overridden.
	 */
	public  void _engineSetParameter(AlgorithmParameterSpec params)
		throws InvalidAlgorithmParameterException
		{
			super.engineSetParameter(params);
		}

	/**
	 * The platform default calls engineSign(), and so _engineSign(). It throws SignatureException
	 * if len, or the room after offset, is smaller than that signature; otherwise it returns the
	 * signature's length.
	 */
	public  int _engineSign(
		byte[] outbuf,
		int offset,
		int len)
		throws SignatureException
	{
		return super.engineSign(outbuf, offset, len);
	}

	/**
	 * The platform default copies length bytes from offset into a new array and passes it to
	 * engineVerify(byte[]), which reaches _engineVerify(byte[]).
	 */
	public  boolean _engineVerify(
		byte[] sigBytes,
		int offset,
		int length)
		throws SignatureException
	{
		return  super.engineVerify(sigBytes, offset, length);
	}
	
	@Override
	public Object engineGetParameter(String param)
		throws InvalidParameterException
	{
		return _engineGetParameter(param);
	}

	@Override
	public AlgorithmParameters engineGetParameters()
	{
		return _engineGetParameters();
	}

	@Override
	public void engineInitSign(PrivateKey privateKey)
		throws InvalidKeyException
		{
			_engineInitSign(privateKey);
		}

	@Override
	public void engineInitVerify(PublicKey publicKey)
		throws InvalidKeyException
	{
		_engineInitVerify(publicKey);
	}

	@Override
	public void engineSetParameter(
		String param,
		Object value)
		throws InvalidParameterException
		{
			_engineSetParameter(param, value);
		}

	@Override
	public byte[] engineSign() throws SignatureException
	{
		return _engineSign();
	}

	@Override
	public void engineUpdate(byte input) throws SignatureException
	{
		_engineUpdate(input);
	}

	@Override
	public boolean engineVerify(byte[] sigBytes) throws SignatureException
	{
		return _engineVerify(sigBytes);
	}

	@Override
	public void engineInitSign(
		PrivateKey privateKey,
		java.security.SecureRandom random)
		throws InvalidKeyException
		{
			_engineInitSign(privateKey,random);
		}

	@Override
	public void engineSetParameter(AlgorithmParameterSpec params)
		throws InvalidAlgorithmParameterException
		{
			_engineSetParameter(params);
		}

	@Override
	public int engineSign(
		byte[] outbuf,
		int offset,
		int len)
		throws SignatureException
	{
		return _engineSign(outbuf, offset, len);
	}

	@Override
	public void engineUpdate(
		byte[] input,
		int offset,
		int len)
		throws SignatureException
		{
			_engineUpdate(input, offset, len);
		}

	@Override
	public boolean engineVerify(
		byte[] sigBytes,
		int offset,
		int length)
		throws SignatureException
	{
		return _engineVerify(sigBytes, offset, length);
	}
}
