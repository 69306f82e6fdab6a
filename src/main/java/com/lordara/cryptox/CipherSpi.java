package com.lordara.cryptox;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Widens each protected engine method of javax.crypto.CipherSpi to public and forwards it,
 * unchanged, to a public _engine counterpart, so code outside javax.crypto can drive the cipher
 * directly. Subclasses supply behaviour only through the _engine methods. The engine methods add
 * no checks of their own.
 */
public abstract class CipherSpi extends javax.crypto.CipherSpi{

	/**
	 * Returns the key size of the given key object.
     *
     * @param key the key object.
     *
     * @return the key size in bits, computed from the length of the
     * encoded key.
     *
     * @exception UnsupportedOperationException if <code>key</code> is null.
	 */
	public int _engineGetKeySize(Key key) throws InvalidKeyException {
		// Null is rejected with an unchecked exception rather than the declared
		// InvalidKeyException, so callers that catch only the declared exception will not see it.
		if (key == null)  {
			throw new UnsupportedOperationException();
		}

		// Eight bits per encoded byte: a 16-byte encoding gives 128, a 32-byte one 256. The size
		// follows the whole encoding, so any bytes the encoding adds around the raw key material
		// are counted too.
		return key.getEncoded().length * 8;
	}

    /**
     * Unwrapping is not supported by default.
     *
     * @param wrappedKey the key to be unwrapped.
     *
     * @param wrappedKeyAlgorithm the algorithm associated with the wrapped
     * key.
     *
     * @param wrappedKeyType the type of the wrapped key.
     *
     * @exception UnsupportedOperationException always.
	 */ 
	public Key _engineUnwrap(byte[] wrappedKey,
                         String wrappedKeyAlgorithm,
                         int wrappedKeyType)
        throws InvalidKeyException, NoSuchAlgorithmException {
		// Not abstract, so a subclass that does not unwrap need not override it. engineUnwrap then
		// passes this unchecked exception to the caller instead of either declared exception.
		throw new UnsupportedOperationException();
	}

    /**
     * Wrapping is not supported by default.
     *
     * @param key the key to be wrapped.
     *
     * @exception UnsupportedOperationException always.
     */
    public byte[] _engineWrap(Key key)
        throws IllegalBlockSizeException, InvalidKeyException {
		// Not abstract, for the same reason as _engineUnwrap. With this default, engineWrap always
		// throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	
	/**
     * Sets the padding mechanism of this cipher.
     *
     * @param padding the padding mechanism.
     *
     * @exception NoSuchPaddingException if the requested padding mechanism
     * is not available.
	 */
	@Override
	public void engineSetPadding(String padding)
			throws NoSuchPaddingException {
		// The padding name is passed on as given. Matching it and rejecting unknown names happen
		// only in _engineSetPadding.
		_engineSetPadding(padding);
	}

	/**
	 * Finishes a multiple-part encryption or decryption operation, depending
	 * on how this cipher was initialized.
	 *
	 * <p>Input data that may have been buffered during a previous
	 * <code>update</code> operation is processed, with padding (if requested)
	 * being applied.
	 * The result is stored in a new buffer.
	 *
	 * @return the new buffer with the result.
	 *
	 * @exception IllegalBlockSizeException if this cipher is a block cipher,
	 * no padding has been requested (only in encryption mode), and the total
	 * input length of the data processed by this cipher is not a multiple
	 * of block size.
	 * @exception BadPaddingException if this cipher is in decryption mode,
	 * and (un)padding has been requested, but the decrypted data is not
	 * bounded by the appropriate padding bytes.
	 */
	@Override
	public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		// The two doFinal forms reach different _engineDoFinal overloads. A subclass has to make
		// them agree, since a caller may use either one on the same cipher.
		return _engineDoFinal(input, inputOffset, inputLen);
	}

	/**
	 * Returns the block size (in bytes).
	 *
	 * @return the block size (in bytes), or 0 if the underlying algorithm is
	 * not a block cipher
	 */
	@Override
	public int engineGetBlockSize() {
		// 0 means the algorithm is not a block cipher, so code that divides or rounds by this
		// value must guard against zero.
		return _engineGetBlockSize();
	}

	/**
	 * Returns the initialization vector (IV) in a new buffer.
	 *
	 * <p> This is useful in the case where a random IV was created,
	 * or in the context of password-based encryption or
	 * decryption, where the IV is derived from a user-provided password.
	 *
	 * @return the initialization vector in a new buffer, or null if the
	 * underlying algorithm does not use an IV, or if the IV has not yet
	 * been set.
	 */
	@Override
	public byte[] engineGetIV() {
		// Whether the returned array is a fresh copy is decided by _engineGetIV; nothing here
		// copies it.
		return _engineGetIV();
	}

