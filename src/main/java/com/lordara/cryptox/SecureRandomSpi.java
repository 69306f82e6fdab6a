/*
 * Maps the protected engine hooks of java.security.SecureRandomSpi onto public abstract underscore
 * methods. Each override only forwards to its counterpart, so subclasses implement the underscore
 * versions and outside code can call them directly.
 */
package com.lordara.cryptox;

public abstract class SecureRandomSpi extends java.security.SecureRandomSpi{
	
	public SecureRandomSpi()
	{
	}

	public abstract void _engineNextBytes(byte[] bytes);
    
	public abstract void _engineSetSeed(byte[] seed);
	
	public abstract byte[] _engineGenerateSeed(int numBytes);
	
    @Override
    public byte[] engineGenerateSeed(int numBytes)
    {
    	return _engineGenerateSeed(numBytes);
    }
    
	@Override
	public void engineNextBytes(byte[] bytes)
	{
		_engineNextBytes(bytes);
	}

	@Override
	public void engineSetSeed(byte[] seed)
	{
		_engineSetSeed(seed);
	}

	private static final long serialVersionUID = 6061120625495643327L;

}
