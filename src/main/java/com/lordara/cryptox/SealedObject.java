/*
 * Holds a serializable object in encrypted form. The constructor serializes the object to bytes
 * and encrypts them with a caller-initialized cipher. It stores the ciphertext with the cipher's
 * transformation name and, if present, its encoded parameters. The getObject overloads reverse
 * this, either with a ready decrypting cipher or by rebuilding one from the stored name and
 * parameters plus a key. They then decrypt and deserialize, recasting cipher failures as this
 * package's exceptions or IOException.
 */
package com.lordara.cryptox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class SealedObject implements Serializable {

	private static final long serialVersionUID = 7752987314528078777L;
	
	/**
	 * These four fields form the serialized state; params and paramsAlgorithm stay null when the
	 * sealing cipher reported no parameters.
	 */
	private byte[] encryptedObject;
	private String encryptAlgorithm;
	private byte[] params;
	private String paramsAlgorithm;
	
	public SealedObject(Serializable object, javax.crypto.Cipher c)
			throws IOException, IllegalBlockSizeException {

		ByteArrayOutputStream bos;
		ObjectOutputStream oos;

		bos = new ByteArrayOutputStream();
		oos = new ObjectOutputStream(bos);
		oos.writeObject(object);
		// Closing flushes the stream's buffered bytes into bos, so toByteArray below sees the
		// complete serialized form.
		oos.close();

		try {
			encryptedObject = c.doFinal(bos.toByteArray());
		} catch (javax.crypto.BadPaddingException e) {
			throw new IllegalArgumentException(
					"cipher object is not properly initialized");
		} catch (javax.crypto.IllegalBlockSizeException e) {
			throw new IllegalBlockSizeException(
					"cipher object is not properly initialized");
		}
		// A javax.crypto.Cipher reports the full transformation it was created with, so a later
		// getInstance on this string gives the same mode and padding.
		encryptAlgorithm = c.getAlgorithm();
		
		AlgorithmParameters algp = c.getParameters();
		if(algp != null)
		{
		    paramsAlgorithm = algp.getAlgorithm(); 
		    params = algp.getEncoded();
		}
	}

	public final String getAlgorithm()
	{
	    return encryptAlgorithm;
	    
	}
	/**
	 * The caller's cipher must already be set for decryption with a matching key and parameters; a
	 * padding failure passes through unchanged, while a block-size failure becomes this package's
	 * type.
	 */
	public final Object getObject(javax.crypto.Cipher c) throws IOException,
			ClassNotFoundException, IllegalBlockSizeException,
			javax.crypto.BadPaddingException {

		byte[] pb;
		ByteArrayInputStream bais;
		ObjectInputStream ois;

		try {
		    pb = c.doFinal(encryptedObject);
		    bais = new ByteArrayInputStream(pb);
		    ois = new ObjectInputStream(bais);
	
		    return ois.readObject();
		} catch (OptionalDataException e) {
			// readObject throws this when the decrypted stream begins with primitive data instead
			// of an object.
			throw new IOException("this data is not Object but primitive data");
		} catch (javax.crypto.IllegalBlockSizeException e) {
			throw new IllegalBlockSizeException();
		}
	}

	public final Object getObject(Key key) throws IOException,
			ClassNotFoundException, NoSuchAlgorithmException,
			InvalidKeyException {

		byte[] pb;
		javax.crypto.Cipher c;
		ByteArrayInputStream bais;
		ObjectInputStream ois ;
		AlgorithmParameters ap;
		
		ap = null;
		// Parameters are rebuilt from their stored encoding only when sealing recorded some;
		// otherwise ap stays null and init runs without them.
		if (paramsAlgorithm != null) {
		    ap = AlgorithmParameters.getInstance(paramsAlgorithm);
		    ap.init(params);
		}

		try {
		    c = javax.crypto.Cipher.getInstance(encryptAlgorithm);
		}
		catch(javax.crypto.NoSuchPaddingException e) {
			throw new  IOException("not given form.");
		}

		try {
		    // A parameter mismatch surfaces as IOException, while a bad key escapes as
		    // InvalidKeyException.
		    c.init(javax.crypto.Cipher.DECRYPT_MODE, key,ap);
		}
		catch(InvalidAlgorithmParameterException e)
		{
		    throw new IOException("invalid algorithm parameter exception"
					+e.toString());
		}

		try {
		    pb = c.doFinal(encryptedObject);
		} catch (javax.crypto.BadPaddingException e) {
			throw new IOException("not given form.");
		}catch (javax.crypto.IllegalBlockSizeException e) {
			throw new IOException("Illegal block size exception"+e.toString());
		}
		bais = new ByteArrayInputStream(pb);
		ois = new ObjectInputStream(bais);

		try {
		    return ois.readObject();
		} catch (OptionalDataException e) {
			throw new IOException("this data is not Object but primitive data");
		}
	}

	/**
	 * Follows the same steps as getObject(Key), except that the parameter object and the cipher
	 * both come from the named provider.
	 */
	public final Object getObject(Key key, String providerName)
			throws IOException, ClassNotFoundException,
			NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException {
		
	    	byte[] pb;
		javax.crypto.Cipher c;
		ByteArrayInputStream bais;
		ObjectInputStream ois ;
		AlgorithmParameters ap;

		ap = null;
		if (paramsAlgorithm != null) {
		    ap = AlgorithmParameters.getInstance(paramsAlgorithm, providerName);
		    ap.init(params);
		}

		try {
		    c = javax.crypto.Cipher.getInstance(encryptAlgorithm, providerName);
		}
		catch(javax.crypto.NoSuchPaddingException e) {
			throw new  IOException("not given form.");
		}
		
		try {
		    c.init(javax.crypto.Cipher.DECRYPT_MODE, key,ap);
		}
		catch(InvalidAlgorithmParameterException e)
		{
		    throw new IOException("invalid algorithm parameter exception"
					+e.toString());
		}
		

		try {
		    	pb = c.doFinal(encryptedObject);
		} catch (javax.crypto.BadPaddingException e) {
			throw new IOException("not given form.");
		}catch (javax.crypto.IllegalBlockSizeException e) {
			throw new IOException("Illegal block size exception"+e.toString());
		}
		bais = new ByteArrayInputStream(pb);
		ois = new ObjectInputStream(bais);
		
		try {
		    return ois.readObject();
		} catch (OptionalDataException e) {
			throw new IOException("this data is not Object but primitive data");
		}
	}
}
