/*
 * Implements Entropy by delegating to a VMEntropy picked once at construction by reflection.
 * VMEntropy14 is chosen when java.version parses below 1.5 or this class's own class-file major
 * version is below 49, and VMEntropy15 otherwise. collection(hashAlgo) takes two samples from it,
 * joins them in a 128-byte array and digests that with the named algorithm. If loading fails, the
 * exception is printed and entropy stays null.
 */
package com.lordara.provider.crypto.entropy;

import com.lordara.provider.crypto.md.SHA1;
import com.lordara.provider.crypto.md.SHA224;
import com.lordara.provider.crypto.md.SHA256;
import com.lordara.provider.crypto.md.SHA384;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EntropyAdapter implements Entropy{
	private VMEntropy entropy = null;


	
	public EntropyAdapter(){
		loadEntropyClass();
	}

	/**
	 * Reads this class's own bytecode header: a 4-byte magic, then minor and major version as
	 * unsigned shorts. Returns the major version (e.g. 52 for Java 8 class files), 0 when the
	 * magic differs and 1 on an IOException.
	 */
	private int getComplierVersion() {
		int result = 0;
		int minor = 0;
		DataInputStream dis = null;
		try {
			InputStream is = getClass().getResourceAsStream("EntropyAdapter.class");
			dis = new DataInputStream(is);

			int magic = dis.readInt();
			int major = 0;

			if(magic != 0xCAFEBABE) {
				System.out.println("this class is not a java class!");
			}else {
				minor = dis.readUnsignedShort();
				major = dis.readUnsignedShort();
				
				result = major;
			}
		} catch(IOException ex) {
			System.out.println(0 + "." + minor);
			result = 1;
		} finally {
			if ( dis != null ) {
				try {
					dis.close();
				} catch (IOException e){
					return 1;
				}
			}
		}

		return result;
	}

	/**
	 * SHA1 to SHA384 use the provider's own classes, while SHA512 comes from the JCA 'SHA-512'
	 * lookup; any other name, or a failed SHA-512 lookup, returns null.
	 */
	private MessageDigest getMessageDigest(String hashAlgo) {
		MessageDigest result = null;
		if ( hashAlgo.equalsIgnoreCase("SHA1") )
			result = new SHA1();
		if ( hashAlgo.equalsIgnoreCase("SHA224") )
			result = new SHA224();
		if ( hashAlgo.equalsIgnoreCase("SHA256") )
			result = new SHA256();
		if ( hashAlgo.equalsIgnoreCase("SHA384") )
			result = new SHA384();
		if ( hashAlgo.equalsIgnoreCase("SHA512") ) {
			try {
				result = MessageDigest.getInstance("SHA-512");
			} catch (NoSuchAlgorithmException e) {
				result = null;
			}
		}
		
		return result;
	}
	
	@Override
	public void clear() {
	}
	
	/**
	 * Keeps the text before the second dot: "1.8.0_291" gives 1.8 and "11.0.2" gives 11.0. With
	 * fewer than two dots, e.g. "17", the whole string is parsed.
	 */
	private double getVmVersion() {
		String str = System.getProperty("java.version");
		int i = str.indexOf('.');
		i = str.indexOf('.', i+1);
		if ( i < 0 )
			i = str.length();

		double retval = 1.0d;
		try {
			retval = Double.parseDouble(str.substring(0, i));
		} catch (Exception ex){
			retval = 1.0d;
		}
		
		return retval;
	}

	private void loadEntropyClass() {
		String target = null;
		
		// Class-file major version 49 is the Java 5 format, matching the 1.5 threshold; e.g.
		// java.version 1.4.2 parses to 1.4 and selects VMEntropy14.
		if ( getVmVersion() < 1.5d ||
				getComplierVersion() < 49 ) {
			target = "com.lordara.provider.crypto.entropy.VMEntropy14";
		} else {
			target = "com.lordara.provider.crypto.entropy.VMEntropy15";
		}
		
		try {
			// The target class needs an accessible no-argument constructor and must implement
			// VMEntropy for the cast to succeed.
			entropy = (VMEntropy)Class.forName(target).newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public byte[] collection(String hashAlgo){
		return getMessageDigest(hashAlgo).digest(collection());
	}
	
	private byte[] collection () {
		/*
		 * NOTE
		 * 시스템 엔트로피를 두 번 수집하여 128바이트 버퍼에 이어 붙인다.
		 */

		byte [] retvalTemp0 = null;
		byte [] retvalTemp1 = null;
		byte [] retval = null;
		// Each sample is copied directly after the previous one, so the two lengths together must
		// not exceed 128 or arraycopy throws; two 64-byte samples fill the array exactly, and
		// shorter ones leave trailing zeros.
		retvalTemp0 = entropy.getSystementropy();
		retvalTemp1 = entropy.getSystementropy(); 
		retval = new byte[128]; // 전체 사이즈
		System.arraycopy(retvalTemp0, 0, retval, 0, retvalTemp0.length);		        
		System.arraycopy(retvalTemp1, 0, retval, retvalTemp0.length, retvalTemp1.length);         		
  

		return retval;
	}
}
