/*
 * Runs known-answer checks on message digest engines. Each test hashes a fixed hex input and
 * compares the result byte for byte with a stored digest, throwing KSXRuntimeException on a
 * mismatch. selfTest calls the SHA-2, SHA3 and LSH tests one after another, and the first failure
 * stops the rest. The SHA3 and LSH tests go through the testHash overloads, which parse the hex,
 * compute the digest and wipe it afterwards; the SHA-2 tests call the _engineUpdate and
 * _engineDigest methods directly.
 */
package com.lordara.provider.crypto.md;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.SelfTestCase;

import java.util.Arrays;

public class MDSelfTestCase implements SelfTestCase {

    /**
     * Any exception from a test, including a hex parsing or engine error, is replaced by one
     * generic KSXRuntimeException, so the message does not name the algorithm that failed.
     */
    @Override
    public void selfTest() {
        try {
            testSHA224();
            testSHA256();
            testSHA384();
            testSHA512();
            testSHA3_224();
            testSHA3_256();
            testSHA3_384();
            testSHA3_512();

			testLSH256_256();
			testLSH256_224();
			testLSH512_512();
			testLSH512_384();
			testLSH512_256();
			testLSH512_224();

            return;
        } catch (Exception e) {
            throw new KSXRuntimeException("Selftest of MessageDigest failed");
        }
    }


	/**
	 * Hashes the bytes from String.getBytes(), which uses the platform default charset, and
	 * compares them with a 40-hex-digit (20-byte) expected value.
	 */
	public void testHAS160() throws KSXRuntimeException {
		HAS160 hasher = new HAS160();
		byte[] input = "Hello World".getBytes();
		hasher._engineUpdate(input, 0, input.length);
		byte[] actual = hasher._engineDigest();

		if(!Arrays.equals(Hex.parseHexaString("DCE2BBEF9406E70551980F3C21A1BD0A1AD5B5C6"), actual)) {
			throw new KSXRuntimeException("HAS160 SelfTest Failed");
		}
	}