	/**
	 * Returns the key size of the given key object.
	 *
	 * @param key the key object.
	 *
	 * @return the key size of the given key object.
	 *
	 * @exception InvalidKeyException if <code>key</code> is invalid.
	 */
	@Override
	public int engineGetKeySize(Key key)
			throws InvalidKeyException {
		// This goes through the concrete _engineGetKeySize above unless a subclass overrides it,
		// so by default a null key raises UnsupportedOperationException.
		return _engineGetKeySize(key);
	}

	/**
	 * Returns the length in bytes that an output buffer would need to be in
	 * order to hold the result of the next <code>update</code> or
	 * <code>doFinal</code> operation, given the input length
	 * <code>inputLen</code> (in bytes).
	 *
	 * <p>This call takes into account any unprocessed (buffered) data from a
	 * previous <code>update</code> call, and padding.
	 *
	 * <p>The actual output length of the next <code>update</code> or
	 * <code>doFinal</code> call may be smaller than the length returned by
	 * this method.
	 *
	 * @param inputLen the input length (in bytes)
	 *
	 * @return the required output buffer size (in bytes)
	 */
	@Override
	public int engineGetOutputSize(int inputLen) {
		// The estimate may exceed what the next call writes. Callers should advance by the count
		// that update or doFinal returns, not by this value.
		return _engineGetOutputSize(inputLen);
	}

	/**
	 * Returns the parameters used with this cipher.
	 *
	 * @return the parameters used with this cipher, or null if this cipher
	 * does not use any parameters.
	 */
	@Override
	public AlgorithmParameters engineGetParameters() {
		return _engineGetParameters();
	}

	/**
	 * Initializes this cipher with a key and a source of randomness.
	 *
	 * <p>The cipher is initialized for one of the following four operations:
	 * encryption, decryption, key wrapping or  key unwrapping, depending on
	 * the value of <code>opmode</code>.
	 *
	 * @param opmode the operation mode of this cipher (this is one of
	 * the following:
	 * <code>ENCRYPT_MODE</code>, <code>DECRYPT_MODE</code>,
	 * <code>WRAP_MODE</code> or <code>UNWRAP_MODE</code>)
	 * @param key the key
	 * @param random the source of randomness
	 *
	 * @exception InvalidKeyException if the given key is inappropriate for
	 * initializing this cipher, or if this cipher requires
	 * algorithm parameters that cannot be
	 * derived from the input parameters.
	 */
	@Override
	public void engineInit(int opmode, Key key, java.security.SecureRandom random)
			throws InvalidKeyException {
		// Each of the three init forms maps to its own abstract _engineInit overload and none
		// calls another here. Each subclass overload therefore has to set up the full cipher state
		// by itself.
		_engineInit(opmode, key, random);
	}

	/**
	 * Sets the mode of this cipher.
	 *
	 * @param mode the cipher mode.
	 *
	 * @exception NoSuchAlgorithmException if the requested cipher mode
	 * is not available.
	 */
	@Override
	public void engineSetMode(String mode)
			throws NoSuchAlgorithmException {
		_engineSetMode(mode);
	}

	/**
	 * Unwrap a previously wrapped key.
	 *
	 * <p>The <code>wrappedKey</code> bytes and <code>wrappedKeyAlgorithm
	 * </code> and <code>wrappedKeyType</code> parameters are those passed to
	 * the wrap method.
	 *
	 * @param wrappedKey the key to be unwrapped.
	 *
	 * @param wrappedKeyAlgorithm the algorithm associated with the wrapped
	 * key.
	 *
	 * @param wrappedKeyType the type of the wrapped key. This is one of
	 * <code>Cipher.SECRET_KEY</code>, <code>Cipher.PRIVATE_KEY</code>,
	 * or <code>Cipher.PUBLIC_KEY</code>.
	 *
	 * @return the unwrapped key.
	 *
	 * @exception NoSuchAlgorithmException if no installed providers
	 * can create keys of type <code>wrappedKeyType</code> for the
	 * <code>wrappedKeyAlgorithm</code>.
	 *
	 * @exception InvalidKeyException if <code>wrappedKey</code> does not
	 * represent a wrapped key of type <code>wrappedKeyType</code> for
	 * the <code>wrappedKeyAlgorithm</code>.
	 */
	@Override
	public java.security.Key engineUnwrap(byte[] wrappedKey,
			String wrappedKeyAlgorithm,
			int wrappedKeyType)
			throws InvalidKeyException, NoSuchAlgorithmException {
		// With the default _engineUnwrap this always throws UnsupportedOperationException.
		return _engineUnwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
	}

