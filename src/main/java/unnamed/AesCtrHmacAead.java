/*
 * Authenticated encryption built as encrypt-then-MAC. encrypt runs the CTR cipher over the
 * plaintext, then MACs associated data, ciphertext and an 8-byte big-endian bit length of the
 * associated data, and appends the tag. decrypt splits the trailing tagSize bytes off as the tag,
 * checks it over the same layout, and decrypts only after the check returns. newAesCtrHmac builds
 * the cipher and MAC chain from raw key bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class AesCtrHmacAead implements AeadCipher {

    public final SymmetricCipher ctrCipher;
    public final MessageAuthenticator mac;
    public final int tagSize;

    public static AeadCipher newAesCtrHmac(
            byte[] encKey, int ivSize, String algorithm, byte[] macKey, int tagSize)
            throws GeneralSecurityException {
        SymmetricCipher ctr = new AesCtrCipher(encKey, ivSize);
        // The key spec uses the generic "HMAC" name; the hash is chosen by the algorithm string
        // given to HmacPrf.
        SecretKeySpec macKeySpec = new SecretKeySpec(macKey, "HMAC");
        HmacPrf macBackend = new HmacPrf(algorithm, macKeySpec);
        MessageAuthenticator mac = new PrfMessageAuthenticator(macBackend, tagSize);
        return new AesCtrHmacAead(ctr, mac, tagSize);
    }

    public AesCtrHmacAead(SymmetricCipher ctr, MessageAuthenticator mac, int tagSize) {
        this.ctrCipher = ctr;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        // Input shorter than a tag is rejected; input exactly tagSize long leaves an empty
        // payload.
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] payload =
                Arrays.copyOfRange(
                        ciphertext /* original */,
                        0 /* origin*/,
                        ciphertext.length - tagSize /* bound*/);
        byte[] tag =
                Arrays.copyOfRange(ciphertext /* original*/, ciphertext.length - tagSize, ciphertext.length);

        // A null value is treated as empty, so null and empty associated data give the same MAC
        // input.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // The length field counts bits: 3 bytes of associated data encode as 24. Decryption below
        // runs only once verifyMac returns normally.
        mac.verifyMac(tag, ByteArrays.concat(associatedData, payload, ByteBuffer.allocate(8).putLong(8L * associatedData.length).array()));
        return ctrCipher.decrypt(payload);
    }


    @Override
    public byte[] encrypt(final byte[] plaintext, byte[] associatedData)
            throws GeneralSecurityException {
        byte[] ciphertext = ctrCipher.encrypt(plaintext);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] tag = mac.computeMac(
                ByteArrays.concat(associatedData, ciphertext, ByteBuffer.allocate(8).putLong(8L * associatedData.length).array()));
        // Output is ciphertext followed by the tag, the layout decrypt splits apart.
        return ByteArrays.concat(ciphertext, tag);
    }
}
