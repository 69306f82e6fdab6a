/*
 * Holds a hash string and its data string, and rejects null for either through parameter checks;
 * note that the constructor takes hash before data.
 */
package unnamed;

public final class HashedPayload {
    public final String data;
    public final String hash;

    public HashedPayload(String hash, String data) {
        Intrinsics.checkNotNullParameter(ImageFormat.WEBP, "type");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(data, "data");
        this.hash = hash;
        this.data = data;
    }
}
