/*
 * Provides a cipher that returns its input bytes unchanged. Every NullCipher is built on one
 * shared NullCipherSpi, whose update and final steps copy the requested slice of input into new or
 * caller-supplied output. Its init, mode and padding hooks accept any arguments and do nothing.
 * Because the spi keeps no fields, instances carry no per-instance state and no init call is
 * needed before use.
 */
package com.lordara.cryptox;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

public class NullCipher extends Cipher {

    /**
     * This single instance backs every NullCipher; it has no fields, so calls from different
     * ciphers cannot see each other's data.
     */
    private static NullCipherSpi spi = new NullCipherSpi();
    private static Provider provider = null;
    private static String transformation = "";


    public NullCipher() {
    	super((CipherSpi) spi, provider, transformation);
    }


    public static class NullCipherSpi extends CipherSpi {


        @Override
        public byte[] _engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
            if(input != null)
                return _engineUpdate(input, inputOffset, inputLen);
            return null;
        }

        @Override
        public int _engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            if(input != null)
                return _engineUpdate(input, inputOffset, inputLen, output, outputOffset);
            return 0;
        }

        @Override
        public int _engineGetBlockSize() {
            return 1;
        }

        @Override
        public byte[] _engineGetIV() {
            return null;
        }

        @Override
        public int _engineGetOutputSize(int inputLen) {
            return inputLen;
        }

        @Override
        public AlgorithmParameters _engineGetParameters() {
            return null;
        }

        @Override
        public void _engineInit(int opmode, Key key, AlgorithmParameters parameters, java.security.SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        }

        @Override
        public void _engineInit(int opmode, Key key, java.security.SecureRandom random) throws InvalidKeyException {
        }

        @Override
        public void _engineInit(int opmode, Key key, AlgorithmParameterSpec params, java.security.SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        }

        @Override
        public void _engineSetMode(String s) throws NoSuchAlgorithmException {
        }

        @Override
        public void _engineSetPadding(String s) throws NoSuchPaddingException {
        }

        @Override
        public byte[] _engineUpdate(byte[] input, int inputOffset, int inputLen) {
            byte[] output = new byte[inputLen];
            System.arraycopy(input, inputOffset, output, 0, inputLen);
            return output;
        }

        @Override
        public int _engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
            // Checks the room left after outputOffset: an output of length 10 with offset 4 has 6
            // free bytes, so inputLen 7 throws while inputLen 6 fits.
            if(output.length - outputOffset < inputLen)
                throw new ShortBufferException("output buffer too short.");
            System.arraycopy(input, inputOffset, output, outputOffset, inputLen);
            return inputLen;
        }
    }
}
