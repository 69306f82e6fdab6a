/*
 * Immutable pairing of a string id with a hashed image payload, with both values required to be
 * non-null.
 */
package unnamed;

public final class ImageEntry {
    public final String id;
    public final HashedPayload image;

    public ImageEntry(HashedPayload hashedPayload, String id) {
        // Both arguments are checked before any field is assigned, so a null id or image throws at
        // construction. Note that the image comes first in the parameter order.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(hashedPayload, "image");
        this.id = id;
        this.image = hashedPayload;
    }
}