	/**
	 * Continues a multiple-part encryption or decryption operation
	 * (depending on how this cipher was initialized), processing another data
	 * part.
	 *
	 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
	 * buffer, starting at <code>inputOffset</code> inclusive, are processed,
	 * and the result is stored in a new buffer.
	 *
	 * @return the new buffer with the result, or null if the underlying
	 * cipher is a block cipher and the input data is too short to result in a
	 * new block.
	 */
	@Override
	public byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		// A null result means the input stayed buffered. Callers must treat it as zero output
		// bytes, not as an error.
		return _engineUpdate(input, inputOffset, inputLen);
	}

	/**
	 * Wrap a key.
	 *
	 * @param key the key to be wrapped.
	 *
	 * @return the wrapped key.
	 *
	 * @exception IllegalBlockSizeException if this cipher is a block
	 * cipher, no padding has been requested, and the length of the
	 * encoding of the key to be wrapped is not a
	 * multiple of the block size.
	 *
	 * @exception InvalidKeyException if it is impossible or unsafe to
	 * wrap the key with this cipher (e.g., a `restricted' key is
	 * being passed to a cipher that is not allowed to operate
	 * on that key).
	 */
	@Override
	public byte[] engineWrap(Key key)
			throws IllegalBlockSizeException, InvalidKeyException {
		// With the default _engineWrap this always throws UnsupportedOperationException.
		return _engineWrap(key);
	}

	/**
	 * Finishes a multiple-part encryption or decryption operation, depending
	 * on how this cipher was initialized.
	 *
	 * <p>Input data that may have been buffered during a previous
	 * <code>update</code> operation is processed, with padding (if requested)
	 * being applied.
	 * The result is stored in the <code>output</code> buffer, starting at
	 * <code>outputOffset</code> inclusive.
	 *
	 * <p>If the <code>output</code> buffer is too small to hold the result,
	 * a <code>ShortBufferException</code> is thrown. In this case, repeat this
	 * call with a larger output buffer. Use
	 * {@link #engineGetOutputSize(int) engineGetOutputSize} to determine how big
	 * the output buffer should be.
	 *
	 * @param input the input buffer
	 * @param inputOffset the offset in <code>input</code> where the input
	 * starts
	 * @param inputLen the input length
	 * @param output the buffer for the result
	 * @param outputOffset the offset in <code>output</code> where the result
	 * is stored
	 *
	 * @return the number of bytes stored in <code>output</code>
	 *
	 * @exception IllegalBlockSizeException if this cipher is a block cipher,
	 * no padding has been requested (only in encryption mode), and the total
	 * input length of the data processed by this cipher is not a multiple
	 * of block size.
	 * @exception ShortBufferException if the given output buffer is too small
	 * to hold the result
	 * @exception BadPaddingException if this cipher is in decryption mode,
	 * and (un)padding has been requested, but the decrypted data is not
	 * bounded by the appropriate padding bytes
	 */
	@Override
	public int engineDoFinal(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException,
			BadPaddingException {
		// Callers are told to retry with a larger buffer after ShortBufferException. For that
		// retry to work, _engineDoFinal has to detect the short buffer before it consumes buffered
		// input.
		return _engineDoFinal(input, inputOffset, inputLen, output, outputOffset);
	}

	/**
	 * Initializes this cipher with a key, a source of randomness, and a set of
	 * algorithm parameters.
	 *
	 * <p>The cipher is initialized for one of the following four operations:
	 * encryption, decryption, key wrapping or  key unwrapping, depending
	 * on the value of <code>opmode</code>.
	 *
	 * <p>If this cipher requires any algorithm parameters that cannot be
	 * derived from the input parameters, an
	 * <code>InvalidAlgorithmParameterException</code> is thrown, and the
	 * cipher is not usable.
	 *
	 * @param opmode the operation mode of this cipher (this is one
	 * of: <code>ENCRYPT_MODE</code>, <code>DECRYPT_MODE</code>,
	 * <code>WRAP_MODE</code> or <code>UNWRAP_MODE</code>)
	 * @param key the encryption key
	 * @param spec the algorithm parameters
	 * @param random the source of randomness
	 *
	 * @exception InvalidKeyException if the given key is inappropriate for
	 * initializing this cipher, or if this cipher requires
	 * algorithm parameters that cannot be
	 * derived from the input parameters.
	 * @exception InvalidAlgorithmParameterException if the given algorithm
	 * parameters are inappropriate for this cipher,
	 * or if this cipher requires
	 * algorithm parameters and <code>spec</code> is null.
	 */
	@Override
	public void engineInit(int opmode, Key key, AlgorithmParameterSpec spec, java.security.SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Abstract, so a subclass that accepts only one parameter style still has to implement
		// this overload and the AlgorithmParameters one.
		this._engineInit(opmode, key, spec, random);
	}

	/**
	 * Continues a multiple-part encryption or decryption operation
	 * (depending on how this cipher was initialized), processing another data
	 * part.
	 *
	 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
	 * buffer, starting at <code>inputOffset</code> inclusive, are processed,
	 * and the result is stored in the <code>output</code> buffer, starting at
	 * <code>outputOffset</code> inclusive.
	 * <p>If the <code>output</code> buffer is too small to hold the result,
	 * a <code>ShortBufferException</code> is thrown. In this case, repeat this
	 * call with a larger output buffer. Use
	 * {@link #engineGetOutputSize(int) engineGetOutputSize} to determine how big
	 * the output buffer should be.
	 *
	 * <p>Note: this method should be copy-safe, which means the
	 * <code>input</code> and <code>output</code> buffers can reference
	 * the same byte array and no unprocessed input data is overwritten
	 * when the result is copied into the output buffer.
	 *
	 * @param input the input buffer
	 * @param inputOffset the offset in <code>input</code> where the input
	 * starts
	 * @param inputLen the input length
	 * @param output the buffer for the result
	 * @param outputOffset the offset in <code>output</code> where the result
	 * is stored
	 *
	 * @return the number of bytes stored in <code>output</code>
	 *
	 * @exception ShortBufferException if the given output buffer is too small
	 * to hold the result
	 */
	@Override
	public int engineUpdate(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset)
			throws ShortBufferException {
		// Input and output may be the same array. _engineUpdate must therefore read every input
		// byte it needs before writing output that can overlap it.
		return _engineUpdate(input, inputOffset, inputLen, output, outputOffset);
	}

	/**
	 * Initializes this cipher with a key, a source of randomness, and a set of
	 * algorithm parameters.
	 *
	 * <p>The cipher is initialized for one of the following four operations:
	 * encryption, decryption, key wrapping or  key unwrapping, depending
	 * on the value of <code>opmode</code>.
	 *
	 * <p>If this cipher requires any algorithm parameters that cannot be
	 * derived from the input parameters, an
	 * <code>InvalidAlgorithmParameterException</code> is thrown, and the
	 * cipher is not usable.
	 *
	 * @param opmode the operation mode of this cipher (this is one
	 * of the following: <code>ENCRYPT_MODE</code>,
	 * <code>DECRYPT_MODE</code>, <code>WRAP_MODE</code>
	 * or <code>UNWRAP_MODE</code>)
	 * @param key the encryption key
	 * @param params the algorithm parameters
	 * @param random the source of randomness
	 *
	 * @exception InvalidKeyException if the given key is inappropriate for
	 * initializing this cipher, or if this cipher requires
	 * algorithm parameters that cannot be
	 * derived from the input parameters.
	 * @exception InvalidAlgorithmParameterException if the given algorithm
	 * parameters are inappropriate for this cipher,
	 * or if this cipher requires
	 * algorithm parameters and <code>params</code> is null.
	 */
	@Override
	public void engineInit(int opmode, Key key, AlgorithmParameters params, java.security.SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		this._engineInit(opmode, key, params, random);
	}

	/**
	 * Every public engine method above forwards to exactly one of these abstract methods.
	 */
	public abstract void _engineInit(int opmode, Key key, java.security.SecureRandom random)
			throws InvalidKeyException;

	public abstract void _engineInit(int opmode, Key key, AlgorithmParameterSpec params, java.security.SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException;

	public abstract void _engineInit(int opmode, Key key, AlgorithmParameters params, java.security.SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException;

	public abstract int _engineGetBlockSize();

	public abstract int _engineGetOutputSize(int inputLen);

	public abstract byte[] _engineGetIV();

	public abstract AlgorithmParameters _engineGetParameters();

	public abstract void _engineSetMode(String mode)
			throws NoSuchAlgorithmException;

	public abstract void _engineSetPadding(String padding)
			throws NoSuchPaddingException;

	/**
	 * May return null when the input is too short to produce output, as engineUpdate allows.
	 */
	public abstract byte[] _engineUpdate(byte[] input, int inputOffset, int inputLen);

	/**
	 * Must tolerate input and output referring to the same array, as the copy-safe note on
	 * engineUpdate requires.
	 */
	public abstract int _engineUpdate(byte[] input, int inputOffset, int inputLen,
										 byte[] output, int outputOffset) throws ShortBufferException;

	public abstract byte[] _engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException;

	public abstract int _engineDoFinal(byte[] input, int inputOffset, int inputLen,
										  byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException;
}
