package com.lordara.cryptox;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Widens the protected engine methods of javax.crypto.MacSpi to public and forwards each one to an
 * abstract _engine method. Implementing Cloneable is what lets clone succeed, because
 * javax.crypto.MacSpi.clone throws CloneNotSupportedException otherwise.
 */
public abstract class MacSpi extends javax.crypto.MacSpi implements Cloneable{

	/**
	 * param is the key and spec may be null, as Mac.init(Key) passes.
	 */
	public abstract void			_engineInit(Key param, AlgorithmParameterSpec spec)
			throws InvalidKeyException, InvalidAlgorithmParameterException;
	public abstract int				_engineGetMacLength();
	public abstract void			_engineUpdate(byte input);
	public abstract void			_engineUpdate(byte[] input, int offset, int len);
	public abstract byte[]			_engineDoFinal();
	public abstract void			_engineReset();

	@Override
	public void engineInit(Key params, AlgorithmParameterSpec spec)
	throws InvalidKeyException, InvalidAlgorithmParameterException{
		_engineInit(params,spec);
	}

	/**
	 * Returns the length of the MAC in bytes.
	 *
	 * @return the MAC length in bytes.
	 */
	@Override
	public int engineGetMacLength() {
		return _engineGetMacLength();
	}

	/**
	 * Updates the MAC with the specified byte.
	 *
	 * @param input the byte with which to update the MAC.
	 */
	@Override
	public void engineUpdate(byte input) {
		_engineUpdate(input);
	}

	/**
	 * Updates the MAC with the specified subarray of bytes.
	 *
	 * @param input the array of bytes
	 *
	 * @param offset the offset to start from in the array of bytes
	 *
	 * @param len the number of bytes to use, starting at
	 * <code>offset</code>
	 */
	@Override
	public void engineUpdate(byte[] input, int offset, int len) {
		_engineUpdate(input,offset,len);
	}
	/**
	 * Completes the MAC computation and resets the MAC for further use,
	 * maintaining the secret key that the MAC was initialized with.
	 *
	 * @return the MAC result.
	 */
	@Override
	public byte[] engineDoFinal() {
		return _engineDoFinal();
	}

	/**
	 * Resets the MAC for further use, maintaining the secret key that
	 * the MAC was initialized with.
	 */
	@Override
	public void engineReset() {
		_engineReset();
	}
	
	/**
	 * Returns a clone if the implementation is cloneable.
	 *
	 * @return a clone if the implementation is cloneable.
	 *
	 * @exception CloneNotSupportedException if this is called
	 * on an implementation that does not support <code>Cloneable</code>.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
	// Object.clone makes a shallow copy. A subclass holding arrays or digest state must override
	// this so that the clone and the original do not share running MAC state.
	return super.clone();
	}
}
