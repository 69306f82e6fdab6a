package com.lordara.cryptox;

import java.security.DigestException;

/**
 * Subclasses implement the abstract underscore methods. Each engine override only forwards to its
 * underscore twin.
 */
public abstract class MessageDigest extends java.security.MessageDigest {
	

	
	public MessageDigest(String algorithm) {
		super(algorithm);

	}
	

	/**
	 * The platform default calls engineDigest(), which reaches _engineDigest(). It throws
	 * DigestException if len, or the room after offset, is under the digest length.
	 */
	public  int _engineDigest(byte[] buf,	int offset,	int len) throws DigestException
	{
		return super.engineDigest(buf, offset, len);
	}

	/**
	 * The platform default returns 0 unless a subclass overrides this.
	 */
	public  int _engineGetDigestLength()
	{
		return super.engineGetDigestLength();
	}

	public abstract byte[] _engineDigest();
	public abstract void _engineReset();
	public abstract void _engineUpdate(byte input);
	/**
	 * @param input
	 *            the array of bytes
	 * @param offset
	 *            the offset to start from in the array of bytes
	 * @param len
	 *            the number of bytes to use, starting at offset
	 */
	public abstract void _engineUpdate(byte[] input, int offset, int len);



	@Override
	public byte[] engineDigest()
	{
		return _engineDigest();
	}
	@Override
	public int engineGetDigestLength()
	{
		return _engineGetDigestLength();
	}

	@Override
	public void engineReset()
	{
		_engineReset();
	}

	@Override
	public void engineUpdate(byte input)
	{
		_engineUpdate(input);
	}

	@Override
	public int engineDigest(byte[] buf,	int offset,	int len) throws DigestException
	{
		return _engineDigest(buf, offset, len);
	}

	@Override
	public void engineUpdate(
		byte[] input,
		int offset,
		int len)
	{
		_engineUpdate(input, offset, len);
	}

}