	/**
	 * Returns normally only when the digest matches. Arrays.equals also fails when the lengths
	 * differ, so a 56-hex-digit (28-byte) expectation fails against a digest of any other size.
	 * Java picks the overload from the static type of the first argument.
	 */
	public void testHash(SHA3 sha, String inputHex, String expectedHex) {
		// Stays null if hex parsing, update or digest throws, and in that case the finally block
		// has nothing to wipe.
		byte[] digest = null;
		try {
			byte[] input = Hex.hexToByteArray(inputHex);
			byte[] expected = Hex.hexToByteArray(expectedHex);

			sha.update(input, 0, input.length);
			digest = sha.digest();

			if (!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		}
		finally {
			// Zeroes the computed digest on both the pass and the fail path, while the input and
			// expected arrays are left as they are.
			if (digest != null) {
				Arrays.fill(digest, (byte) 0);
			}
		}
	}

	/**
	 * The input is 16 bytes, 0x00 through 0x0F, and all six LSH tests use it. The expected value
	 * has 56 hex digits, which is 28 bytes or 224 bits.
	 */
	public void testLSH256_224() {
		testHash(new LSH256_224(), "000102030405060708090A0B0C0D0E0F",
			"7C6032979FD3633CB850680DF4B905D72B7C9FF476ADBDB9A9426D49");
	}

	public void testLSH256_256() {
		testHash(new LSH256_256(), "000102030405060708090A0B0C0D0E0F",
			"408AE507F8F0AF0D3F6E0C2B78581AEFCE3E6A1780F28BA1CC6A0D7C39756D91");
	}

	public void testLSH512_224() {
		testHash(new LSH512_224(), "000102030405060708090A0B0C0D0E0F",
			"C60270DDB2829DCE62CB3AEEE9A0B5B9B364A32E8C93F77CAF369192");
	}

	public void testLSH512_256() {
		testHash(new LSH512_256(), "000102030405060708090A0B0C0D0E0F",
			"855996BD40152B86B106486AF9016DB1437D7AAEEA9028A3F89832A3F724DFE7");
	}

	/**
	 * The two string pieces join into 64 + 32 = 96 hex digits, which gives a 48-byte (384-bit)
	 * expected digest.
	 */
	public void testLSH512_384() {
		testHash(new LSH512_384(), "000102030405060708090A0B0C0D0E0F",
			"746CF3B794DF8BC2B0585D410A87C19BBB76C5F8C4D42917F3227B696B6C9DB7" +
			"127AB3148EB941517BEB81C27A8DD25A");
	}

	public void testLSH512_512() {
		testHash(new LSH512_512(), "000102030405060708090A0B0C0D0E0F",
			"FC55851F2E216183DEEC0900EFE168204E9A014D4F4CDC12969BCE197C1938C5" +
			"CB8D4024A3B37A31FEE97C422E1CC18C9E70C7A8F0FBFA5A6987230CFFED98EC");
	}

	
	public void testSHA1() throws KSXRuntimeException {
		SHA1 sha = new SHA1();
		byte[] input = "Hello World".getBytes();
		sha._engineUpdate(input, 0, input.length);
		byte[] actual = sha._engineDigest();

		if(!Arrays.equals(Hex.parseHexaString("0A4D55A8D778E5022FAB701977C5D840BBC486D0"), actual)) {
			throw new KSXRuntimeException("SHA1 SelfTest Failed");
		}
	}

    /**
     * Feeds the whole 20-byte input in one update and then takes the digest. It does not go
     * through testHash, so the result is not zeroed afterwards.
     */
    public void testSHA224() throws KSXRuntimeException {
        SHA224 sha = new SHA224();
	    byte[] input = Hex.parseHexaString("ebf4fafdfffefffe7fbedfeef77abddfee773a9d");
        sha._engineUpdate(input, 0, input.length);
        byte[] actual = sha._engineDigest();

        if (!Arrays.equals(Hex.parseHexaString("18fffea169c8e60cf61d1572e44245ae3a9a49cb38502e997f81a69b"), actual)) {
            throw new KSXRuntimeException("SHA224 SelfTest Failed");
        }
    }

    public void testSHA256() throws KSXRuntimeException {
        SHA256 sha = new SHA256();
	    byte[] input = Hex.parseHexaString("51b85221c6f06d6ef07b752e9473e3ab524da1da");
        sha._engineUpdate(input, 0, input.length);
        byte[] actual = sha._engineDigest();

        if (!Arrays.equals(Hex.parseHexaString("edd3b2b52cf10582c56491ccce2ee54c9fd429c7e9c7aff2b5456cebabf83715"), actual)) {
            throw new KSXRuntimeException("SHA256 SelfTest Failed");
        }
    }

    public void testSHA384() throws KSXRuntimeException {
        SHA384 sha = new SHA384();
	    byte[] input = Hex.parseHexaString("47886e6d58df8ecd90e3b714d3e02178a7403c30");
        sha._engineUpdate(input, 0, input.length);
        byte[] actual = sha._engineDigest();

        if (!Arrays.equals(Hex.parseHexaString("01f8af56e260ea8b0561a0e57cce6248e08fdf1cdf80b1378a160e7ece137b1fc0855f4f5ea216a6c545443035450f51"), actual)) {
            throw new KSXRuntimeException("SHA384 SelfTest Failed");
        }
    }

	/**
	 * The SHA3 inputs differ in length: 16 bytes here, then 27, 24 and 29 bytes in the tests
	 * below.
	 */
	public void testSHA3_224() {
		testHash(new SHA3_224(), "8FD714D326AB1599B2AA6BD779152AE0",
			"E9B1A99A0CD785A6A272C684C22A06E9D6B34527E3C08BB90BE493E7");
	}

	public void testSHA3_256() {
		testHash(new SHA3_256(), "D4E1CE00EF43CFBFAA699AECB2DDD89F95852FF4CA8C66A5F2A0CA",
			"8343285E746FE40D89972870EBAEF29178E107942D514096005F934FBD12299B");
	}

	public void testSHA3_384() {
		testHash(new SHA3_384(), "C63FC7C3C0E844255A25B5A1B7D684CCACD43ADB2C8F9563",
			"8550884C2D19083C2CD6297D1E48D658EB1A2DD05A7D1F2F1D05C4798B39F946" +
			"81905F6308E96C19E56F41F8D997B2F3");
	}

	/**
	 * The two expected pieces add up to 128 hex digits, a 64-byte (512-bit) digest.
	 */
	public void testSHA3_512() {
		testHash(new SHA3_512(), "2998E6DD493D28C8B0CA7732AD633E68A9DCCD0C0A145A0C578445D49C",
			"AF449A2F499E7410B795F0AC8131146C7E320A056824A837D9AF7DC005AA1DB3" +
			"4A574CB028B82525525D0C5DE1C7AA60B65B62B0A43562A2929186E896B2C290");
	}


	/**
	 * The expected string holds 128 hex digits, a 64-byte digest, matched against the result of a
	 * single 20-byte update.
	 */
	public void testSHA512() throws KSXRuntimeException {
		SHA512 sha = new SHA512();
	    byte[] input = Hex.parseHexaString("ace19b50bbccd54b3a17f2c24df55e789ed022cd");
		sha._engineUpdate(input, 0, input.length);
		byte[] actual = sha._engineDigest();

		if(!Arrays.equals(Hex.parseHexaString("48c2ab1b72a0c0a4a327f2d00e9a59f2a355c0acbc5955bbd2a3c74000e85d1210fd044a7eb5947baf26121d31ad9630da2fa02e9008cf161a239954d8a5212d"), actual)) {
			throw new KSXRuntimeException("SHA512 SelfTest Failed");
		}
	}

	/**
	 * Takes an LSH256 engine and follows the SHA3 overload step for step: parse, update once,
	 * digest, compare, then wipe.
	 */
	public void testHash(LSH256 lsh, String inputHex, String expectedHex) {
		byte[] digest = null;
		try {
			byte[] input = Hex.hexToByteArray(inputHex);
			byte[] expected = Hex.hexToByteArray(expectedHex);

			lsh.update(input, 0, input.length);
			digest = lsh.digest();

			if (!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		}
		finally {
			if (digest != null) {
				Arrays.fill(digest, (byte) 0);
			}
		}
	}

	/**
	 * Takes an LSH512 engine and follows the same sequence. Its expected values range from 56 to
	 * 128 hex digits, depending on the output size of the engine under test.
	 */
	public void testHash(LSH512 lsh, String inputHex, String expectedHex) {
		byte[] digest = null;
		try {
			byte[] input = Hex.hexToByteArray(inputHex);
			byte[] expected = Hex.hexToByteArray(expectedHex);

			lsh.update(input, 0, input.length);
			digest = lsh.digest();

			if (!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		}
		finally {
			if (digest != null) {
				Arrays.fill(digest, (byte) 0);
			}
		}
	}
}
